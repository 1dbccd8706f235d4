/*
 * Feedback entry parsed by Gson: the poster in User, a time value, the message and any reply.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

/**
 * 用户反馈
 */
public class FeedbackJson {

    public User user;

    /**
     * 时间戳
     */
    public int time;

    /**
     * 内容
     */
    public String content;

    /**
     * 回复反馈的内容
     */
    public String reply;

    /**
     * Uses the same user_* keys as CommentJson.User but stores the id as userId and has no isDing
     * or level fields.
     */
    public class User {

        @SerializedName("user_id")
        public int userId;

        @SerializedName("user_name")
        public String name;

        @SerializedName("user_brand")
        public String brand;

        @SerializedName("user_device")
        public String device;

        @SerializedName("user_icon_path")
        public String iconPath;

        @SerializedName("user_app_version")
        public String appVer;

        @SerializedName("user_app_vercode")
        public int appCode;
    }
}
