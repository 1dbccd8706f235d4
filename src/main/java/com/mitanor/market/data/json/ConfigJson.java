package com.mitanor.market.data.json;

import com.google.gson.annotations.SerializedName;
import com.mitanor.market.repository.entry.TypeJson;

import java.util.List;

/**
 * Older-generation app configuration reply, cached under Cache.Key.CONFIG (written from its
 * callers; only the fields they read).
 */
public class ConfigJson {
    private float bili;
    private Def def;
    private System system;

    public float getBili() {
        return bili;
    }

    public Def getDef() {
        return def;
    }

    public System getSystem() {
        return system;
    }

    public static class Def {
        public App app;
        public User user;
        public Bbs bbs;
        public List<String> hot_keywords;

        public static class App {
            public int cardNeedGold;
            private int active;
            private String active_widget;
            private List<GameType> game_type;

            public int getActive() {
                return active;
            }

            public String getActive_widget() {
                return active_widget;
            }

            public List<GameType> getGame_type() {
                return game_type;
            }

            public static class GameType {
                private int id;
                private String name;
                private List<TypeJson> child;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<TypeJson> getChild() {
                    return child;
                }
            }
        }

        public static class User {
            public List<Option> age;
            public List<Option> sex;
        }

        public static class Option {
            public int key;
            public String value;
        }

        public static class Bbs {
            public int bbsapp_need_level;
            public int special_need_level;
            @SerializedName("bbsapp_add_notice")
            public BbsAddNotice bbsAddNotice;
            public List<BbsappStatus> bbsapp_status;
            public List<SpecialStatus> special_status;

            public static class BbsAddNotice {
                public String title;
                public String content;
                public String btnName;
            }

            public static class BbsappStatus {
                private int key;
                private String value;
                private long color;

                public int getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }

                public long getColor() {
                    return color;
                }
            }

            public static class SpecialStatus extends BbsappStatus {
            }
        }
    }

    public static class System {
        private List<QqGroup> qq_group;
        private Egg egg;
        private PersonJson default_user_info;
        public FirstRegTip firstRegTip;
        public PageOption pageOption;
        public Lang lang;
        public Web web;

        public List<QqGroup> getQq_group() {
            return qq_group;
        }

        public Egg getEgg() {
            return egg;
        }

        public PersonJson getDefault_user_info() {
            return default_user_info;
        }

        public static class QqGroup {
            private String id;
            private String key;

            public String getId() {
                return id;
            }

            public String getKey() {
                return key;
            }
        }

        public static class Egg {
            public boolean isShow;
            public String key;
        }

        public static class FirstRegTip {
        }

        public static class PageOption {
        }

        public static class Lang {
            @SerializedName("add_comment_placeholder")
            public String addCommentPlaceholder;
            @SerializedName("refuser_comment")
            public String refuserComment;
            @SerializedName("bbs_refuse_link")
            public String bbsRefuseLink;

            public String getRefuserComment() {
                return refuserComment;
            }
        }

        public static class Web {
            public UrlJson level;
            @SerializedName("mitanor_share")
            public ShareJson mitanorShare;
        }

        public static class ShareJson {
            public String image;
            public String url;
            public String content;
            public String title;
        }
    }
}
