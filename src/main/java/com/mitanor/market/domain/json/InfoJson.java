/*
 * Startup info payload parsed by Gson into a user block and a config block. Config groups app-wide
 * lists: category types, hot keywords, labels, advert loop images, soft entries, a refuse notice,
 * splash settings and a system section with feed text and group entries. Type nests itself through
 * child, giving a category tree. All nested classes are plain field holders; only Config overrides
 * toString.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 基础信息 json
 */
public class InfoJson {

    public User user;
    public Config config;

    public static class User {

        @SerializedName("user_id")
        public int userId;
        public String name;
        public String token;
        public String icon;
        public String phone;
        public int level;

        /**
         * JSON key bind_oauth fills this int.
         */
        @SerializedName("bind_oauth")
        public int bindOauth;
    }

    public static class Config {

        public List<Type> type;

        public List<Keyword> keywords;

        public List<Label> label;

        /**
         * JSON key advert_images fills adverImages.
         */
        @SerializedName("advert_images")
        public List<AdvertLoopImage> adverImages;

        public List<Soft> soft;

        public Refuse refuse;

        @SerializedName("splash_image")
        public Splash splash;

        public SystemLine system;

        /**
         * Here id is a String, while AdvertImageJson.id is an int, so the two types are not
         * interchangeable.
         */
        public static class AdvertLoopImage {
            /**
             * game:游戏,soft:应用
             */
            public String type;

            /**
             * game/soft 的游戏和应用 ID
             */
            public String id;

            @SerializedName("image")
            public String imagePath;
        }

        public static class Refuse {
            public String content;
            public List<String> language;
        }

        public static class Soft {
            public int id;
            public String value;
        }

        public static class Type {
            public int key;
            public String val;

            @SerializedName("icon")
            public String iconUrl;

            /**
             * Kept as long, so a JSON number above Integer.MAX_VALUE still parses here; the same
             * holds for Label.textColor.
             */
            @SerializedName("text_color")
            public long textColor;

            /**
             * Same type again, so types nest to any depth; null when the key is absent.
             */
            public List<Type> child;
        }

        public static class Keyword {
            public String keyword;
            public int count;
        }

        public static class Label {

            @SerializedName("icon")
            public String iconUrl;

            public String label;

            @SerializedName("text_color")
            public long textColor;
        }

        public static class Splash {
            public int id;
            public String image;
        }

        public static class SystemLine {
            public Feed feed;

            @SerializedName("qq_group")
            public List<Qgroup> qqGroups;

            /**
             * Non-static inner class of SystemLine, unlike its sibling Qgroup.
             */
            public class Feed {
                public boolean state;
                public String text;
            }

            public static class Qgroup {
                public String  id;
                public String key;
            }
        }

        /**
         * Leaves out system. The nested classes have no toString override, so their entries print
         * as class name and hash.
         */
        @Override
        public String toString() {
            return "Config{" +
                    "type=" + type +
                    ", keywords=" + keywords +
                    ", label=" + label +
                    ", adverImages=" + adverImages +
                    ", soft=" + soft +
                    ", splash=" + splash +
                    ", refuse=" + refuse +
                    '}';
        }
    }
}
