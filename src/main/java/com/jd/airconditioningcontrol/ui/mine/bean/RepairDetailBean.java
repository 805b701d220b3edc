/*
 * Gson maps the "Data" object into a DataDTO with the request's own text fields and two lists.
 * Pics becomes RepairPicAdapter's data and ReplyResponses becomes RepairReviewAdapter's data.
 */
package com.jd.airconditioningcontrol.ui.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.jd.airconditioningcontrol.base.BaseBean;

import java.util.List;

/**
 * One repair request with its photo URLs and the replies to it.
 */
public class RepairDetailBean extends BaseBean {

    @SerializedName("Data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        @SerializedName("FaultType")
        private String faultType;
        @SerializedName("Address")
        private String address;
        @SerializedName("Content")
        private String content;
        /**
         * Each element is a URL string that RepairPicAdapter loads with Glide. The list is null
         * when "Pics" is missing.
         */
        @SerializedName("Pics")
        private List<String> pics;
        /**
         * Null when absent; an empty array gives an empty list and so no reply rows.
         */
        @SerializedName("ReplyResponses")
        private List<ReplyResponsesDTO> replyResponses;

        public String getFaultType() {
            return faultType;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<ReplyResponsesDTO> getReplyResponses() {
            return replyResponses;
        }

        /**
         * One reply holding its author's Name, Time as display text and Content, all three bound
         * by RepairReviewAdapter.
         */
        public static class ReplyResponsesDTO {
            @SerializedName("Name")
            private String name;
            @SerializedName("Time")
            private String time;
            @SerializedName("Content")
            private String content;

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
