/*
 * Gson maps each element of the "Data" array into a DataDTO holding a device's id, name, picture,
 * last maintenance time, sale code and cycle.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Devices of the mine page. Code (sale code) is a String because it goes to setText.
 */
public class MineMiddleListBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * A String, so a numeric JSON id arrives as its text; for example, 7 becomes "7".
         */
        @SerializedName("DevId")
        private String devId;
        @SerializedName("DevName")
        private String devName;
        /**
         * Pic holds the picture location exactly as sent, and nothing here checks or changes it.
         */
        @SerializedName("Pic")
        private String pic;
        @SerializedName("MaintainTime")
        private String maintainTime;
        @SerializedName("Code")
        private String code;
        /**
         * Boxed, so Cycle is null when the server omits it, and unboxing it without a check
         * throws.
         */
        @SerializedName("Cycle")
        private Integer cycle;

        public String getDevId() {
            return devId;
        }

        public String getDevName() {
            return devName;
        }

        public String getPic() {
            return pic;
        }

        public String getMaintainTime() {
            return maintainTime;
        }

        public String getCode() {
            return code;
        }

        public Integer getCycle() {
            return cycle;
        }
    }
}
