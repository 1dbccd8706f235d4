/*
 * Groups app-related events as static nested classes, each implementing Event so they share one
 * type. Most are plain carriers: the constructor sets their public fields once, and whoever
 * receives the event reads them. Classes with no fields only signal that something happened.
 * Downloading, Installed and Removed extend AppEvt, so code that handles AppEvt gets the affected
 * AppJson from any of the three.
 */
package com.mitanor.market.data.event;

import com.mitanor.market.data.json.AppJson;

/**
 * 事件集合定义
 */

public class EventApp {

    /**
     * Base for Downloading, Installed and Removed, which add nothing but their distinct types.
     */
    public static class AppEvt implements Event {
        public AppJson app;

        public AppEvt(AppJson app) {
            this.app = app;
        }
    }

    public static class RefListFm implements Event {
        public String where;
        public int size;
        public int type;
        public int language;
        public int subType;

        /**
         * The arguments run where, size, language, type, subType, so language comes before type;
         * swapping the two ints compiles but stores each in the other field.
         */
        public RefListFm(String where, int size, int language, int type, int subType) {
            this.size = size;
            this.language = language;
            this.where = where;
            this.type = type;
            this.subType = subType;
        }
    }

    public static class RefLocalList implements Event {

    }

    public static class RefedLocalList implements Event {

    }

    public static class RefreshDownloadTask implements Event {
        public int num;

        public RefreshDownloadTask(int num) {
            this.num = num;
        }
    }

    public static class RefreshUpdate implements Event {

    }

    /**
     * Pairs an app id with its new favourite state, true when it is marked and false when it is
     * cleared.
     */
    public static class Fav implements Event {
        public int appId;
        public boolean isFav;

        public Fav(int appId, boolean isFav) {
            this.appId = appId;
            this.isFav = isFav;
        }
    }

    public static class RefreshFeedback implements Event {

    }

    public static class Downloading extends AppEvt {
        public Downloading(AppJson app) {
            super(app);
        }
    }

    public static class Installed extends AppEvt {
        public Installed(AppJson app) {
            super(app);
        }
    }

    public static class Removed extends AppEvt {
        public Removed(AppJson app) {
            super(app);
        }
    }

    public static class ReceiveCard implements Event {
        public String sn;

        public ReceiveCard(String sn) {
            this.sn = sn;
        }
    }
}
