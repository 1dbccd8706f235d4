/*
 * Bound Android service that runs user login, registration, logout and refresh requests over HTTP
 * for clients holding the user permission, and reports each outcome through an IUserCallback.
 * Binder calls delegate to service methods. Each method builds a request from the app version,
 * device fields, the manifest channel and the last device token, runs it on a new thread and
 * delivers the result on the main thread. Every success stores the returned user in memory and as
 * JSON under the "user" preferences key "info", and all errors go through one shared mapper.
 * refreshUser first replays the stored user, then logs in again with its id and token.
 */
package com.mitanor.market.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.mitanor.market.IUserCallback;
import com.mitanor.market.IUserService;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.HttpException;
import com.mitanor.market.data.json.UserJson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.blankj.utilcode.util.AppUtils;
import com.mitanor.market.utils.BfUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserService extends Service {

  /**
   * Current user, set by each successful request or by refreshUser2 from preferences; it is
   * cleared only on a code 0 unknown-user server error, and getUserInfo returns it directly.
   */
  private UserJson userInfo;
  private Disposable subscription;
  /**
   * Last value passed through setDeviceToken, null until then; it is sent as-is with every login,
   * registration and logout request started afterwards.
   */
  private String deviceToken;

  /**
   * Binder that onBind hands to clients; each method forwards to the service, so results arrive
   * later through the callback, except getUserInfo, which ignores its callback and returns the
   * cached user at once.
   */
  public IUserService.Stub binder = new IUserService.Stub() {
    @Override public void login(String userId, String userToken, IUserCallback callback) throws RemoteException {
      accountLogin(userId, userToken, callback);
    }

    @Override public void phoneLogin(String phone, String password, IUserCallback callback) throws RemoteException {
      phoneLogin2(phone, password, callback);
    }

    @Override public void refreshUser(IUserCallback callback) throws RemoteException {
      refreshUser2(callback);
    }

    @Override
    public void regUser(String phone, String password, String code, IUserCallback callback) throws RemoteException {
      regUser2(phone, password, code, callback);
    }

    @Override public void oauthLogin(int oauthType, String openId, String openName, String openIcon, String openToken, String token, IUserCallback callback) throws RemoteException {
      oauthLogin2(oauthType, openId, openName, openIcon, openToken, token, callback);
    }

    @Override public void logout(IUserCallback callback) throws RemoteException {
      logout2(callback);
    }

    @Override public void setDeviceToken(String deviceToken) throws RemoteException {
      deviceToken2(deviceToken);
    }

    @Override public UserJson getUserInfo(IUserCallback callback) throws RemoteException {
      return userInfo;
    }

    // Rejects transactions from callers that lack the user permission.
    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Returning false without calling super leaves the transaction unhandled, so no delegated
      // method runs when checkCallingPermission reports PERMISSION_DENIED.
      int permission = checkCallingPermission("com.android.permission.MITANOR_USER_PERMISSION");
      if (permission == PackageManager.PERMISSION_DENIED) {
        return false;
      }
      return super.onTransact(code, data, reply, flags);
    }
  };

  public void deviceToken2(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  /**
   * Http and the preferences (Utils) are set up here because onCreate runs before onBind, so every binder
   * call can rely on them.
   */
  @Override public void onCreate() {
    super.onCreate();
    Http.init(this);
    Utils.init(getApplication());
  }

  /**
   * Reads the UMENG_CHANNEL manifest meta-data; any exception, including a NullPointerException
   * when the app has no meta-data, yields null, which is then sent as the channel.
   */
  private String getChannel() {
    try {
      return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Subscribes on a fresh thread, disposes upstream on the io scheduler and delivers to the main
   * thread, so successAction and errorAction always run on the main thread.
   */
  private static Observable applySchedulers(Observable upstream) {
    return upstream.subscribeOn(Schedulers.newThread()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Typed wrapper around applySchedulers so it can be passed to compose.
   */
  private static <T> ObservableTransformer<T, T> schedulerTransformer() {
    return source -> applySchedulers(source);
  }

  /**
   * Caches and persists the user before notifying the callback with code 1, so a later
   * refreshUser2 or getUserInfo sees it even if the callback throws RemoteException.
   */
  public Consumer<UserJson> successAction(IUserCallback callback) {
    return jUserJson -> {
      userInfo = jUserJson;
      SPUtils.getInstance("user").put("info", GsonUtils.toJson(userInfo));

      try {
        callback.onResult(1, "服务器成功", userInfo);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }

    };
  }

  /**
   * HttpException passes through its own code and message; connection, DNS, timeout and any other
   * failure report code 0 with the cached userInfo, so the client keeps its last user when the
   * network is the problem.
   */
  public Consumer<Throwable> errorAction(IUserCallback callback) {
    return throwable -> {

      try {
        if (throwable instanceof HttpException) {
          HttpException exception = (HttpException) throwable;
          // A code 0 unknown-user error also clears the stored copy and the in-memory userInfo.
          // Every server error is reported with no user.
          if (exception.code == 0 && exception.message.contains("不存在的用户")) {
            SPUtils.getInstance("user").put("info", "");
            userInfo = null;
          }
          callback.onResult(exception.code, exception.message, null);
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
          callback.onResult(0, "你的网络异常，请稍后再试", userInfo);
        } else if (throwable instanceof SocketTimeoutException) {
          callback.onResult(0, "网络不给力，请稍后再试", userInfo);
        } else {
          callback.onResult(0, throwable.getMessage(), userInfo);
        }
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    };
  }

  /**
   * Without a user, this reports 未登录 through errorAction's generic branch, which gives code 0,
   * that message and a null user; a successful logout goes through successAction, so whatever the
   * server returns replaces and persists as the current user.
   */
  private void logout2(IUserCallback callback) {
    if (userInfo == null) {
      try {
        // accept is declared to throw Exception, which is why it is wrapped here.
        errorAction(callback).accept(new IllegalStateException("未登录"));
      } catch (Exception e) {
        e.printStackTrace();
      }
      return;
    }
    int versionCode = AppUtils.getAppVersionCode(getPackageName());
    String versionName = AppUtils.getAppVersionName(getPackageName());

    // retry(2) resubscribes up to two more times on any error, server HttpExceptions included,
    // before errorAction sees the last one.
    Http.app.appUserLogout(userInfo.userId, userInfo.token, versionName, versionCode, Build.BRAND,
        Build.MODEL, BfUtils.getDeviceId(), getChannel(), Build.VERSION.SDK_INT, deviceToken)
        .map(Http::getData).compose(schedulerTransformer())
        .retry(2L)
        .subscribe(successAction(callback), errorAction(callback));
  }

  /**
   * Login again with a stored id and token, used by refreshUser2; retry(3) allows up to three
   * extra attempts on any error.
   */
  public void userLogin(int userId, String token, IUserCallback callback) {
    int versionCode = AppUtils.getAppVersionCode(getPackageName());
    String versionName = AppUtils.getAppVersionName(getPackageName());
    Http.app.appUserLogin(userId, token, versionName, versionCode, Build.BRAND, Build.MODEL, BfUtils.getDeviceId(), getChannel(), Build.VERSION.SDK_INT, deviceToken)
        .map(Http::getData).compose(schedulerTransformer())
        .retry(3L)
        .subscribe(successAction(callback), errorAction(callback));
  }

  /**
   * Unlike userLogin and logout2, this and the following login and registration requests are not
   * retried, so the first failure reaches errorAction.
   */
  public void accountLogin(String userId, String userToken, IUserCallback callback) {
    int versionCode = AppUtils.getAppVersionCode(getPackageName());
    String versionName = AppUtils.getAppVersionName(getPackageName());
    Http.app.appAccountLogin(versionName, versionCode, Build.BRAND, Build.MODEL, BfUtils.getDeviceId(), getChannel(), userId, userToken, Build.VERSION.SDK_INT, deviceToken).map(Http::getData).compose(schedulerTransformer())
        .subscribe(successAction(callback), errorAction(callback));
  }

  public void phoneLogin2(String phone, String password, IUserCallback callback) {
    int versionCode = AppUtils.getAppVersionCode(getPackageName());
    String versionName = AppUtils.getAppVersionName(getPackageName());
    Http.app.appPhoneLogin(versionName, versionCode, Build.BRAND, Build.MODEL, BfUtils.getDeviceId(), getChannel(), password, phone, Build.VERSION.SDK_INT, deviceToken).map(Http::getData).compose(schedulerTransformer())
        .subscribe(successAction(callback), errorAction(callback));
  }

  private void oauthLogin2(int oauthType, String openId, String openName, String openIcon, String openToken, String token, IUserCallback callback) {
    int versionCode = AppUtils.getAppVersionCode(getPackageName());
    String versionName = AppUtils.getAppVersionName(getPackageName());
    Http.app.appUserOauthLogin(versionName, versionCode, Build.BRAND, Build.MODEL, BfUtils.getDeviceId(), getChannel(), oauthType, openToken, openId, token, openName, openIcon, Build.VERSION.SDK_INT, deviceToken)
        .map(Http::getData).compose(schedulerTransformer())
        .subscribe(successAction(callback), errorAction(callback));
  }

  public void regUser2(String phone, String password, String code, IUserCallback callback) {
    int versionCode = AppUtils.getAppVersionCode(getPackageName());
    String versionName = AppUtils.getAppVersionName(getPackageName());
    Http.app.appUserReg(phone, code, password, versionName, versionCode, Build.BRAND, Build.MODEL, BfUtils.getDeviceId(), getChannel(), Build.VERSION.SDK_INT, deviceToken).map(Http::getData).compose(schedulerTransformer())
        .subscribe(successAction(callback), errorAction(callback));
  }

  /**
   * With nothing stored, this returns without ever calling the callback; otherwise the callback
   * fires twice, once immediately with the stored copy and code 1, and again when the userLogin
   * request completes.
   */
  public void refreshUser2(IUserCallback callback) {
    String s = SPUtils.getInstance("user").getString("info", "");

    if (!TextUtils.isEmpty(s)) {
      final UserJson user = GsonUtils.getGson().fromJson(s, UserJson.class);
      userInfo = user;

      try {
        callback.onResult(1, "服务器成功", userInfo);
      } catch (RemoteException e1) {
        e1.printStackTrace();
      }
    } else {
      return;
    }

    // If the stored JSON parses to null, userInfo stays null and the login again is skipped.
    if (userInfo != null) {
      userLogin(userInfo.userId, userInfo.token, callback);
    }

    if (subscription != null) {
      subscription.dispose();
      subscription = null;
    }
  }

  /**
   * Only an intent whose action equals the IUserService class name gets the binder; any other
   * action gets null.
   */
  @Nullable @Override public IBinder onBind(Intent intent) {
    if (TextUtils.equals(intent.getAction(), IUserService.class.getName())) {
      return binder;
    }
    return null;
  }
}
