/*
 * Comment record parsed by Gson, with replies of the same type forming a tree and the author's
 * details in User. The comment id comes from key comment_id. isAdmin reads a bit flag out of state
 * rather than comparing state as a whole.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 评论
 */
public class CommentJson {

    @SerializedName("comment_id")
    public int id;

    @SerializedName("app_id")
    public int appId;

    public int ding;

    @SerializedName("reply_id")
    public int replyId;

    @SerializedName("create_at")
    public int createAt;

    public String content;

    public int state;

    public User user;

    /**
     * Nested comments; null when the JSON has no replies key.
     */
    public List<CommentJson> replies;

    private final int STATE_IS_ADMIN = 1;

    public class User {

        @SerializedName("user_id")
        public int id;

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

        @SerializedName("user_is_ding")
        public boolean isDing;

        /**
         * 用户级别
         */
        public int level;
    }

    /**
     * Tests only the lowest bit: state 3 (binary 11) gives true, state 2 (binary 10) gives false,
     * so other bits of state do not affect the result.
     */
    public boolean isAdmin() {
        return (state & STATE_IS_ADMIN) == STATE_IS_ADMIN;
    }
}
