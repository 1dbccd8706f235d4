package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.market.data.json.CheckInsJson;
import com.mitanor.market.data.json.UserJson;
import com.mitanor.market.data.json.UserMsgJson;
import app.account.LoginHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user of the older screens, kept in memory and in the "user" preferences under
 * "info", with the user's status and daily-sign info.
 */
public class UserManager {
    private static UserManager instance;

    public UserJson user;
    public UserMsgJson userStatus;
    public CheckInsJson signInfo;
    private String deviceToken;
    private final List<Runnable> onUserLoaded = new ArrayList<>();

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
            instance.user = GsonUtils.fromJson(prefs().getString("info", null), UserJson.class);
        }
        return instance;
    }

    public static UserManager get() {
        return getInstance();
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.token);
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isLogged() {
        return isLogin();
    }

    /** Replaces the user, stores it and runs what waited for a user. */
    public void setUser(UserJson user) {
        this.user = user;
        saveUser();
        if (user != null) {
            List<Runnable> waiting = new ArrayList<>(onUserLoaded);
            onUserLoaded.clear();
            for (Runnable r : waiting) r.run();
        }
    }

    public void saveUser() {
        prefs().edit().putString("info", user == null ? null : GsonUtils.toJson(user)).apply();
    }

    public void saveLocal() {
        saveUser();
    }

    /** Runs at once when a user is there, otherwise when setUser brings one. */
    public void runOnUserLoaded(Runnable action) {
        if (user != null) action.run();
        else onUserLoaded.add(action);
    }

    /** Opens the login screen. */
    public void login(Context context) {
        LoginHelper.getInstance().initLoginPage();
    }

    /** The UMENG_CHANNEL meta-data, or null. */
    public String getChannel() {
        try {
            Context context = Utils.getApp();
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            return null;
        }
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    /** The push device token sent with logins, or null before push registration. */
    public String getClientId() {
        return deviceToken;
    }

    public String getAppKey() {
        return deviceToken;
    }
}
