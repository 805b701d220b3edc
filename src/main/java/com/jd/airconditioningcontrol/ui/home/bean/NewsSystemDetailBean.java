/*
 * Gson model of a notice-detail reply; the page address sits one level down, so a caller reads
 * getData().getUrl().
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Detail of one system notice; Data carries the page URL.
 */
public class NewsSystemDetailBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
