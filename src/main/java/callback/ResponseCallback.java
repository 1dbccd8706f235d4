package callback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

import app.http.callback.ApiSubscriber;

/**
 * ApiSubscriber whose callers name the hooks in several ways: a response reaches onResponse,
 * then onSuccess, then onResult; an error reaches onFailure, then onLoadError, then the toast of
 * ApiSubscriber. Overriding any one of them receives the call.
 */
public class ResponseCallback<T> extends ApiSubscriber<T> {

    @Override
    public void onData(BaseResponse<T> response) {
        onResponse(response);
    }

    public void onResponse(BaseResponse<T> response) {
        onSuccess(response);
    }

    public void onSuccess(BaseResponse<T> response) {
        onResult(response);
    }

    public void onResult(BaseResponse<T> response) {
    }

    @Override
    public void onError(ApiException e) {
        onFailure(e);
    }

    public void onFailure(ApiException e) {
        onLoadError(e);
    }

    public void onLoadError(ApiException e) {
        super.onError(e);
    }
}
