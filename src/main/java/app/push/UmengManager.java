package app.push;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * Push and analytics entry of the app. The push and analytics SDKs are plain stand-ins here: no
 * SDK is started, the account alias is only kept in memory, events are dropped and no OAID is
 * known (empty string).
 */
public class UmengManager {
    public static final UmengManager instance = new UmengManager();

    public Context context;
    public String alias;

    public static UmengManager getInstance() {
        return instance;
    }

    /**
     * Called once the user agreement is accepted.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getOaid() {
        return "";
    }

    /**
     * Binds the push alias (the user id) after login.
     */
    public void addAlias2(String alias) {
        this.alias = alias;
    }

    public void bindAlias(String alias) {
        addAlias2(alias);
    }

    public void removeAlias(String alias) {
        if (TextUtils.equals(this.alias, alias)) {
            this.alias = null;
        }
    }

    public void onDownloadMenuClick() {
        logEvent("event_home_title_menu_download");
    }

    public void trackDownloadMenuClick() {
        onDownloadMenuClick();
    }

    public static void logEvent(String eventId) {
    }

    public static void onEvent(String eventId) {
        logEvent(eventId);
    }

    public static void logEventWithUserInfo(String eventId, Map<String, Object> params) {
        logEvent(eventId);
    }
}
