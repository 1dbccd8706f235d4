/*
 * Backs the home selection feed. getChoicenessApps fetches a page of selected apps and, on page 2
 * only, merges a second recall list into the same result. The other methods fetch speed packages
 * or log clicks. Each public method first creates mService through RetrofitFactory if it is still
 * null, so this repository can run without a prepared service.
 */
package com.mitanor.market.repository.source.home;

import app.repository.CommonParamsRepository;

import android.text.TextUtils;

import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.choiceness.HomeLatestAppInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.ChannelUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import annotation.NotNull;

import app.http.callback.ApiSubscriber;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

// 首页精选接口
public class HomeChoicenessRePo extends CommonParamsRepository<HomeChoicenessRePo.ChoicenessService> {

    /**
     * Page 2 runs two requests in parallel and combines them; every other page is a single request
     * routed through requestFlowable.
     */
    public void getChoicenessApps(int page, ApiSubscriber<List<HomeLatestAppInfo>> responseResult) {
        if (mService == null) {
            // init receives the repository's common parameters and their location before
            // createService, so requests from this service carry those shared parameters.
            mService = RetrofitFactory.getInstance().init(bindCommonParamsLocation(), bindCommonParams())
                    .createService(ChoicenessService.class);
        }
        // The version code and the channel are sent with every selection request; an empty or null
        // channel is replaced with the literal app.
        int versionCode = AppHelper.getAppVersionCode();
        String channel = ChannelUtils.getChannel();
        if (TextUtils.isEmpty(channel)) channel = "app";
        // Flowable.zip waits for one emission from each source and emits the combined result only
        // when both succeed; if either request errors, the whole result errors and nothing is
        // delivered.
        if (page == 2) {
            // 第二页合并精选数据与推荐召回数据
            mDisposable.add(Flowable.zip(
                    mService.getChoicenessApps(2, 10, versionCode, channel),
                    mService.getRecallApps(page),
                    new BiFunction<BaseResponse<List<HomeLatestAppInfo>>, BaseResponse<List<HomeLatestAppInfo>>, BaseResponse<List<HomeLatestAppInfo>>>() {
                        // The first response object is reused as the result, so its code, message
                        // and other fields are kept, and those of the recall response are dropped.
                        @Override
                        @NotNull
                        public BaseResponse<List<HomeLatestAppInfo>> apply(@NotNull BaseResponse<List<HomeLatestAppInfo>> listBaseResponse, @NotNull BaseResponse<List<HomeLatestAppInfo>> listBaseResponse2) {
                            // A null list from either side is treated as empty, so the merge never
                            // fails on null data.
                            List<HomeLatestAppInfo> listApps = listBaseResponse.getData();
                            if (listApps == null) listApps = new ArrayList<>();
                            List<HomeLatestAppInfo> listRecommendApps = listBaseResponse2.getData();
                            if (listRecommendApps == null) listRecommendApps = new ArrayList<>();
                            // Recall items are appended after the selected items in place. For
                            // example, 10 selected plus 5 recall items gives 15 items, with the
                            // selected ones first.
                            listApps.addAll(listRecommendApps);
                            listBaseResponse.setData(listApps);
                            return listBaseResponse;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(responseResult));
        } else {
            // Every page other than 2 uses a fixed tab value of 10, the same value the page 2
            // request sends.
            requestFlowable(
                    mService.getChoicenessApps(page, 10, versionCode, channel),
                    responseResult);
        }
    }

    /**
     * appIds goes as the apps form field of a POST, and the reply is a list of AppJsonMultiVer.
     */
    public void getSpeedPackages(String appIds, ApiSubscriber<List<AppJsonMultiVer>> responseResult) {
        if (mService == null)
            mService = RetrofitFactory.getInstance().init(bindCommonParamsLocation(), bindCommonParams())
                    .createService(ChoicenessService.class);
        requestFlowable(
                mService.getSpeedPackages(appIds),
                responseResult);
    }

    /**
     * Sends the app id as the app_id form field; the reply payload is untyped.
     */
    public void logRecommendAppClick(String appId, ApiSubscriber<Object> responseResult) {
        if (mService == null)
            mService = RetrofitFactory.getInstance().init(bindCommonParamsLocation(), bindCommonParams())
                    .createService(ChoicenessService.class);
        requestFlowable(
                mService.logRecommendAppClick(appId),
                responseResult);
    }

    /**
     * Sends the id as turn_id, and always sends the fixed string app as turn_type.
     */
    public void logTurnAppClick(String id, ApiSubscriber<Object> responseResult) {
        if (mService == null)
            mService = RetrofitFactory.getInstance().init(bindCommonParamsLocation(), bindCommonParams())
                    .createService(ChoicenessService.class);
        requestFlowable(
                mService.logTurnAppClick(id, "app"),
                responseResult);
    }

    /**
     * Only the selection endpoint sends the header urlName: cache; the recall, speed-package and
     * logging calls do not.
     */
    public interface ChoicenessService {
        /**
         * 精选
         *
         * @return 应用
         */
        @GET("/page_selected_index_v12")
        @Headers("urlName:cache")
        Flowable<BaseResponse<List<HomeLatestAppInfo>>> getChoicenessApps(@Query("page") int page, @Query("tab") int tab, @Query("vercode") int vercode, @Query("channel") String channel);

        /**
         * Takes only a page number, with no version or channel, and returns the same
         * HomeLatestAppInfo list type as the selection call so the two can be zipped.
         */
        @GET("/airec_get_recall_v1")
        Flowable<BaseResponse<List<HomeLatestAppInfo>>> getRecallApps(@Query("page") int page);

        /**
         * 加速包
         */
        @POST("/detail_speed_packges_v2")
        @FormUrlEncoded
        Flowable<BaseResponse<List<AppJsonMultiVer>>> getSpeedPackages(@Field("apps") String appIds);

        // 记录系统推荐点击率
        @POST("/log_sys_recommend_app_click")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> logRecommendAppClick(@Field("app_id") String appId);

        //首页轮播点击统计
        @POST("/log_turn_app_index_click")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> logTurnAppClick(@Field("turn_id") String id, @Field("turn_type") String type);

    }
}
