/*
 * Gson model of one zone as the server reports it, wrapped with the mode of the device the zone
 * belongs to. Data carries Pattern next to a ZoneInfo object, and ZoneInfo holds the zone's
 * initial and current names, its icon, room temperature, set temperature and on/off state.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * One zone of a device, with the device's mode (Pattern 0-5).
 */
public class ZoneDeviceDetailBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * An Integer, so it is null when absent and must be checked before being unboxed.
         */
        @SerializedName("Pattern")
        private Integer pattern;
        @SerializedName("ZoneInfo")
        private ZoneInfoDTO zoneInfo;

        public Integer getPattern() {
            return pattern;
        }

        public ZoneInfoDTO getZoneInfo() {
            return zoneInfo;
        }

        public static class ZoneInfoDTO {
            @SerializedName("InitialName")
            private String initialName;
            @SerializedName("Icon")
            private String icon;
            @SerializedName("Name")
            private String name;
            /**
             * Doubles keep fractional temperatures; both this field and SetTemp are null when
             * their key is absent.
             */
            @SerializedName("IndoorTemp")
            private Double indoorTemp;
            /**
             * Named switchX because switch is a Java keyword; it is a Boolean, so it is null
             * rather than false when the key is absent.
             */
            @SerializedName("Switch")
            private Boolean switchX;
            @SerializedName("SetTemp")
            private Double setTemp;

            public String getInitialName() {
                return initialName;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public Double getIndoorTemp() {
                return indoorTemp;
            }

            public Boolean getSwitchX() {
                return switchX;
            }

            public Double getSetTemp() {
                return setTemp;
            }
        }
    }
}
