/*
 * Holds one zone's target settings (set temperature, on/off switch and area code) as primitives,
 * so an unset instance reads 0.0, false and 0 rather than null.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

public class ZoneSetInfoBean {

    private double setTemp;
    private boolean airSwitch;
    private int areaCode;

    public double getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(double setTemp) {
        this.setTemp = setTemp;
    }

    public boolean isAirSwitch() {
        return airSwitch;
    }

    public void setAirSwitch(boolean airSwitch) {
        this.airSwitch = airSwitch;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }
}
