/*
 * Gson mapping of a chat page response. It extends Code, whose code and msg fields the chat screen
 * checks. It carries both participants' names and icons, the page's id bounds, a total and the
 * messages.
 */
package com.mitanor.market.domain.json;

import com.mitanor.market.storage.data.Code;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chat
 */
public class ChatDetail extends Code {

    @SerializedName("user_info")
    public UserInfoBean userInfo;
    /**
     * The chat screen stores both bounds: maxId for polling and minId for pull-to-refresh.
     */
    @SerializedName("max_id")
    public long maxId;
    @SerializedName("min_id")
    public long minId;
    public int total;
    public List<ResultsBean> results;

    public static class UserInfoBean {
        public UserBean player;
        public UserBean kf;

        public static class UserBean {

            public String name;
            public String icon;
        }
    }

    public static class ResultsBean {

        public int id;
        @SerializedName("user_id")
        public int userId;
        @SerializedName("app_id")
        public int appId;
        @SerializedName("user_type")
        public int userType;
        public String content;
        @SerializedName("created_at")
        public int createdAt;
        public int type;
        /**
         * Has no JSON name of its own; createChatItem sets it to mark help entries built on the
         * device.
         */
        public boolean isHelp;
    }
}
