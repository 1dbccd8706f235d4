/*
 * Base RxJava observer for calls whose items arrive wrapped in BaseResponse, where subclasses
 * override hooks instead of the raw callbacks. On start it checks the network: if none is
 * available it disposes itself and reports code 1002 with a localized message, and otherwise it
 * calls onBegin. Each item goes to onData and completion goes to onFinish. Errors are turned into
 * an ApiException with a code chosen by exception type and passed to showError, which shows a
 * toast by default. onFinish is not called after an error or after the early dispose.
 */
package app.callback2;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mitanor.common.R;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.google.gson.JsonParseException;

import app.util.ToastHelper;

import io.reactivex.observers.DisposableObserver;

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

public class ResponseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    /**
     * Simple name of the runtime subclass, so each anonymous or concrete subclass gets its own
     * tag.
     */
    public final String tag = getClass().getSimpleName();

    public ResponseObserver() {

    }

    /**
     * Single sink for every failure path here, including the no-network case from onStart;
     * override it to replace the default toast.
     */
    public void showError(ApiException e) {
        ToastHelper.showToast(e.getMessage());
    }

    public void onFinish() {

    }

    @Override
    @SuppressLint("MissingPermission")
    public void onStart() {
        super.onStart();
        // The request is refused only when both the general and the Wi-Fi checks report no
        // connection.
        if (!NetworkUtils.isAvailable() && !NetworkUtils.isWifiAvailable()) {//3g4g/wifi同时关闭了
            // Disposing in onStart cuts the subscription before any request is made, so no onNext
            // or onComplete follows.
            if (!this.isDisposed())
                this.dispose();
            showError(new ApiException(Utils.getApp().getResources().getString(R.string.bad_network), 1002));
        } else
            onBegin();
    }

    public void onData(BaseResponse<T> response) {

    }

    public void onBegin() {

    }

    @Override
    public void onNext(BaseResponse<T> value) {
        onData(value);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    /**
     * A null throwable is ignored. The listed exception types get their own codes. Any other
     * throwable is shown with code -1001.
     */
    @Override
    public void onError(Throwable e) {
        if (e != null) {
            if (e instanceof ApiException) {
                // Only the message survives; the original code is replaced by -1001.
                showError(new ApiException(e.getMessage(), -1001));
            } else if (e instanceof HttpException) {
                // Retrofit raises this for HTTP responses outside the success range; it maps to
                // 1005.
                showError(new ApiException(e, 1005));
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                // Refused connections and failed host lookups both map to 1003.
                showError(new ApiException(e, 1003));
            } else if (e instanceof InterruptedIOException) {
                // Socket timeouts are subclasses of InterruptedIOException, so they land here with
                // 1004.
                showError(new ApiException(e, 1004));
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                // Any of the three parsing failures maps to 1001.
                showError(new ApiException(e, 1001));
            } else {
                showError(new ApiException(e, -1001));
            }
        }
    }
}
