/*
 * Gson model of the latest-release reply, with the version and package nested under Data.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

/**
 * Latest Android release: version name and APK URL.
 */
public class LastVersionBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("Ver")
        private String ver;
        /**
         * Named packageX because package is a Java keyword; it maps the JSON key Package.
         */
        @SerializedName("Package")
        private String packageX;

        public String getVer() {
            return ver;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
