/*
 * The Flowable counterpart of ApiObserver, with the same hooks and the same mapping from Throwable
 * to ApiException codes. It differs in three ways: onStart always calls onBegin and checks no
 * network, several error branches print stack traces, and completion cancels the subscription
 * before calling onFinish. Each response goes through onNext to onData, and each error is wrapped
 * and passed to onError(ApiException), which shows a toast by default.
 */
package app.http.callback;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.google.gson.JsonParseException;

import app.storage2.ToastHelper;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiSubscriber<T> extends DisposableSubscriber<BaseResponse<T>> {

    /**
     * Simple name of the runtime class, so each subclass reports its own name.
     */
    public final String tag = getClass().getSimpleName();

    @Override
    public void onNext(BaseResponse<T> t) {
        onData(t);
    }

    public void onFinish() {
    }

    public void onBegin() {
    }

    public void onError(ApiException apiException) {
        // Default reaction is a toast of the message; overriding without super drops it.
        ToastHelper.showIfNotEmpty(apiException.getMessage());
    }

    public void onData(BaseResponse<T> t) {
    }

    @Override
    public void onStart() {
        // DisposableSubscriber's onStart requests Long.MAX_VALUE, so leaving this call out would
        // leave the upstream with no demand and no items would arrive.
        super.onStart();
        onBegin();
    }

    @Override
    public void onError(Throwable t) {
        // A null error triggers no callback, so onFinish is not reached either.
        if (t != null) {
            if (t instanceof ApiException) {
                // Stack traces are printed for ApiException, parse and unexpected errors, but not
                // for HTTP, connection or timeout errors.
                t.printStackTrace();
                ApiException apiException = new ApiException(t.getMessage(), -1001);
                onError(apiException);
            } else {
                if (t instanceof HttpException) {
                    ApiException apiException = new ApiException(t, 1005);
                    onError(apiException);
                } else if (t instanceof ConnectException
                        || t instanceof UnknownHostException) {
                    ApiException apiException = new ApiException(t, 1003);
                    onError(apiException);
                } else if (t instanceof InterruptedIOException) {
                    // Socket timeouts are InterruptedIOException subclasses and get 1004 here.
                    ApiException apiException = new ApiException(t, 1004);
                    onError(apiException);
                } else if (t instanceof JsonParseException
                        || t instanceof JSONException
                        || t instanceof ParseException) {
                    t.printStackTrace();
                    ApiException apiException = new ApiException(t, 1001);
                    onError(apiException);
                } else {
                    t.printStackTrace();
                    ApiException apiException = new ApiException(t, -1001);
                    onError(apiException);
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // The stream has already ended, so cancelling here mainly marks this subscriber as
        // disposed before onFinish runs.
        this.cancel();
        onFinish();
    }
}
