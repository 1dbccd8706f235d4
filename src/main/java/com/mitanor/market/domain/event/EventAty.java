/*
 * Groups screen-level events as static nested classes. Label, Type, AppDetail and Share carry a
 * label string, a type and subtype pair, an app id, or an id. Download, Search, QR and AppViewExit
 * have no fields, so their class alone is the message. Instances hold their data in public fields
 * set once by the constructor.
 */
package com.mitanor.market.domain.event;

import com.mitanor.market.domain.json.InfoJson;

public class EventAty {
    public static class Label implements Event {
        public Label(String label) {
            this.label = label;
        }

        public String label;
    }

    /**
     * Both fields use InfoJson.Config.Type, so a type and its subtype come from the same set of
     * values.
     */
    public static class Type implements Event {

        public InfoJson.Config.Type type;
        public InfoJson.Config.Type subType;

        public Type(InfoJson.Config.Type type, InfoJson.Config.Type subType) {
            this.type = type;
            this.subType = subType;
        }
    }

    public static class AppDetail implements Event {
        public int appId;

        public AppDetail(int appId) {
            this.appId = appId;
        }
    }

    public static class Download implements Event {
        public Download() {
        }
    }

    public static class Search implements Event {
        public Search() {
        }
    }

    public static class QR implements Event {
        public QR() {
        }
    }

    public static class Share implements Event {

        public int id;

        public Share(int id) {
            this.id = id;
        }
    }

    public static class AppViewExit implements Event {

        public AppViewExit() {

        }
    }
}
