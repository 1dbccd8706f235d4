/*
 * An RxJava observer for a stream of BaseResponse values that passes each response to onData and
 * normal completion to onFinish. Every Throwable is turned into an ApiException with a numeric
 * code before it reaches onError(ApiException), which by default shows the message as a toast. On
 * start it checks network state first: with no network it disposes itself and reports code 1002
 * without calling onBegin; otherwise onBegin runs. Subclasses override the empty hooks to react to
 * each stage.
 */
package app.http.callback;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.NetworkUtils;
import com.mitanor.common.R;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.google.gson.JsonParseException;

import app.storage2.ToastHelper;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ApiObserver<T> extends DisposableObserver<BaseResponse<T>> {

    /**
     * Holds the simple name of the runtime class, so each subclass gets its own name rather than
     * this class's.
     */
    public final String tag = getClass().getSimpleName();

    @Override
    public void onNext(BaseResponse<T> t) {
        // Every response is handed on as is; nothing here looks at its contents to decide success
        // or failure.
        onData(t);
    }

    public void onFinish() {
    }

    public void onBegin() {
    }

    public void onError(ApiException apiException) {
        // Default error handling only shows a toast; a subclass that overrides this without
        // calling super shows nothing.
        ToastHelper.showIfNotEmpty(apiException.getMessage());
    }

    public void onData(BaseResponse<T> t) {
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onStart() {
        super.onStart();
        // Either check passing counts as a usable network.
        boolean isNetworkOk = NetworkUtils.isAvailable() || NetworkUtils.isConnected();
        if (!isNetworkOk) {
            if (!isDisposed()) {
                // Disposing cuts the stream before it delivers anything, so onComplete and
                // therefore onFinish never run on this path.
                dispose();
            }
            // Code 1002 is produced only here; the message comes from the app's resources through
            // Utils.getApp.
            onError(new ApiException(Utils.getApp().getResources().getString(R.string.bad_network), 1002));
        } else {
            onBegin();
        }
    }

    /**
     * Null is ignored. The codes are: ApiException -1001 (only its message kept), HttpException
     * 1005, ConnectException or UnknownHostException 1003, InterruptedIOException 1004, and the
     * JSON or parse exceptions 1001, and any other error -1001. No stack traces are printed here.
     */
    @Override
    public void onError(Throwable t) {
        // A null error fires no hook at all, so neither onError(ApiException) nor onFinish is
        // called.
        if (t != null) {
            if (t instanceof ApiException) {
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
                    // SocketTimeoutException extends InterruptedIOException, so socket timeouts
                    // land in this branch with 1004.
                    ApiException apiException = new ApiException(t, 1004);
                    onError(apiException);
                } else if (t instanceof JsonParseException
                        || t instanceof JSONException
                        || t instanceof ParseException) {
                    ApiException apiException = new ApiException(t, 1001);
                    onError(apiException);
                } else {
                    ApiException apiException = new ApiException(t, -1001);
                    onError(apiException);
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // onFinish runs only on normal completion, not after an error, so cleanup needed in both
        // cases must also be done in onError.
        onFinish();
    }
}
