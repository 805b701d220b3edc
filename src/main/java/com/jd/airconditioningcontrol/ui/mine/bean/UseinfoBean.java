/*
 * Gson maps the "Data" object into profile fields that are read through getters. Nothing here
 * writes them back.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * The signed-in user's profile. Sex is 1 for male, 2 for female, 0 when unset.
 */
public class UseinfoBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The head image location as sent, or null if absent.
         */
        @SerializedName("HeadImageUrl")
        private String headImageUrl;
        @SerializedName("NickName")
        private String nickName;
        /**
         * A primitive int, so a missing or JSON-null Sex stays 0, which reads the same as unset.
         */
        @SerializedName("Sex")
        private int sex;
        @SerializedName("Tel")
        private String tel;

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getTel() {
            return tel;
        }
    }
}
