/*
 * Gson maps the "Data" array into DataDTO pairs, each linking a shown text to a number.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Fault types: display text and the number sent as FaultType.
 */
public class RepairTypeBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("Value")
        private String value;
        /**
         * Boxed, so it is null when "Num" is missing, and unboxing it then throws.
         */
        @SerializedName("Num")
        private Integer num;

        public String getValue() {
            return value;
        }

        public Integer getNum() {
            return num;
        }
    }
}
