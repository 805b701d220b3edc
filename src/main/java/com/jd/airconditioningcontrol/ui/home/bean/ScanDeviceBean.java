/*
 * Gson-mapped response for a scanned device: the "Data" object carries the device id and its
 * activation state.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

public class ScanDeviceBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * ActivateState is kept as a raw Integer code and is null when the key is absent, so
         * compare it with equals or check for null before unboxing.
         */
        @SerializedName("ActivateState")
        private Integer activateState;
        @SerializedName("DevId")
        private String devId;

        public Integer getActivateState() {
            return activateState;
        }

        public void setActivateState(Integer activateState) {
            this.activateState = activateState;
        }

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }
    }
}
