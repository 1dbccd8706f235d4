/*
 * Builds and holds the shared IAppService client and the current user, and reports failed
 * responses to the analytics agent. init must run first: it stores the context for StateCode and
 * creates a client with no interceptor. setUser then stores the user, posts EventUser and rebuilds
 * app with an interceptor. Outside login, registration and oauth URLs, that interceptor first
 * makes sure a user exists, from saved preferences or by guest registration, and then stamps user
 * and token headers on the request. The reportError overloads return their input unchanged, so
 * they can sit inside an Observable map.
 */
package com.mitanor.market.storage.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.mitanor.market.Mitanor;
import com.mitanor.market.domain.event.EventUser;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.domain.model.UserModel;
import com.mitanor.market.storage.data.Code;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.storage.data.Paginate;
import com.mitanor.market.util.Phone;
import com.mitanor.market.util.Sp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Service {

    /**
     * Reassigned by init and by every setUser call. Read it fresh to get the client that carries
     * the current user's headers.
     */
    public static IAppService app;
    /**
     * Read by the interceptor on every request. check treats a non-null value with non-null json
     * as a held user.
     */
    public static UserModel user;

    public static void init(Context context) {
        StateCode.setCxt(context);
        app = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.appstore.example/")
                .build()
                .create(IAppService.class);
    }

    public static void setUser(UserModel user) {
        Service.user = user;
        // Posted before app is rebuilt. Each call also builds a new OkHttpClient and Retrofit
        // instance.
        EventBus.getDefault().post(new EventUser());
        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    // Matching is by substring of the whole URL string. So login, phone/login, reg
                    // and oauth skip check, and so would any other URL containing those letters,
                    // such as a query value holding "reg".
                    if (!(original.url().toString().contains("login") || original.url().toString().contains("reg") || original.url().toString().contains("oauth"))) {
                        // check may start guest registration asynchronously; this request goes on
                        // without waiting for it.
                        check(Service.user);
                    }
                    return sendHttp(original, chain);
                })
                .build();
        app = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl("https://api.appstore.example/")
                .build()
                .create(IAppService.class);
    }

    /**
     * Adds user and token headers; header() replaces any existing values of the same name. On an
     * I/O failure it logs the error and rethrows it to the HTTP client.
     */
    private static Response sendHttp(Request original, Interceptor.Chain chain) throws IOException {
        Response response;
        Request request = original.newBuilder()
                .header("user", "" + user.json.userId)
                .header("token", user.json.token)
                .method(original.method(), original.body())
                .build();
        try {
            response = chain.proceed(request);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Logger.e(e.toString());
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e(e.toString());
            throw e;
        }
        // The response is returned unchanged either way, so reporting never alters what the caller
        // receives.
        response = reportError(response, original);
        return response;
    }

    private static Response reportError(Response response, Request original) {
        // Any status other than 200 counts, so 201 or 304 are reported too.
        if (response != null && response.code() != HttpURLConnection.HTTP_OK) {
            MobclickAgent.reportError(Mitanor.context, "Http error====> “ 地址==>" + original.url().toString() + " response状态码==>" + response.code());
        }
        return response;
    }

    /**
     * Server success for Data is code 1, and any other code is reported with rule as the address.
     * For example, rule "reg" with code 0 logs "reg" and 0.
     */
    public static <T> Data<T> reportError(String rule, Data<T> data) {
        if (data.code != 1) {
            MobclickAgent.reportError(Mitanor.context, "Http error====> “ 地址==>" + rule + " json状态码==>" + data.code);
        }
        return data;
    }

    public static <T> Paginate<T> reportError(String rule, Paginate<T> data) {
        if (data.code != 1) {
            MobclickAgent.reportError(Mitanor.context, "Http error====> “ 地址==>" + rule + " json状态码==>" + data.code);
        }
        return data;
    }

    /**
     * Unlike the Data and Paginate overloads, a Code is compared with 200, so a Code carrying 1 is
     * reported.
     */
    public static Code reportError(String rule, Code data) {
        int code = data.code;
        if (code != HttpURLConnection.HTTP_OK) {
            MobclickAgent.reportError(Mitanor.context, "Http error====> “ 地址==>" + rule + " response状态码==>" + code);
        }
        return data;
    }

    private static void check(UserModel userModel) {
        // Acts only when no user, or no user json, is held.
        if (user == null || user.json == null) {
            InfoJson.User userJson = getLocalUser();
            if (userJson != null) {
                Mitanor.user = new UserModel(userJson);
                // setUser assigns Service.user at once. sendHttp, which runs right after check,
                // therefore already stamps the restored user's headers.
                setUser(Mitanor.user);
            } else {
                int vercode = Phone.getVersionCode(Mitanor.context);
                String ver = Phone.getVersionName(Mitanor.context);
                // Registration goes through app, possibly the intercepted client. Its URL contains
                // "reg", so it skips check and does not trigger another registration.
                app.guestReg(Build.BRAND, Build.MODEL
                        , Build.SERIAL, getChannel(Mitanor.context)
                        , Locale.getDefault().getCountry(), Locale.getDefault().getLanguage(), ver, vercode)
                        .map(data -> reportError("reg", data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            if (data.code == 1) {
                                Mitanor.user = new UserModel(data.data);
                                // Saves the user as JSON under user/info, which getLocalUser reads
                                // on later checks, before installing it through setUser.
                                Sp.setString("user", "info", new Gson().toJson(data.data));
                                setUser(Mitanor.user);
                            } else {
                                // A non-1 code is reported with the device brand, model and
                                // serial.
                                MobclickAgent.reportError(Mitanor.context, "创建用户失败." + "品牌:" + Build.BRAND + ",型号:" + Build.MODEL + ",序列号:" + Build.SERIAL);
                            }
                        }, t -> {
                            MobclickAgent.reportError(Mitanor.context, "发生致命错误,用户创建失败:%s" + t.toString());
                        });
            }
        }
    }

    private static InfoJson.User getLocalUser() {
        InfoJson.User localUser = null;
        try {
            Gson gson = new Gson();
            // A malformed stored string throws JsonSyntaxException, which is swallowed. The method
            // then returns null and check falls back to guest registration.
            localUser = gson.fromJson(Sp.getString("user", "info"), InfoJson.User.class);
        } catch (JsonSyntaxException e) {

        }
        return localUser;
    }

    public static String getChannel(Context mContext) {
        String channel = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // Any exception, including a missing package or an absent meta-data bundle, is caught
            // and yields null, which guestReg then sends as the channel.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }
}
