/*
 * Groups the welfare-page network calls: each public method builds a request through the inherited
 * mService from the nested Retrofit interface and passes it with the caller's subscriber to
 * requestFlowable, except getWelfareWithGifts, which zips the welfare index with the novice coupon
 * response and subscribes itself. Paging methods forward their page, type or sort arguments as
 * query parameters unchanged. Several endpoints carry the urlName:cache header, and
 * claimNoviceCoupons is the only POST.
 */
package com.mitanor.market.repository.source.welfare;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BasePageResponseV12;
import com.mitanor.market.repository.entry.OpenServerInfo;
import com.mitanor.market.repository.entry.WelfareInfo;
import com.mitanor.market.repository.entry.WelfareNewGiftInfo;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;

import annotation.NotNull;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class WelfareRePo extends CommonParamsRepository<WelfareRePo.WelfareRePoService> {
    public void getGiftCards(int page, ApiSubscriber<BasePageResponseV12<List<AppGift>>> responseResult) {
        requestFlowable(mService.requestGiftCards(page), responseResult);
    }

    public void getNewLines(int page, int type, ApiSubscriber<BasePageResponseV12<List<OpenServerInfo>>> responseResult) {
        requestFlowable(mService.requestNewLines(page, type), responseResult);
    }

    public void getWelfareIndex(ApiSubscriber<WelfareInfo> responseResult) {
        // Always sends tab_num 10, the same fixed value getWelfareWithGifts uses, so the two
        // methods issue the same index request only while these values match.
        requestFlowable(mService.requestWelfareIndex(10), responseResult);
    }

    public void getSendCoupons(int page, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.requestSendCoupons(page), responseResult);
    }

    public void getMyGiftCards(int page, ApiSubscriber<BasePageResponseV12<List<AppGift>>> responseResult) {
        requestFlowable(mService.requestMyGiftCards(page), responseResult);
    }

    /**
     * page, subType and sort map one-to-one onto the page, sub_type and sort query parameters.
     */
    public void getNetFlagPage(int page, int subType, int sort, ApiSubscriber<BasePageResponseV12<List<AppJson>>> responseResult) {
        requestFlowable(mService.requestNetFlagPage(page, subType, sort), responseResult);
    }

    public void getOnlineGameClassifies(ApiSubscriber<List<WelfareOnlineGameClassify>> responseResult) {
        requestFlowable(mService.requestOnlineGameClassifies(), responseResult);
    }

    public void getNoviceCoupons(ApiSubscriber<WelfareNewGiftInfo> responseResult) {
        requestFlowable(mService.requestNoviceCoupons(), responseResult);
    }

    /**
     * Combines the welfare index and the novice coupon data into one WelfareInfo result: zip waits
     * for one response from each request, so the subscriber gets a single combined value only
     * after both arrive, and an error from either request ends the combined stream with that
     * error.
     */
    public void getWelfareWithGifts(ApiSubscriber<WelfareInfo> responseResult) {
        // Requests run on the io scheduler and results are delivered on the Android main thread;
        // the subscriber returned by subscribeWith is held by the inherited mDisposable.
        mDisposable.add(Flowable.zip(mService.requestWelfareIndex(10),
                mService.requestNoviceCoupons(),
                new BiFunction<BaseResponse<WelfareInfo>, BaseResponse<WelfareNewGiftInfo>,
                        BaseResponse<WelfareInfo>>() {
                    @Override
                    @NotNull
                    public BaseResponse<WelfareInfo> apply(@NotNull BaseResponse<WelfareInfo> welfareInfoBaseResponse,
                                                           @NotNull BaseResponse<WelfareNewGiftInfo> welfareNewGiftInfoBaseResponse) {
                        WelfareInfo welfareInfo = welfareInfoBaseResponse.getData();
                        WelfareNewGiftInfo welfareNewGiftInfo = welfareNewGiftInfoBaseResponse.getData();

                        // The gift info is attached only when both responses carry data and the
                        // gift list is non-null; for example, a null gift list leaves welfareInfo
                        // exactly as the index response delivered it.
                        if (welfareNewGiftInfo != null && welfareNewGiftInfo.getList() != null) {//新手礼包
                            if (welfareInfo != null) {
                                welfareInfo.setWelfareNewGiftInfo(welfareNewGiftInfo);
                                welfareInfoBaseResponse.setData(welfareInfo);
                            }
                        }

                        // The index response object is always what is returned, so anything the
                        // coupon response carries besides its data is dropped.
                        return welfareInfoBaseResponse;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(responseResult));

    }

    /**
     * Unlike getNoviceCoupons, this sends a POST to claim the coupons and reports the resulting
     * WelfareNewGiftInfo to the subscriber.
     */
    public void claimNoviceCouponsResult(ApiSubscriber<WelfareNewGiftInfo> responseResult) {
        requestFlowable(mService.claimNoviceCoupons(), responseResult);
    }

    /**
     * Endpoints marked urlName:cache get that header attached by Retrofit; its effect is decided
     * by code outside this interface.
     */
    public interface WelfareRePoService {
        @Headers("urlName:cache")
        @GET("/welfare_page_index_v3")
        Flowable<BaseResponse<WelfareInfo>> requestWelfareIndex(@Query("tab_num") int tabNum);

        @GET("/welfare_page_net_flag")
        @Headers("urlName:cache")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> requestNetFlagPage(@Query("page") int index, @Query("sub_type") int subType, @Query("sort") int sort);

        @GET("/welfare_page_card_648")
        Flowable<BaseResponse<BasePageResponseV12<List<AppGift>>>> requestGiftCards(@Query("page") int index);

        @Headers("urlName:cache")
        @GET("/welfare_page_send_coupon ")
        Flowable<BaseResponse<BasePageResponseV12<List<AppJson>>>> requestSendCoupons(@Query("page") int index);

        @GET("/welfare_page_card_648_my")
        Flowable<BaseResponse<BasePageResponseV12<List<AppGift>>>> requestMyGiftCards(@Query("page") int index);

        @GET("/mall_novice_game_coupons")
        Flowable<BaseResponse<WelfareNewGiftInfo>> requestNoviceCoupons();

        /**
         * The sort argument is sent under the query name type, matching what getNewLines passes as
         * type.
         */
        @Headers("urlName:cache")
        @GET("/welfare_page_new_line")
        Flowable<BaseResponse<BasePageResponseV12<List<OpenServerInfo>>>> requestNewLines(@Query("page") int index, @Query("type") int sort);

        @POST("/mall_take_novice_game_coupons")
        Flowable<BaseResponse<WelfareNewGiftInfo>> claimNoviceCoupons();

        @Headers("urlName:cache")
        @GET("/welfare_page_net_flag_types")
        Flowable<BaseResponse<List<WelfareOnlineGameClassify>>> requestOnlineGameClassifies();
    }
}
