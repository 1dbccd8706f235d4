/*
 * Posts an SDK user id and token as form fields to the bind endpoint. The reply arrives through
 * the given subscriber, and the parent adds the shared parameters.
 */
package app.repository;

import app.http.callback.ApiSubscriber;
import com.mitanor.common.http.response.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SdkBindRepository extends CommonParamsRepository<SdkBindRepository.SdkBindService> {
    public interface SdkBindService {

        @POST("/bind_mitanor_sdk_user")
        @FormUrlEncoded
        Flowable<BaseResponse<Object>> bindSdkUser(@Field("sdk_user_id") String sdkUserId, @Field("sdk_user_token") String sdkUserToken);
    }

    public void bindSdkUser(String sdkUserId, String sdkUserToken, ApiSubscriber<Object> responseResult) {
        requestFlowable(mService.bindSdkUser(sdkUserId, sdkUserToken), responseResult);
    }
}
