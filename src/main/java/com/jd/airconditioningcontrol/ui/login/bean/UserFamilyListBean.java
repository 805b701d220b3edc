/*
 * Gson model for a user's family list response. The JSON key "Data" maps to a list of DataDTO
 * entries, and each entry holds a family id and name, a device id, and member and device counts
 * under capitalised keys.
 */
package com.jd.airconditioningcontrol.ui.login.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

public class UserFamilyListBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    /**
     * Returns null when the response has no "Data" key.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * SerializedName keys are matched case-sensitively, so the JSON must use "FamilyID" and
     * "DevId" exactly as written.
     */
    public static class DataDTO {
        @SerializedName("DevId")
        private String devId;

        @SerializedName("FamilyID")
        private String familyID;

        /**
         * Boxed so that an absent count stays null rather than 0; unboxing such a value to int
         * throws.
         */
        @SerializedName("MemberNum")
        private Integer memberNum;

        @SerializedName("DevNum")
        private Integer devNum;

        @SerializedName("FamilyName")
        private String familyName;

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getFamilyID() {
            return familyID;
        }

        public void setFamilyID(String familyID) {
            this.familyID = familyID;
        }

        public Integer getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(Integer memberNum) {
            this.memberNum = memberNum;
        }

        public Integer getDevNum() {
            return devNum;
        }

        public void setDevNum(Integer devNum) {
            this.devNum = devNum;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }
    }
}
