/*
 * Gson model of one family's details as the server returns them: picture, name, sale code,
 * address, MAC, the viewer's id and rank, and the member list. Nested DTO classes mirror the
 * nested JSON objects, and @SerializedName binds each field to its JSON key, so a Java field can
 * be renamed without changing the mapping. Nothing here is checked or converted; values are read
 * exactly as Gson filled them.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * A family with its members. Code (sale code) and Power are Strings because they go to setText.
 */
public class FamilyDetailBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("Image")
        private String image;
        @SerializedName("FamilyName")
        private String familyName;
        @SerializedName("Code")
        private String code;
        @SerializedName("FamilyAddress")
        private String familyAddress;
        @SerializedName("MAC")
        private String mAC;
        @SerializedName("CurrentUserId")
        private String currentUserId;
        /**
         * An Integer, so it is null rather than 0 when the key is absent, and unboxing it into an
         * int would then throw; it uses the same scale as Power in MemberDetailBean.
         */
        @SerializedName("CurrentUserPower")
        private Integer currentUserPower;
        /**
         * Null, not an empty list, when the reply has no FamilyMembers key; entries keep the order
         * of the JSON array.
         */
        @SerializedName("FamilyMembers")
        private List<FamilyMembersDTO> familyMembers;

        public String getImage() {
            return image;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getCode() {
            return code;
        }

        public String getFamilyAddress() {
            return familyAddress;
        }

        public String getMAC() {
            return mAC;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public Integer getCurrentUserPower() {
            return currentUserPower;
        }

        public List<FamilyMembersDTO> getFamilyMembers() {
            return familyMembers;
        }

        public static class FamilyMembersDTO {
            @SerializedName("UserID")
            private String userID;
            @SerializedName("HeadImageUrl")
            private String headImageUrl;
            @SerializedName("NickName")
            private String nickName;
            /**
             * Kept as text, unlike CurrentUserPower above, which is an Integer.
             */
            @SerializedName("Power")
            private String power;

            public String getUserID() {
                return userID;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPower() {
                return power;
            }
        }
    }
}
