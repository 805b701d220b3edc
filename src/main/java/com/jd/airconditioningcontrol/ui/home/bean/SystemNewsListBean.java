/*
 * Gson model of a list of notices, each with its id, title, time and content as strings. Data is
 * null when the reply lacks it, and otherwise holds one DTO per notice in reply order.
 */
package com.jd.airconditioningcontrol.ui.home.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * System notices; NoticeId is a String because it travels as a String extra.
 */
public class SystemNewsListBean extends BaseBean {

    @SerializedName("Data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Kept as the server's text, so it can be passed on unchanged without any number parsing.
         */
        @SerializedName("NoticeId")
        private String noticeId;
        @SerializedName("Title")
        private String title;
        @SerializedName("Time")
        private String time;
        @SerializedName("Content")
        private String content;

        public String getNoticeId() {
            return noticeId;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
