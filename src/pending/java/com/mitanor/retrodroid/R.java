package com.mitanor.retrodroid;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int app_logo = 2131230820;

        private drawable() {
        }
    }

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131300956;

        private id() {
        }
    }

    public static final class string {
        public static final int retrodroid_netplay_notification_text = 2131821312;
        public static final int retrodroid_netplay_notification_title = 2131821313;

        private string() {
        }
    }
}
