/*
 * Backs editing an existing sale listing. loadSellGoodsForEdit fetches the current TradingGameInfo
 * by id. updateSellGoods then posts the edited fields, the existing-image parts and any new image
 * parts as one multipart request, which returns the updated TradingGameInfo. Both wrappers hand
 * their Flowable and the caller's subscriber to the inherited requestFlowable.
 */
package com.mitanor.market.repository.source.trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.TradingGameInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public class UpdateSellGoodsRePo extends CommonParamsRepository<UpdateSellGoodsRePo.UpdateSellGoodsService> {
    /**
     * Relative paths, resolved against the base URL's path rather than its host root.
     */
    public interface UpdateSellGoodsService {

        /**
         * 发布出售编辑
         */
        @GET("accout_sell_edit")
        Flowable<BaseResponse<TradingGameInfo>> loadSellGoodsForEdit(@Query("id") int id);

        /**
         * 修改卖号
         *
         * @param oldImg 已有图片
         * @param img    新图片
         */
        @Multipart
        @POST("accout_sell_update")
        Flowable<BaseResponse<TradingGameInfo>> updateSellGoods(@PartMap Map<String, RequestBody> params,
                                                                @Part("old_image[]") List<RequestBody> oldImg,
                                                                @Part List<MultipartBody.Part> img);
    }

    /**
     * The id is an int query on a GET, with no local check before sending.
     */
    public void loadSellGoodsForEdit(int id, final ApiSubscriber<TradingGameInfo> responseResult) {
        requestFlowable(mService.loadSellGoodsForEdit(id), responseResult);
    }

    /**
     * Each RequestBody in oldImgs becomes its own part named old_image[], in list order, while
     * each MultipartBody.Part in imgs keeps the name and filename it already carries.
     */
    public void updateSellGoods(Map<String, RequestBody> params, List<RequestBody> oldImgs, List<MultipartBody.Part> imgs,
                                final ApiSubscriber<TradingGameInfo> responseResult) {
        // Empty image lists add no parts; the body stays non-empty as long as params has at least
        // one entry.
        requestFlowable(mService.updateSellGoods(params, oldImgs, imgs), responseResult);
    }
}
