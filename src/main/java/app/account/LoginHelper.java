package app.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.repository.BaseRepository;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.dao.LoginRecordAdapter;
import com.mitanor.market.dao.LoginRecordDao;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;
import app.storage2.SpUtils;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the login page and keeps the login records. A user counts as logged in while the stored
 * "userInfo" string is non-empty, as everywhere else in the app.
 */
public class LoginHelper {
    // Named by class name, so this helper does not pull the login screens into its callers' build.
    private static final String LOGIN_PAGE = "com.mitanor.market.ui.activity.login.LoginActivity";
    private static volatile LoginHelper instance;

    public static LoginHelper getInstance() {
        if (instance == null) {
            synchronized (LoginHelper.class) {
                if (instance == null) {
                    instance = new LoginHelper();
                }
            }
        }
        return instance;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"));
    }

    /**
     * Opens the login page when no user is logged in; returns whether one is.
     */
    public static boolean checkLogin(Activity activity) {
        if (isLogin()) {
            return true;
        }
        getInstance().showLogin(activity);
        return false;
    }

    /**
     * Opens the login page. Callers check the login state themselves first.
     */
    public void initLoginPage() {
        ActivityUtils.startActivity(new Intent().setClassName(Utils.getApp(), LOGIN_PAGE));
    }

    public void showLogin(Activity activity) {
        if (activity == null) {
            initLoginPage();
        } else {
            activity.startActivity(new Intent().setClassName(activity, LOGIN_PAGE));
        }
    }

    public void startLogin(Activity activity) {
        showLogin(activity);
    }

    public void startLogin() {
        initLoginPage();
    }

    public void launchLogin() {
        initLoginPage();
    }

    public void toLogin() {
        initLoginPage();
    }

    public void showLogin() {
        initLoginPage();
    }

    /**
     * Keeps one record per user, newest first by update time. loginType: 1 QQ, 2 WeChat, 3
     * password, 4 phone code, 5 register. The type is also kept under "<userId>_login_type".
     */
    public void saveLoginRecord(User user, int loginType) {
        if (user == null || user.getUserId() <= 0) {
            return;
        }
        LoginRecordDao record = SQLite.select().from(LoginRecordDao.class)
                .where(LoginRecordAdapter.userIdProperty.eq(user.getUserId()))
                .querySingle();
        long now = System.currentTimeMillis();
        if (record == null) {
            record = new LoginRecordDao();
            record.setCreateTime(now);
        }
        record.setUserId(user.getUserId());
        record.setLoginType(loginType);
        record.setAvatar(user.getAvatar());
        record.setName(user.getName());
        record.setPhone(user.getPhone());
        record.setRealAge(user.getRealAge());
        record.setVerCode(user.getVercode());
        record.setVersion(user.getVersion());
        record.setAge(user.getAge());
        record.setSex(user.getSex());
        record.setRemark(user.getRemark());
        record.setRealName(user.isRealname());
        record.setBirthday(user.getBirthday());
        record.setUpdateTime(now);
        record.save();
        SpUtils.getInstance().putInt(String.format("%d_%s", user.getUserId(), "login_type"), loginType);
    }

    /**
     * Logs in with a third-party profile (platform 1 QQ, 2 WeChat; map keys as the share SDK
     * gives them). The user, or null on failure, is posted under "auth_user_tag".
     */
    public void loginWithThirdParty(int platform, Map<String, String> map) {
        HashMap<String, String> req = new HashMap<>();
        if (!TextUtils.isEmpty(map.get("unionid"))) {
            req.put("union_id", map.get("unionid"));
        }
        req.put("version", AppUtils.getAppVersionName());
        req.put("vercode", String.valueOf(AppUtils.getAppVersionCode()));
        req.put("brand", DeviceUtils.getManufacturer());
        req.put("device", TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel());
        req.put("osver", String.valueOf(DeviceUtils.getSDKVersionCode()));
        req.put("platform", String.valueOf(platform));
        req.put("access_token", map.get("accessToken"));
        req.put("openid", map.get("openid"));
        req.put("name", TextUtils.isEmpty(map.get("name")) ? "未知" : map.get("name"));
        req.put("avatar", TextUtils.isEmpty(map.get("iconurl")) ? "未知" : map.get("iconurl"));
        OauthRepo repo = new OauthRepo();
        repo.requestFlowable(repo.getService().authOauthLogin(req), new ApiSubscriber<User>() {
            @Override
            public void onData(BaseResponse<User> response) {
                User user = response.isSuccess() ? response.getData() : null;
                if (user != null) {
                    SpUtils.getInstance().putString("userInfo", GsonUtils.toJson(user));
                    BusUtils.post("userIsLoginTag", user);
                    saveLoginRecord(user, platform);
                }
                BusUtils.post("auth_user_tag", user);
            }

            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                BusUtils.post("auth_user_tag", null);
            }
        });
    }

    /**
     * The one endpoint this helper calls: the same third-party login LoginRegRepo.oauthLogin
     * posts, kept here so the helper builds without the repositories' common parameters.
     */
    static class OauthRepo extends BaseRepository<OauthRepo.Service> {
        interface Service {
            @POST("/auth_oauth_login")
            Flowable<BaseResponse<User>> authOauthLogin(@Body HashMap<String, String> paramsMap);
        }
    }
}
