/*
 * Gson model of one family member's profile: avatar URL, nickname, phone number, rank and join
 * time, all nested under Data as in the JSON.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Reply of GetMemberInfo (ACTION 56): one member of a family.
 */
public class MemberDetailBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("HeadImageUrl")
        private String headImageUrl;
        @SerializedName("NickName")
        private String nickName;
        @SerializedName("Tel")
        private String tel;
        /**
         * 0 creator, 1 admin, 2 member, as CurrentUserPower in FamilyDetailBean.
         */
        @SerializedName("Power")
        private Integer power;
        /**
         * Kept as the server's text; MemberDetailActivity shows it as it is.
         */
        @SerializedName("JoinTime")
        private String joinTime;

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getTel() {
            return tel;
        }

        /**
         * Null when Power is absent, so callers that unbox it into an int need the key present in
         * the reply.
         */
        public Integer getPower() {
            return power;
        }

        public String getJoinTime() {
            return joinTime;
        }
    }
}
