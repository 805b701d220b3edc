/*
 * Gson maps the "Data" array into DataDTO rows, which AirRepairAdapter shows as fault type, time,
 * state and address.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Repair requests of a device; RepairId is a String because it travels as a String extra.
 */
public class ReocrdRepairListBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * RepairId is not shown by AirRepairAdapter. A numeric JSON value still parses as its
         * text; for example, 42 becomes "42".
         */
        @SerializedName("RepairId")
        private String repairId;
        @SerializedName("FaultType")
        private String faultType;
        @SerializedName("Time")
        private String time;
        /**
         * State is display text that goes straight into a TextView without any mapping.
         */
        @SerializedName("State")
        private String state;
        @SerializedName("Address")
        private String address;

        public String getRepairId() {
            return repairId;
        }

        public String getFaultType() {
            return faultType;
        }

        public String getTime() {
            return time;
        }

        public String getState() {
            return state;
        }

        public String getAddress() {
            return address;
        }
    }
}
