/*
 * Gson model of a reply listing districts: Data holds one entry per district, with its display
 * text in Lable and its id in Value, both kept as Strings.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Districts of a city: display label and id, both read as Strings.
 */
public class DistrictsListBean extends BaseBean {

    /**
     * Null when the reply has no Data key.
     */
    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("Lable")
        private String lable;
        @SerializedName("Value")
        private String value;

        public String getLable() {
            return lable;
        }

        public String getValue() {
            return value;
        }
    }
}
