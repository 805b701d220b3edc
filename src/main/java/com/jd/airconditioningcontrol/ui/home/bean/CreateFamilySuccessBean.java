package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Reply to activating a device into a new family; Data is the device id (MAC).
 */
public class CreateFamilySuccessBean extends BaseBean {

    /**
     * The device id (MAC) as a String; Gson leaves it null when the key is missing.
     */
    @SerializedName("Data")
    private String data;

    public String getData() {
        return data;
    }
}
