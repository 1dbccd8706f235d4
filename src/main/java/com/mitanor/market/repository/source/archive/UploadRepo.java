/*
 * Uploads cloud archives and single resource files through a Retrofit service that this class
 * builds for itself rather than leaving to the parent repository. The constructor collects a fixed
 * version, the app version code, the distribution channel and any user saved in shared preferences
 * on a header interceptor, then creates the service over an OkHttp client with its own timeouts.
 * Each public method builds a multipart Flowable and hands it, with the caller's ApiSubscriber, to
 * the inherited requestFlowable; Retrofit sends the request only when that Flowable is subscribed.
 */
package com.mitanor.market.repository.source.archive;

import app.repository.CommonParamsRepository;

import android.text.TextUtils;

import app.http.callback.ApiSubscriber;

import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.BaseHttpInterceptor;
import com.mitanor.common.http.interceptor.HeaderInterceptor;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;
import com.google.gson.Gson;

import app.storage2.SpUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * source层仅负责数据的获取，不负责数据的处理
 */
public class UploadRepo extends CommonParamsRepository<UploadRepo.UploadService> {
    /**
     * Timeouts are in seconds because TimeUnit.SECONDS is used below: 5 s to connect, 60 s between
     * reads and 15 s between writes.
     */
    public final static int CONNECT_TIMEOUT = 5;
    public final static int READ_TIMEOUT = 60;
    public final static int WRITE_TIMEOUT = 15;

    public UploadRepo() {
        mDisposable = new CompositeDisposable();
        final BaseHttpInterceptor.Builder builder = new HeaderInterceptor.Builder();
        builder.put("ver", "1.1");
        builder.putInt("clientVerCode", AppHelper.getAppVersionCode());
        String channel = ChannelUtils.getChannel();
        // TextUtils.isEmpty treats both null and "" as empty, so an unknown channel is sent as
        // app.
        channel = TextUtils.isEmpty(channel) ? "app" : channel;
        builder.put("clientChannel", channel);

        // The stored user is read only here, once per instance. With no saved string, or JSON that
        // decodes to null, the user and token entries are left out. A string Gson cannot parse
        // throws out of the constructor.
        String userInfo = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userInfo)) {
            User user = new Gson().fromJson(userInfo, User.class);
            if (user != null) {
                builder.putInt("user", user.getUserId());
                builder.put("token", user.getToken());
            }
        }

        // OkhttpClient配置
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(builder.build2());
        // The paths in UploadService start with a slash, so Retrofit resolves them from the host
        // root of RetrofitFactory.baseUrl and drops any path segment the base URL has.
        mService = new Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(RetrofitFactory.baseUrl)
                .build().create(UploadService.class);
    }

    public interface UploadService {
        /**
         * Each map key becomes the name of a text part, and the file parts follow in list order. A
         * null value inside the map makes Retrofit fail the request.
         */
        @Multipart
        @POST("/yun_create")
        Flowable<BaseResponse<ArchiveInfo>> createArchive(@PartMap Map<String, RequestBody> archive, @Part List<MultipartBody.Part> archiveFiles);

        /**
         * The part carries no name here, so the caller's MultipartBody.Part must already hold its
         * own form name and filename.
         */
        @Multipart
        @POST("/user_upload_res")
        Flowable<BaseResponse<Object>> uploadResource(@Part MultipartBody.Part file);
    }

    /**
     * 创建云存档
     *
     * @param paramsMap      存档参数
     * @param files          存档文件
     * @param responseResult 回调
     */
    public void uploadArchive(Map<String, RequestBody> paramsMap, List<MultipartBody.Part> files,
                              ApiSubscriber<ArchiveInfo> responseResult) {
        // The Flowable is cold, so calling this twice sends two separate archive uploads.
        requestFlowable(mService.createArchive(paramsMap, files), responseResult);
    }

    /**
     * 上传资源文件
     *
     * @param files          资源文件
     * @param responseResult 回调
     */
    public void uploadFile(MultipartBody.Part files, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.uploadResource(files), responseResult);
    }
}
