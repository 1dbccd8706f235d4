/*
 * Gson target for a titled, described list of Game entries. Each Game carries its own list of
 * GameCouponsInfo items plus display fields such as logo, name, title colour and watermark URL.
 * Nothing here is Parcelable and no logic runs. The getters return the stored lists themselves, so
 * changing those lists changes this object.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelfareGameCouponsInfo {
    private String desc;
    private String title;
    private List<Game> list;

    public String getDesc() {
        return desc;
    }

    public List<Game> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<Game> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An inner class, not a static one, so constructing a Game with new in Java code needs an
     * enclosing WelfareGameCouponsInfo instance, as in outer.new Game().
     */
    public class Game {
        private long bytes;
        /**
         * Each element's layout is taken from GameCouponsInfo; with no initializer, a missing
         * coupons key leaves the list null, not empty.
         */
        private List<GameCouponsInfo> coupons;
        /**
         * Only downNum, titleColor and watermarkUrl are renamed; the other fields are matched to
         * JSON keys through their own names.
         */
        @SerializedName("down_num")
        private int downNum;
        private int id;
        private String logo;
        private String name;
        private String title;
        @SerializedName("title_color")
        private String titleColor;
        @SerializedName("watermark_url")
        private String watermarkUrl;
        private int type;

        public long getBytes() {
            return bytes;
        }

        public List<GameCouponsInfo> getCoupons() {
            return coupons;
        }

        public int getDownNum() {
            return downNum;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getType() {
            return type;
        }

        public String getWatermarkUrl() {
            return watermarkUrl;
        }

        public void setBytes(long bytes) {
            this.bytes = bytes;
        }

        public void setCoupons(List<GameCouponsInfo> coupons) {
            this.coupons = coupons;
        }

        public void setDownNum(int downNum) {
            this.downNum = downNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWatermarkUrl(String watermarkUrl) {
            this.watermarkUrl = watermarkUrl;
        }



    }
}
