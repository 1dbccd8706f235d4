/*
 * Bundles a user's unread and pending counters, a TipBean and the User object as Gson reads them
 * from snake_case JSON keys. Each field has a getter and setter. toString prints all six fields
 * and uses the nested objects' own toString.
 */
package com.mitanor.market.repository.entry;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

public class MsgStatus {
    /**
     * The counters stay at 0 when their keys are absent from the JSON.
     */
    @SerializedName("comment_not_read_count")
    private int commentNotReadCount;
    @SerializedName("msg_count")
    private int msgCount;
    @SerializedName("not_receive_gold")
    private int notReceiveGold;
    @SerializedName("notify_not_read_count")
    private int notifyNotReadCount;
    /**
     * A nested object under the key tip. It is null if the key is missing, and toString then
     * prints null.
     */
    @SerializedName("tip")
    private TipBean tip;
    @SerializedName("user")
    private User user;

    public int getCommentNotReadCount() {
        return commentNotReadCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getNotReceiveGold() {
        return notReceiveGold;
    }

    public int getNotifyNotReadCount() {
        return notifyNotReadCount;
    }

    public TipBean getTip() {
        return tip;
    }

    public User getUser() {
        return user;
    }

    public void setCommentNotReadCount(int commentNotReadCount) {
        this.commentNotReadCount = commentNotReadCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setNotReceiveGold(int notReceiveGold) {
        this.notReceiveGold = notReceiveGold;
    }

    public void setNotifyNotReadCount(int notifyNotReadCount) {
        this.notifyNotReadCount = notifyNotReadCount;
    }

    public void setTip(TipBean tip) {
        this.tip = tip;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "MsgStatus{" +
                "commentNotReadCount=" + commentNotReadCount +
                ", msgCount=" + msgCount +
                ", notReceiveGold=" + notReceiveGold +
                ", notifyNotReadCount=" + notifyNotReadCount +
                ", tip=" + tip +
                ", user=" + user +
                '}';
    }

    /**
     * Declared static, so it can be built without an enclosing MsgStatus instance; it holds the
     * string from the key user_shop.
     */
    public static class TipBean {
        @SerializedName("user_shop")
        private String userShop;

        public String getUserShop() {
            return userShop;
        }

        public void setUserShop(String userShop) {
            this.userShop = userShop;
        }

        @Override
        public String toString() {
            return "TipBean{" +
                    "userShop='" + userShop + '\'' +
                    '}';
        }
    }
}
