/*
 * Holds one scenario setting: an area code, an on/off flag and a temperature.
 * ScenarioSettingActivity fills it and posts it as the Item request parameter.
 */
package com.jd.airconditioningcontrol.ui.scenario.bean;

public class ScenarioSettingBean {
    /**
     * Kept as text. The activity writes the tapped item's area code here, or -1 when it sends a
     * fan-mode change.
     */
    private String areaCode;
    private boolean airSwitch;
    private String temperature;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public boolean isAirSwitch() {
        return airSwitch;
    }

    public void setAirSwitch(boolean airSwitch) {
        this.airSwitch = airSwitch;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
