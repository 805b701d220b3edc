/*
 * Gson maps the alarm reply's "Data" array into DataDTO rows, which AlarmSettingAdapter draws as
 * tiles.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Alarm states of a device: Type 1-4 picks the icon, IsAlarm whether it is raised, Time when.
 */
public class AlarmSettingBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Boxed, so a missing Type stays null. AlarmSettingAdapter subtracts 1 from it to index
         * its icon tables.
         */
        @SerializedName("Type")
        private Integer type;
        /**
         * Boxed Boolean that is null when absent; unboxing it in the adapter then throws.
         */
        @SerializedName("IsAlarm")
        private Boolean isAlarm;
        @SerializedName("Time")
        private String time;

        public Integer getType() {
            return type;
        }

        public Boolean getIsAlarm() {
            return isAlarm;
        }

        public String getTime() {
            return time;
        }
    }
}
