/*
 * Repository call that posts an SDK user ID and its token as form fields to the bind endpoint and
 * reports the response through an ApiSubscriber.
 */
package app.repository;

import com.mitanor.common.http.response.BaseResponse;

import app.http.callback.ApiSubscriber;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SdkUserRepository extends CommonParamsRepository<SdkUserRepository.SdkUserService> {
    public interface SdkUserService {
        /**
         * 绑定SdkUserId
         *
         * @param sdk_user_id    sdk用户ID
         * @param sdk_user_token sdk对应token值
         */
        @FormUrlEncoded
        @POST("/bind_mitanor_sdk_user")
        Flowable<BaseResponse<Object>> bindSdkUser(@Field("sdk_user_id") String sdk_user_id, @Field("sdk_user_token") String sdk_user_token);
    }

    public void bindSdkUser(String sdk_user_id, String sdk_user_token, ApiSubscriber<Object> callback) {
        // The request comes from the inherited mService proxy and is handed, together with the
        // callback, to the inherited requestFlowable.
        Flowable<BaseResponse<Object>> flowable = mService.bindSdkUser(sdk_user_id, sdk_user_token);
        requestFlowable(flowable, callback);
    }
}
