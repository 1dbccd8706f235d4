/*
 * Backs publishing an account for sale. sendCode calls auth_send_code with a phone and a type, and
 * submitSellCount posts the listing as a multipart form of text fields and image parts. Both
 * wrappers pass their Flowable, with the caller's subscriber, to the inherited requestFlowable.
 */
package com.mitanor.market.repository.source.trading;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;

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

public class SellAccountRePo extends CommonParamsRepository<SellAccountRePo.SellAccountService> {

    public interface SellAccountService {

        /**
         * phone and type are String queries, so a null one is left out of the URL; the leading
         * slash resolves the path from the host root.
         */
        @GET("/auth_send_code")
        Flowable<BaseResponse<Object>> sendCode(@Query("phone") String phone, @Query("type") String type);

        /**
         * 发布卖号
         */
        @Multipart
        @POST("/accout_sellCount")
        Flowable<BaseResponse<Object>> submitSellCount(@PartMap Map<String, RequestBody> params,
                                                       @Part List<MultipartBody.Part> img);
    }


    /**
     * Both values are forwarded unchanged; no phone format check happens here.
     */
    public void sendCode(String phone, String type, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.sendCode(phone, type), responseResult);
    }


    /**
     * params supplies the named text parts and imgs the file parts in order; if both are empty
     * OkHttp refuses to build a multipart body with no parts.
     */
    public void submitSellCount(Map<String, RequestBody> params, List<MultipartBody.Part> imgs, final ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.submitSellCount(params, imgs), responseResult);
    }
}
