/*
 * Gson maps the "Data" array into DataDTO rows, and HelpMainAdapter shows each row's Title.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Help articles; Id is a String because it travels as a String extra.
 */
public class HelpMainListBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Declared as a String, so Gson also accepts a JSON number and keeps its text; for
         * example, 12 becomes "12".
         */
        @SerializedName("Id")
        private String id;
        @SerializedName("Title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
