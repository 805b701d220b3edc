/*
 * Gson model of the icons a zone can take; Data holds one name and URL pair per icon, in reply
 * order, or is null when the key is missing.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Icons a zone can be given: name and URL.
 */
public class ZoneIconListBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("IconName")
        private String iconName;
        @SerializedName("IconUrl")
        private String iconUrl;

        public String getIconName() {
            return iconName;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
