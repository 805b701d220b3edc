/*
 * Gson maps the login reply's "Data" object into the nested DataDTO, whose one field keeps the
 * server's snake_case key.
 */
package com.jd.airconditioningcontrol.ui.login.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Login reply; Data carries the access token.
 */
public class LoginByPhoneBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The key is snake case, unlike the capitalised keys elsewhere, and getAccess_token
         * returns null if it is missing.
         */
        @SerializedName("access_token")
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
