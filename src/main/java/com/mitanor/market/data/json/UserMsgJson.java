/*
 * Gson model for a user's message summary. Fields marked @SerializedName take their snake_case
 * JSON keys, and user and tip match on their Java names.
 */
package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;

/**
 * 消息
 */
public class UserMsgJson {

    public UserJson user;

    @SerializedName("msg_count")
    public int msgCount;

    @SerializedName("comment_not_read_count")
    public int commentNotReadCount;

    @SerializedName("notify_not_read_count")
    public int notifyNotReadCount;

    public Tip tip;

    @SerializedName("lang_not_receive_gold")
    public String langNotReceiveGold;


    /**
     * Holds the nested tip object; only its user_shop key is read.
     */
    public class Tip {

        @SerializedName("user_shop")
        public String userShop;


    }
}
