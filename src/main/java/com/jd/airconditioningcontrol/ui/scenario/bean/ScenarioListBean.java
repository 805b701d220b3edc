/*
 * Gson maps the "Data" array into one DataDTO per zone of a scene: its code, name, on/off switch,
 * temperature and fan mode.
 */
package com.jd.airconditioningcontrol.ui.scenario.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Zone settings of one scene; FanMode is the same in every row.
 */
public class ScenarioListBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Every field is boxed and is null when its key is missing.
         */
        @SerializedName("AreaCode")
        private Integer areaCode;
        @SerializedName("Name")
        private String name;
        @SerializedName("AirSwitch")
        private Boolean airSwitch;
        /**
         * A Double, so half degrees such as 24.5 survive parsing.
         */
        @SerializedName("Temperature")
        private Double temperature;
        @SerializedName("FanMode")
        private Integer fanMode;

        public Integer getAreaCode() {
            return areaCode;
        }

        public String getName() {
            return name;
        }

        public Boolean getAirSwitch() {
            return airSwitch;
        }

        public Double getTemperature() {
            return temperature;
        }

        public Integer getFanMode() {
            return fanMode;
        }
    }
}
