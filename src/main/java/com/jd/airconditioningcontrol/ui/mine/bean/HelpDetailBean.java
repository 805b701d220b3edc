/*
 * Gson maps the "Data" object of a help article reply. It holds only a Title and a Link, not the
 * article body.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * One help article: title and page link.
 */
public class HelpDetailBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("Title")
        private String title;
        /**
         * A URL string for the article page, returned unchanged.
         */
        @SerializedName("Link")
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
