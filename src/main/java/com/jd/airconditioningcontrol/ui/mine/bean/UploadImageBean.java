package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Reply to a file upload; Data carries the URL the file is served at.
 */
public class UploadImageBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The URL the file is served at, not a local path. Data is null when the reply carries
         * none.
         */
        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
