/*
 * Holds one followed-feed entry for an account put up for sale: the fields inherited from
 * AttentionBaseInfo sit beside the listing details in the nested concernable object. The listing
 * links the game in app and the seller in user, and adds text fields, the zone, an amount, a
 * status code and two timestamps. Each is bound to its JSON key by field name or by
 * SerializedName.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.base.repository.User;
import com.mitanor.market.repository.entry.AppJson;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 我的关注 - 账号出售
 */

public class AttentionSellAccountInfo extends AttentionBaseInfo {
    /**
     * The field shares its name with its own type; Gson reads it from the concernable key.
     */
    private concernable concernable;

    public concernable getConcernable() {
        return concernable;
    }

    public void setConcernable(concernable concernable) {
        this.concernable = concernable;
    }

    /**
     * A non-static inner class, so each listing needs an enclosing AttentionSellAccountInfo; code
     * other than Gson creates one with outer.new concernable().
     */
    public class concernable {
        private AppJson app;
        private User user;
        private int id;
        private String title;
        private String describe;
        /**
         * price arrives as text while money below is an int; they are read from separate keys, and
         * nothing in this class converts one into the other or keeps them in step.
         */
        private String price;

        @SerializedName("child_name")
        private String childName;

        @SerializedName("game_zone")
        private String gameZone;

        private int money;
        /**
         * Stored as the raw int code from the JSON; this class gives the values no meaning and
         * leaves it at 0 when the key is absent.
         */
        private int status;

        @SerializedName("created_at")
        private long createdAt;

        /**
         * Read from child_at and stored as a long, like created_at; the class keeps both values
         * exactly as given and does no unit conversion.
         */
        @SerializedName("child_at")
        private long childAt;

        public AppJson getApp() {
            return app;
        }

        public long getChildAt() {
            return childAt;
        }

        public String getChildName() {
            return childName;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getDescribe() {
            return describe;
        }

        public String getGameZone() {
            return gameZone;
        }

        public int getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public User getUser() {
            return user;
        }

        public void setApp(AppJson app) {
            this.app = app;
        }

        public void setChildAt(long childAt) {
            this.childAt = childAt;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setGameZone(String gameZone) {
            this.gameZone = gameZone;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser(User user) {
            this.user = user;
        }
    }
}
