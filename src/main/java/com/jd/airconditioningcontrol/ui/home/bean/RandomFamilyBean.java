/*
 * Gson model of a reply whose Data is a plain string, null when the key is absent.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * A suggested family name in Data.
 */
public class RandomFamilyBean extends BaseBean {

    @SerializedName("Data")
    private String data;

    public String getData() {
        return data;
    }
}
