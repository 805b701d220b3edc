/*
 * Gson model of the scene list: Data holds one entry per scene, in the order of the JSON array,
 * each with its type, name, background picture and icon.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * Scenes of the scenario page: type, name, background picture and icon.
 */
public class SceneListBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * An Integer, so an absent Type reads as null, not 0, and must be checked before being
         * unboxed.
         */
        @SerializedName("Type")
        private Integer type;
        @SerializedName("Name")
        private String name;
        @SerializedName("Picture")
        private String picture;
        @SerializedName("Icon")
        private String icon;

        public Integer getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getIcon() {
            return icon;
        }
    }
}
