/*
 * Gson-mapped reply that inherits the rest from BaseBean. It reads only the nested "Data" object.
 */
package com.jd.airconditioningcontrol.ui.login.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Family tutorial page; Data carries its link.
 */
public class FmailyTutorialBean extends BaseBean {

    /**
     * Null when the reply has no "Data" object, so callers must check it before they call getLink.
     */
    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("Link")
        private String link;

        public String getLink() {
            return link;
        }
    }
}
