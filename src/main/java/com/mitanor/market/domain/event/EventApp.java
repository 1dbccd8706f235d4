/*
 * Groups app-related events as static nested classes that hold data in public fields: a count,
 * size and language strings, an App, or an app id with a favourite flag. AppEvt carries an App.
 * Downloading, Installed and Removed extend it without adding fields, so a receiver tells these
 * stages apart only by their class. RefLocalList carries no data; sending an instance is the whole
 * signal.
 */
package com.mitanor.market.domain.event;

import com.mitanor.market.domain.fsm.App;

import lombok.AllArgsConstructor;

public class EventApp {
    public static class RefLocalList implements Event {
        public RefLocalList() {
        }

    }

    public static class RefreshDownloadTask implements Event {
        public int num;

        public RefreshDownloadTask(int num) {
            this.num = num;
        }
    }

    public static class RefListFm implements Event {
        public RefListFm(String size, String language) {
            this.size = size;
            this.language = language;
        }

        public String size;
        public String language;
    }


    @AllArgsConstructor
    public static class AppEvt implements Event {
        public App app;

        public AppEvt(App app) {
            this.app = app;
        }
    }

    public static class Downloading extends AppEvt {
        public Downloading(App app) {
            super(app);
        }
    }

    public static class Installed extends AppEvt {
        public Installed(App app) {
            super(app);
        }
    }

    public static class Removed extends AppEvt {
        public Removed(App app) {
            super(app);
        }
    }

    /**
     * isFav gives the new favourite state for the app with id appId: true when it is marked, false
     * when it is cleared.
     */
    public static class Fav implements Event {
        public int appId;

        public Fav(int appId, boolean isFav) {
            this.appId = appId;
            this.isFav = isFav;
        }

        public boolean isFav;
    }

}
