package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mitanor.market.data.json.AppDetailJson;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.data.json.CardJson;
import com.mitanor.market.data.json.CompanyJson;
import com.mitanor.market.ui.aty.AppDetailActivity;
import com.mitanor.market.ui.aty.BbsDetailActivity;
import com.mitanor.market.ui.aty.CompanyDetailActivity;
import com.mitanor.market.ui.aty.DlManageActivity;
import com.mitanor.market.ui.aty.EditUserActivity;
import com.mitanor.market.ui.aty.ListActivity;
import com.mitanor.market.ui.aty.LoginActivity;
import com.mitanor.market.ui.aty.SearchActivity;
import com.mitanor.market.ui.aty.SettingActivity;
import com.mitanor.market.ui.aty.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Navigation of the older screens: the login screen, app details, and the pages a schema
 * (type, id, title) names. A "page" id opens the ListActivity view type that loads that page.
 */
public class LoginNavigator {
    private static final String TAG = "LoginNavigator";

    /** Page id to ListActivity view type (the cases of ListFm and ListActivity). */
    private static final Map<String, Integer> PAGES = new HashMap<>();

    static {
        PAGES.put("new", 6);
        PAGES.put("netgame", 7);
        PAGES.put("signal", 8);
        PAGES.put("bt", 9);
        PAGES.put("crack", 10);
        PAGES.put("signal_big", 12);
        PAGES.put("special", 37);
        PAGES.put("recommend_list", 370);
        PAGES.put("user_tasks", 22);
        PAGES.put("user_cards", 23);
        PAGES.put("user_golds", 24);
        PAGES.put("user_stars", 25);
        PAGES.put("user_feeds", 26);
        PAGES.put("user_messages", 27);
        PAGES.put("user_games", 34);
        PAGES.put("user_specials", 36);
        PAGES.put("user_beans", 42);
        PAGES.put("user_coupons", 43);
        PAGES.put("mall", 38);
        PAGES.put("shop", 38);
        PAGES.put("mall_logs", 47);
    }

    // ---- login

    public static void toLogin(Context context) {
        LoginActivity.startLogin(context);
    }

    public static void navigateToLogin(Context context) {
        toLogin(context);
    }

    public static void openLogin(Context context) {
        toLogin(context);
    }

    public static void startLogin(Context context) {
        toLogin(context);
    }

    public static void goLogin(Context context) {
        toLogin(context);
    }

    public static void launch(Context context) {
        toLogin(context);
    }

    /** Login whose result comes back to the activity with requestCode. */
    public static void toLoginForResult(Activity activity, int requestCode) {
        LoginActivity.startLoginForResult(activity, requestCode);
    }

    public static void navigateToLogin(Activity activity, int requestCode) {
        toLoginForResult(activity, requestCode);
    }

    public static void openLogin(Activity activity, int requestCode) {
        toLoginForResult(activity, requestCode);
    }

    public static void launch(Activity activity, int requestCode) {
        toLoginForResult(activity, requestCode);
    }

    // ---- app details; the "Alt" forms come from search results

    public static void openAppDetail(Context context, AppJson app) {
        if (app != null) AppDetailActivity.startWithApp(context, app, false);
    }

    public static void openAppDetail(Context context, AppDetailJson detail) {
        if (detail != null) AppDetailActivity.startWithAppDetail(context, detail, false);
    }

    public static void openAppDetail(Context context, CardJson card) {
        if (card != null) openAppDetail(context, card.app);
    }

    public static void openAppDetailAlt(Context context, AppJson app) {
        if (app != null) AppDetailActivity.startWithApp(context, app, true);
    }

    public static void openFromRank(Context context, AppJson app) {
        openAppDetailAlt(context, app);
    }

    public static void openGameDetail(Context context, AppJson app) {
        openAppDetailAlt(context, app);
    }

    public static void open(Context context, AppJson app) {
        openAppDetail(context, app);
    }

    public static void openApp(Context context, AppJson app) {
        openAppDetail(context, app);
    }

    public static void startDetail(Context context, AppJson app) {
        openAppDetail(context, app);
    }

    public static void navigate(Context context, AppJson app) {
        openAppDetail(context, app);
    }

    // ---- other screens

    public static void openCompany(Context context, CompanyJson company) {
        if (company != null) CompanyDetailActivity.startWithCompany(context, company);
    }

    public static void openSearch(Context context, String keyword) {
        SearchActivity.start(context, keyword);
    }

    public static void openDownload(Context context) {
        DlManageActivity.launch(context);
    }

    public static void openSettings(Context context) {
        SettingActivity.start(context);
    }

    public static void openAccount(Context context) {
        EditUserActivity.launch(context);
    }

    public static void openUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) WebActivity.launch(context, "", url);
    }

    // ---- schemas: type, id, title

    /**
     * "app" opens the app with that id, "page" the page with that id, "url" or "web" the id as a
     * web page, "company" and "bbs" their detail, "label" and "search" the list for the id, "list"
     * the list loaded from the id as URL. Unknown schemas are logged and ignored.
     */
    public static void openByType(Context context, String type, String id, String title) {
        if (context == null || type == null) return;
        try {
            switch (type) {
                case "app":
                    AppDetailActivity.startWithAppId(context, Integer.parseInt(id), false);
                    return;
                case "page":
                    openPageById(context, id, title);
                    return;
                case "url":
                case "web":
                    WebActivity.launch(context, title, id);
                    return;
                case "company":
                    CompanyDetailActivity.startWithCompanyName(context, id);
                    return;
                case "bbs":
                    BbsDetailActivity.startById(context, Integer.parseInt(id));
                    return;
                case "label":
                    ListActivity.startListWithType(context, id, 31);
                    return;
                case "search":
                    ListActivity.startListType33(context, id);
                    return;
                case "list":
                    ListActivity.startListWithUrl(context, title, id);
                    return;
                default:
                    Log.w(TAG, "unknown schema " + type + "/" + id);
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "bad id in schema " + type + "/" + id);
        }
    }

    private static void openPageById(Context context, String id, String title) {
        if ("discover".equals(id)) {
            ListActivity.startDiscover(context, title);
        } else if ("golden_bean".equals(id)) {
            ListActivity.startPay(context, title, 0);
        } else if (PAGES.containsKey(id)) {
            ListActivity.startListWithType(context, title, PAGES.get(id));
        } else {
            Log.w(TAG, "unknown page " + id);
        }
    }

    public static void openSchema(Context context, String type, String id, String title) {
        openByType(context, type, id, title);
    }

    public static void openPage(Context context, String type, String id, String title) {
        openByType(context, type, id, title);
    }

    public static void openSpecialPage(Context context, String type, String id, String title) {
        openByType(context, type, id, title);
    }

    public static void openLink(Context context, String type, String id, String title) {
        openByType(context, type, id, title);
    }

    public static void openUrl(Context context, String type, String id, String title) {
        openByType(context, type, id, title);
    }

    public static void navigate(Context context, String type, String id, String title) {
        openByType(context, type, id, title);
    }

    public static void open(Context context, String type, String id, String title) {
        openByType(context, type, id, title);
    }

    public static void openAppList(Context context, String type, String id, String title) {
        openByType(context, type, id, title);
    }

    /** Opens the page a search keyword names: the search result list. */
    public static void recordEvent(Context context, String type, String id, String title) {
        openByType(context, type, id, title);
    }

    /**
     * Type lists: id is "type|subtype"; the subtype 0 is the whole type. Opens the type list of
     * the main type.
     */
    public static void startList(Context context, String type, String id, String title) {
        if ("type_game".equals(type) && id != null) {
            String[] parts = id.split("\\|");
            ListActivity.startTypedList(context, title, Integer.parseInt(parts[0]), new java.util.ArrayList<>(), 0);
        } else {
            openByType(context, type, id, title);
        }
    }
}
