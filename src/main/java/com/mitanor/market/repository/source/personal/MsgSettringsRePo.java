/*
 * Saves the user's message settings in one form-encoded POST, sending value unchanged as the
 * groups field and reporting the outcome to the caller's ApiSubscriber through the inherited
 * requestFlowable.
 */
package com.mitanor.market.repository.source.personal;

import app.http.callback.ApiSubscriber;
import app.repository.CommonParamsRepository;

import com.mitanor.common.http.response.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class MsgSettringsRePo extends CommonParamsRepository<MsgSettringsRePo.MsgSettringsService> {

    public void updateSettings(String value,
                               ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.updateSettings(value), responseResult);
    }

    public interface MsgSettringsService {

        @FormUrlEncoded
        @POST("/user_setting_edit")
        Flowable<BaseResponse<Object>> updateSettings(@Field("groups") String value);

    }
}
