/*
 * Gson reads the reply's "Data" as a plain string rather than an object.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Customer service phone number in Data.
 */
public class CustomPhoneBean extends BaseBean {

    /**
     * If "Data" arrives as a JSON object, Gson fails to parse the reply.
     */
    @SerializedName("Data")
    private String data;

    public String getData() {
        return data;
    }
}
