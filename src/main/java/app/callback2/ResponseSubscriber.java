/*
 * Backpressured Flowable counterpart of the observer, with the same hooks and the same mapping of
 * exception types to codes. Unlike the observer, onStart calls onBegin with no network check, and
 * onComplete cancels the subscription before calling onFinish. ApiException, parse errors and
 * unmatched errors also print their stack trace before showError runs.
 */
package app.callback2;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.google.gson.JsonParseException;

import app.util.ToastHelper;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Rx订阅观察者（只需要指定泛型即可自动封装父类的回调和其中的相应数据）
 * 加载时 onBegin
 * 结束时 onFinish(onComplete 时调用)
 * 异常时 showError
 * 当有对象被订阅后会自动调用此订阅者方法
 */

public class ResponseSubscriber<T> extends DisposableSubscriber<BaseResponse<T>> {
    public final String tag = getClass().getSimpleName();

    public ResponseSubscriber() {

    }

    public void showError(ApiException e) {
        ToastHelper.showToast(e.getMessage());
    }

    public void onFinish() {

    }


    public void onData(BaseResponse<T> response) {

    }

    @Override
    public void onStart() {
        // The inherited onStart requests unbounded demand from upstream; leaving it out would
        // leave the Flowable waiting with no items delivered.
        super.onStart();
        onBegin();
    }

    public void onBegin() {

    }

    @Override
    public void onNext(BaseResponse<T> value) {
        onData(value);
    }

    @Override
    public void onComplete() {
        // Cancelling first marks this subscriber as disposed, so isDisposed reads true inside
        // onFinish.
        cancel();
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            if (e instanceof ApiException) {
                e.printStackTrace();
                // The printed trace keeps the original details, while the shown exception keeps
                // only the message with code -1001.
                showError(new ApiException(e.getMessage(), -1001));
            } else if (e instanceof HttpException) {
                showError(new ApiException(e, 1005));
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                showError(new ApiException(e, 1003));
            } else if (e instanceof InterruptedIOException) {
                showError(new ApiException(e, 1004));
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                e.printStackTrace();
                showError(new ApiException(e, 1001));
            } else {
                //其它错误
                e.printStackTrace();
                showError(new ApiException(e, -1001));
            }
        }
    }
}
