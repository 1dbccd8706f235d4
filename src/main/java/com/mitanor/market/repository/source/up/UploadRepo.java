/*
 * Sends file-upload requests to the server at RetrofitFactory.baseUrl: file chunks go up as
 * multipart parts, and merge, delete and file-info calls name a file by its fileName. Every
 * request passes through addRequestHeaders, which adds the app version and channel, device
 * identifiers once the user agreement is accepted, and the stored user's id and token. The
 * subscription made by uploadChunk is held in mDisposable until unDisposable clears it.
 */
package com.mitanor.market.repository.source.up;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.repository.BaseRepository;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.UpResFileInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;
import com.google.gson.Gson;

import app.storage2.SpUtils;

import device.DeviceIdUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import app.prefs.PrefFileNames;

import app.http.callback.ApiSubscriber;

public class UploadRepo extends BaseRepository<UploadRepo.UpService> {
    public UploadRepo() {
        // A new OkHttpClient carries the header interceptor, Gson decodes each body into a
        // BaseResponse, and the RxJava2 adapter lets UpService methods return Flowable.
        Retrofit build = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .addInterceptor(UploadRepo::addRequestHeaders)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(RetrofitFactory.baseUrl)
                .build();

        // Created before any call runs, because uploadChunk adds its subscription to it.
        mDisposable = new CompositeDisposable();
        mService = build.create(UpService.class);
    }

    /**
     * 向请求头添加公共属性
     */
    public static Response addRequestHeaders(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // addHeader appends, so a same-named header already on the original request stays
        // alongside these values.
        requestBuilder
                .addHeader("ver", "1.1")
                .addHeader("clientVerCode", String.valueOf(AppHelper.getAppVersionCode()));
        String channel = ChannelUtils.getChannel();
        // A null or empty channel falls back to "app".
        requestBuilder.addHeader("clientChannel", TextUtils.isEmpty(channel) ? "app" : channel);
        // Device identifiers are sent only when the user agreement flag in the system prefs is
        // true; it defaults to false, so none are sent before it is set, and each id is added only
        // if it is non-empty.
        if (SPUtils.getInstance(PrefFileNames.systemPrefsName)
                .getBoolean("key_user_agreement", false)) {
            String serial = DeviceUtils.getUniqueDeviceId();
            if (!TextUtils.isEmpty(serial))
                requestBuilder.addHeader("serial", serial);
            String widevineId = DeviceIdUtil.getWidevineId();
            if (!TextUtils.isEmpty(widevineId))
                requestBuilder.addHeader("widevine", widevineId);
            String oaid = DeviceIdUtil.getOaid(MyApp.getInstance().getApplicationContext());
            if (!TextUtils.isEmpty(oaid))
                requestBuilder.addHeader("oaid", oaid);
        }
        // The logged-in user is read as JSON from the "userInfo" pref; when it is empty or parses
        // to null, the request goes out without user and token headers.
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            User user = new Gson().fromJson(userInfo, User.class);
            if (user != null) {
                // header() replaces any same-named header, unlike the addHeader calls above, so
                // only one user and one token value is sent.
                requestBuilder
                        .header("user", String.valueOf(user.getUserId()))
                        .header("token", user.getToken());
            }
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

    /**
     * 上传
     */
    public void uploadChunk(Map<String, RequestBody> dataMap,
                            MultipartBody.Part file,
                            ApiSubscriber<UpResFileInfo> callback) {
        // Subscribes the callback directly and keeps it in mDisposable, so unDisposable can cancel
        // a chunk that is still uploading.
        mDisposable.add((mService)
                .uploadChunk(dataMap, file)
                .subscribeWith(callback));
    }

    /**
     * 合并文件
     */
    public void mergeFile(String fileName, ApiSubscriber<UpResFileInfo> callback) {
        // The name goes as the form field fileName to /up/fileMerge.
        requestFlowable(mService.mergeFile(fileName), callback);
    }

    /**
     * 删除文件
     */
    public void deleteFile(String fileName, ApiSubscriber<Object> callback) {
        requestFlowable(mService.deleteFile(fileName), callback);
    }

    /**
     * 获取文件信息
     */
    public void getFileInfo(String packname, String fileName, String fileExt, long fileSize,
                            ApiSubscriber<UpResFileInfo> callback) {
        requestFlowable(mService.getFileInfo(packname, fileName, fileExt,
                fileSize), callback);
    }

    @Override
    public void unDisposable() {
        if (mDisposable != null) {
            // clear() disposes every held subscription but, unlike dispose(), leaves the container
            // usable, so later uploads can still be added to it.
            mDisposable.clear();
        }
    }

    public interface UpService {
        @POST("/up/chunk")
        @Multipart
        Flowable<BaseResponse<UpResFileInfo>> uploadChunk(@PartMap Map<String, RequestBody> dataMap,
                                                          @Part MultipartBody.Part file);

        @FormUrlEncoded
        @POST("/up/fileMerge")
        Flowable<BaseResponse<UpResFileInfo>> mergeFile(@Field("fileName") String fileName);

        @FormUrlEncoded
        @POST("/up/delFile")
        Flowable<BaseResponse<Object>> deleteFile(@Field("fileName") String fileName);

        /**
         * packname is sent under the query key "packge", and fileSize is sent as a decimal number.
         */
        @GET("/up/fileInfo")
        Flowable<BaseResponse<UpResFileInfo>> getFileInfo(@Query("packge") String packname, @Query("fileName") String fileName, @Query("fileExt") String fileExt,
                                                          @Query("fileSize") long fileSize);

    }
}
