/*
 * Exposes the account recycle, redeem and purchase-record endpoints as callback methods. Each
 * wrapper builds a Flowable from AccountRecycleService through the inherited mService. It then
 * hands that Flowable, with the caller's ApiSubscriber, to requestFlowable. The paged lists (sys,
 * recycle, redeem and buy) use BasePageResponseV12, while loadPageList and loadRedeemable take no
 * page and return a plain List. The four mutations (two deletes, recycle and redeem) are
 * form-encoded POSTs typed as Object, so their outcome shows only through the subscriber.
 */
package com.mitanor.market.repository.source.trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AccountBuyRecordInfo;
import com.mitanor.market.repository.entry.AccountDetailInfo;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.repository.entry.BasePageResponseV12;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * mService, inherited from the base class, is used as an AccountRecycleService by every wrapper
 * below.
 */
public class AccountRecycleRePo extends CommonParamsRepository<AccountRecycleRePo.AccountRecycleService> {
    /**
     * All paths start with a slash and resolve from the base URL's host root, unlike the unslashed
     * paths in AttentionRePo, DynamicRePo and other trading repositories.
     */
    public interface AccountRecycleService {

        /**
         * 账号回收商系统账号详情
         */
        @GET("/account_sys_detail")
        Flowable<BaseResponse<AccountDetailInfo>> loadSysDetail(@Query("id") long id);

        /**
         * 回收商页面列表
         */
        @GET("/account_page_list")
        Flowable<BaseResponse<List<AccountRecycleInfo>>> loadPageList();

        /**
         * 账号回收商系统账号列表
         */
        @GET("/account_sys_list")
        Flowable<BaseResponse<BasePageResponseV12<List<AccountRecycleInfo>>>> loadSysList(@Query("page") int page, @Query("game_name") String gameName, @Query("sort") int sort);

        /**
         * 用户回收列表
         */
        @GET("/account_user_recycle_list")
        Flowable<BaseResponse<BasePageResponseV12<List<AccountRecycleInfo>>>> loadRecycleList(@Query("page") int page);

        /**
         * 用户可回购的列表
         */
        @GET("/account_user_can_redeem")
        Flowable<BaseResponse<List<AccountRecycleInfo>>> loadRedeemable();

        /**
         * 删除回收订单
         */
        @FormUrlEncoded
        @POST("/account_order_del")
        Flowable<BaseResponse<Object>> deleteOrder(@Field("id") long id);

        /**
         * 用户购买列表 删除
         */
        @FormUrlEncoded
        @POST("/account_user_buy_del")
        Flowable<BaseResponse<Object>> deleteBuyRecord(@Field("order_id") String orderId);

        /**
         * 用户回购列表
         */
        @GET("/account_user_redeem_list")
        Flowable<BaseResponse<BasePageResponseV12<List<AccountRecycleInfo>>>> loadRedeemList(@Query("page") int page);

        /**
         * 用户回收管理-回收
         */
        @FormUrlEncoded
        @POST("/account_order_recycle")
        Flowable<BaseResponse<Object>> recycleOrder(@Field("id") long id, @Field("password") String accountPwd);

        /**
         * 用户回收管理-回购
         */
        @FormUrlEncoded
        @POST("/account_order_redeem")
        Flowable<BaseResponse<Object>> redeemOrder(@Field("id") long id);

        /**
         * 用户购买列表
         */
        @GET("/account_user_buy_list")
        Flowable<BaseResponse<BasePageResponseV12<List<AccountBuyRecordInfo>>>> loadBuyList(@Query("page") int page);
    }

    /**
     * The id is a long here, while the sell-record repository uses int ids, so keep the wrapper
     * and service types aligned.
     */
    public void loadSysDetail(long id, final ApiSubscriber<AccountDetailInfo> responseResult) {
        requestFlowable(mService.loadSysDetail(id), responseResult);
    }

    /**
     * Takes no paging argument; the whole list arrives in one response.
     */
    public void loadPageList(final ApiSubscriber<List<AccountRecycleInfo>> responseResult) {
        requestFlowable(mService.loadPageList(), responseResult);
    }

    /**
     * gameName is a String query, so under Retrofit's query rules a null name is left out and only
     * page and sort are sent.
     */
    public void loadSysList(int page, String gameName, int sort, final ApiSubscriber<BasePageResponseV12<List<AccountRecycleInfo>>> responseResult) {
        requestFlowable(mService.loadSysList(page, gameName, sort), responseResult);
    }

    /**
     * Paged through BasePageResponseV12, like loadSysList, loadRedeemList and loadBuyList.
     */
    public void loadRecycleList(int page, final ApiSubscriber<BasePageResponseV12<List<AccountRecycleInfo>>> responseResult) {
        requestFlowable(mService.loadRecycleList(page), responseResult);
    }

    /**
     * Like loadPageList, this has no page argument and yields a bare List.
     */
    public void loadRedeemable(final ApiSubscriber<List<AccountRecycleInfo>> responseResult) {
        requestFlowable(mService.loadRedeemable(), responseResult);
    }

    /**
     * Posts the long id as the form field id, while deleteBuyRecord keys on a String order_id
     * instead.
     */
    public void deleteOrder(long id, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteOrder(id), responseResult);
    }

    /**
     * The parameter is called id, but it travels as the order_id form field and is a String, not a
     * long.
     */
    public void deleteBuyRecord(String id, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.deleteBuyRecord(id), responseResult);
    }

    public void loadRedeemList(int page, final ApiSubscriber<BasePageResponseV12<List<AccountRecycleInfo>>> responseResult) {
        requestFlowable(mService.loadRedeemList(page), responseResult);
    }

    /**
     * accountPwd is sent unchanged as the password form field in the POST body, not in the URL.
     */
    public void recycleOrder(long id, String accountPwd, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.recycleOrder(id, accountPwd), responseResult);
    }

    /**
     * Only the id is sent to redeem, whereas recycleOrder also needs a password.
     */
    public void redeemOrder(long id, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.redeemOrder(id), responseResult);
    }

    /**
     * The only list here whose items are AccountBuyRecordInfo rather than AccountRecycleInfo.
     */
    public void loadBuyList(int page, final ApiSubscriber<BasePageResponseV12<List<AccountBuyRecordInfo>>> responseResult) {
        requestFlowable(mService.loadBuyList(page), responseResult);
    }
}
