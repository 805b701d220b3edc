/*
 * Gson maps the reply's "Data" object to a DataDTO holding two separate strings, which are read
 * through getters.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Address of the current family: region label and street address.
 */
public class FamilyAddressBean extends BaseBean {

    /**
     * Null if "Data" is missing or JSON null, so check it before calling getArea or getAddress.
     */
    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("Area")
        private String area;
        @SerializedName("Address")
        private String address;

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
