/*
 * Gson fills this from a reply whose "Data" is a JSON array. Each element becomes a DataDTO that
 * AirDetailListAdapter shows.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Maintenance history of one air conditioner: time and kind of each service.
 */
public class AirHistoryBean extends BaseBean {

    /**
     * Null when "Data" is missing; an empty array gives an empty list.
     */
    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("Time")
        private String time;
        /**
         * Type is display text, not a code, and goes straight into a TextView.
         */
        @SerializedName("Type")
        private String type;

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }
}
