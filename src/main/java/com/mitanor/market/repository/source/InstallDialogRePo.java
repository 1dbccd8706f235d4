/*
 * Sends compatibility feedback to the server as a form-encoded POST. Callers use
 * submitCompatibleFeedback, which builds the Flowable from the Retrofit interface held in mService
 * and passes it, with the callback, to requestFlowable; the callback then receives the String
 * payload of the BaseResponse.
 */
package com.mitanor.market.repository.source;

import app.http.callback.ApiSubscriber;
import com.mitanor.base.repository.BaseRepository;

import com.mitanor.common.http.response.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class InstallDialogRePo extends BaseRepository<InstallDialogRePo.InstallService> {
    public void submitCompatibleFeedback(int androidApi, int appId, String phoneCode, ApiSubscriber<String> callback) {
        requestFlowable(mService.postCompatibleFeedback(androidApi,appId,phoneCode), callback);
    }
    public interface InstallService{
        @POST("/compatible_feedback")
        @FormUrlEncoded
        Flowable<BaseResponse<String>> postCompatibleFeedback(@Field("android_api") int androidApi,@Field("app_id") int appId, @Field("phone_code") String phoneCode);
    }
}
