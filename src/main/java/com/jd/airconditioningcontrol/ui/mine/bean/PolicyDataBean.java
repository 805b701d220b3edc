/*
 * Gson maps the "Data" object into a DataDTO whose Content string is passed on unchanged.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Agreement, privacy policy or about text as HTML.
 */
public class PolicyDataBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Raw HTML text that nothing here escapes or parses.
         */
        @SerializedName("Content")
        private String content;

        public String getContent() {
            return content;
        }
    }
}
