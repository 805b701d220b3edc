/*
 * Gson-mapped response for the home screen: the top level holds a single "Data" object, and
 * DataDTO gathers indoor and outdoor air readings, weather, connection state, mode values, scenes,
 * per-zone air conditioner state and pictures. @SerializedName ties each annotated field to its
 * capitalised JSON key, while fields without it are matched by their exact Java field name. Nested
 * objects and lists are filled by Gson as the DTO types declared inside DataDTO. Wrapper types
 * such as Integer, Boolean and Double stay null when their key is missing, so callers need a null
 * check before unboxing.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

public class HomePageDataBean extends BaseBean {

    /**
     * The JSON key is "Data" with a capital D; if the response has no such key, getData() returns
     * null.
     */
    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Payload of the home response, built by Gson from the "Data" object.
     */
    public static class DataDTO {
        /**
         * These three fields have no annotation, so Gson reads them from keys spelled exactly
         * AQI_Outdoor, City and AQILeavel_Outdoor; renaming any of them changes the key Gson looks
         * for.
         */
        private String AQI_Outdoor;
        private String City;
        private String AQILeavel_Outdoor;
        /**
         * Boolean rather than boolean, so an absent "IsConnect" key leaves null and getConnect()
         * returns that null; unboxing it directly would throw a NullPointerException.
         */
        @SerializedName("IsConnect")
        private Boolean IsConnect;
        /**
         * AQI and RH arrive as strings, while PM, VOC and CarbonDioxide below are parsed as
         * Integer, so the two groups need different handling when displayed or compared.
         */
        @SerializedName("AQI")
        private String aQI;
        @SerializedName("RH")
        private String rH;

        /**
         * "Weather" here maps to a WeatherDTO object that itself has a "Weather" string key, so
         * the JSON nests as Data.Weather.Weather.
         */
        @SerializedName("Weather")
        private WeatherDTO weather;
        /**
         * Each list field stays null, not empty, when its key is absent from the response.
         */
        @SerializedName("SceneInfo")
        private List<SceneInfoDTO> sceneInfo;

        /**
         * A JSON value such as 35 becomes Integer 35; a missing key leaves null.
         */
        @SerializedName("PM")
        private Integer pM;
        @SerializedName("VOC")
        private Integer vOC;
        @SerializedName("CarbonDioxide")
        private Integer carbonDioxide;
        /**
         * Profiles, Pattern, FreshAir and AllClose are kept as raw Integer codes; nothing in this
         * class maps them to meanings.
         */
        @SerializedName("Profiles")
        private Integer profiles;
        @SerializedName("Pattern")
        private Integer pattern;
        @SerializedName("FreshAir")
        private Integer freshAir;
        @SerializedName("AllClose")
        private Integer allClose;

        @SerializedName("DevZoneInfos")
        private List<DevZoneInfosDTO> devZoneInfos;
        @SerializedName("Pictures")
        private List<PicturesDTO> pictures;

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public Boolean getConnect() {
            return IsConnect;
        }

        public void setConnect(Boolean connect) {
            IsConnect = connect;
        }

        public String getAQI_Outdoor() {
            return AQI_Outdoor;
        }

        public void setAQI_Outdoor(String AQI_Outdoor) {
            this.AQI_Outdoor = AQI_Outdoor;
        }

        public String getAQILeavel_Outdoor() {
            return AQILeavel_Outdoor;
        }

        public void setAQILeavel_Outdoor(String AQILeavel_Outdoor) {
            this.AQILeavel_Outdoor = AQILeavel_Outdoor;
        }

        public String getAQI() {
            return aQI;
        }

        public void setAQI(String aQI) {
            this.aQI = aQI;
        }


        public Integer getPM() {
            return pM;
        }

        public void setPM(Integer pM) {
            this.pM = pM;
        }

        public Integer getVOC() {
            return vOC;
        }

        public void setVOC(Integer vOC) {
            this.vOC = vOC;
        }

        public Integer getCarbonDioxide() {
            return carbonDioxide;
        }

        public void setCarbonDioxide(Integer carbonDioxide) {
            this.carbonDioxide = carbonDioxide;
        }

        public String getRH() {
            return rH;
        }

        public void setRH(String rH) {
            this.rH = rH;
        }

        public Integer getProfiles() {
            return profiles;
        }

        public void setProfiles(Integer profiles) {
            this.profiles = profiles;
        }

        public Integer getPattern() {
            return pattern;
        }

        public void setPattern(Integer pattern) {
            this.pattern = pattern;
        }

        public Integer getFreshAir() {
            return freshAir;
        }

        public void setFreshAir(Integer freshAir) {
            this.freshAir = freshAir;
        }

        public Integer getAllClose() {
            return allClose;
        }

        public void setAllClose(Integer allClose) {
            this.allClose = allClose;
        }

        public List<DevZoneInfosDTO> getDevZoneInfos() {
            return devZoneInfos;
        }

        public void setDevZoneInfos(List<DevZoneInfosDTO> devZoneInfos) {
            this.devZoneInfos = devZoneInfos;
        }

        public List<PicturesDTO> getPictures() {
            return pictures;
        }

        public void setPictures(List<PicturesDTO> pictures) {
            this.pictures = pictures;
        }

        public WeatherDTO getWeather() {
            return weather;
        }

        public void setWeather(WeatherDTO weather) {
            this.weather = weather;
        }


        public List<SceneInfoDTO> getSceneInfo() {
            return sceneInfo;
        }

        public void setSceneInfo(List<SceneInfoDTO> sceneInfo) {
            this.sceneInfo = sceneInfo;
        }

        /**
         * One element of the "SceneInfo" array, holding a display name, type code, picture, two
         * icon values (Icon and HigIcon) and a nullable IsBright flag.
         */
        public static class SceneInfoDTO {
            @SerializedName("IsBright")
            private Boolean IsBright;
            @SerializedName("Type")
            private Integer type;
            @SerializedName("Picture")
            private String picture;
            @SerializedName("Name")
            private String name;
            @SerializedName("Icon")
            private String icon;
            @SerializedName("HigIcon")
            private String higIcon;

            /**
             * getBright exposes IsBright under a name without the Is prefix and returns null when
             * the key was missing.
             */
            public Boolean getBright() {
                return IsBright;
            }

            public void setBright(Boolean bright) {
                IsBright = bright;
            }

            public Integer getType() {
                return type;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getHigIcon() {
                return higIcon;
            }

            public void setHigIcon(String higIcon) {
                this.higIcon = higIcon;
            }
        }

        /**
         * Weather sub-object; Temperature is kept as a string, so any arithmetic on it needs
         * parsing first.
         */
        public static class WeatherDTO {
            @SerializedName("Weather")
            private String weather;
            @SerializedName("Temperature")
            private String temperature;
            @SerializedName("Ico")
            private String ico;

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public String getIco() {
                return ico;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }
        }

        /**
         * One element of "DevZoneInfos" describing an air conditioning zone: its id, indoor and
         * set temperatures as Double (so 26.5 keeps its half degree), on/off state, area code,
         * name and icon.
         */
        public static class DevZoneInfosDTO {

            @SerializedName("ZoneId")
            private String zoneId;
            @SerializedName("IndoorTemp")
            private Double indoorTemp;
            @SerializedName("SetTemp")
            private Double setTemp;
            @SerializedName("Switch")
            private Boolean switchX;
            /**
             * ZoneSetInfoBean holds set temperature, switch and area code as primitives, so
             * copying a null from these wrapper fields into it would throw on unboxing.
             */
            @SerializedName("AreaCode")
            private Integer areaCode;
            @SerializedName("Name")
            private String name;
            @SerializedName("Icon")
            private String icon;

            public String getZoneId() {
                return zoneId;
            }

            public void setZoneId(String zoneId) {
                this.zoneId = zoneId;
            }

            public Double getIndoorTemp() {
                return indoorTemp;
            }

            public void setIndoorTemp(Double indoorTemp) {
                this.indoorTemp = indoorTemp;
            }

            public Double getSetTemp() {
                return setTemp;
            }

            public void setSetTemp(Double setTemp) {
                this.setTemp = setTemp;
            }

            public Boolean getSwitchX() {
                return switchX;
            }

            public void setSwitchX(Boolean switchX) {
                this.switchX = switchX;
            }

            public Integer getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(Integer areaCode) {
                this.areaCode = areaCode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * One element of "Pictures", carrying only the PicUrl string.
         */
        public static class PicturesDTO {

            @SerializedName("PicUrl")
            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }
    }
}
