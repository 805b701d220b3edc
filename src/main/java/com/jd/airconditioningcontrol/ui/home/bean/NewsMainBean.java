/*
 * Gson model whose Data holds two time strings, SystemTime and DeviceTime, which NewsMainActivity
 * puts unchanged into its two rows.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Reply of GetSysNotice (ACTION 52): the time of the latest system and device message.
 */
public class NewsMainBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("SystemTime")
        private String systemTime;
        /**
         * Shown on the device row, while SystemTime goes to the system row.
         */
        @SerializedName("DeviceTime")
        private String deviceTime;

        public String getSystemTime() {
            return systemTime;
        }

        public String getDeviceTime() {
            return deviceTime;
        }
    }
}
