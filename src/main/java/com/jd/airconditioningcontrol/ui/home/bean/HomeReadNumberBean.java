/*
 * Gson model of the unread-message count; Data is an Integer, so it is null when the key is
 * missing.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Count of unread messages in Data.
 */
public class HomeReadNumberBean extends BaseBean {

    @SerializedName("Data")
    private Integer data;

    public Integer getData() {
        return data;
    }
}
