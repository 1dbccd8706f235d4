/*
 * Runs the Alipay SDK's pay and auth calls on a new background thread each time, because those
 * calls block, and hands each result map back through one shared static Handler as a Message
 * tagged PayManager.ACTION_PAY or ACTION_AUTH. The handler parses pay results and reports them to
 * whatever PayManager.callback holds when the message arrives. A callback must therefore be set
 * before the result comes back, or the outcome is dropped. Auth results are parsed and checked but
 * go to no callback.
 */
package pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayHelper {

    public static void payV22(final Activity activity, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // rather than the caller's.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = PayManager.ACTION_PAY;
                msg.obj = result;
                getHandler().sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayManager.ACTION_PAY:
                    // The unchecked cast relies on msg.obj being the Map that payV22 posted with
                    // this what-code.
                    PayResultParser result = new PayResultParser((Map<String, String>) msg.obj);
                    String resultInfo = result.getResultInfo();
                    String resultStatus = result.getResultStatus();
                    // Only status "9000" goes to onSuccess. Every other status goes to onFailure
                    // with the status parsed as an int and the SDK's info text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayManager.PayCallback cb = PayManager.callback;
                        // The callback is read when the message is handled, not when pay started,
                        // so a later setCallback decides who is told.
                        if (cb == null) {
                            return;
                        }
                        cb.onSuccess(PayManager.ACTION_PAY);
                    } else {
                        PayManager.PayCallback cb = PayManager.callback;
                        if (cb == null) {
                            return;
                        }
                        cb.onFailure(Integer.valueOf(resultStatus), resultInfo);
                    }
                    break;
                case PayManager.ACTION_AUTH:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(payResult.getResultCode(), "200")) {
                    }
                    break;

                default:
                    break;
            }

        }
    };

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Mirrors payV22 but calls AuthTask.authV2 and tags the message ACTION_AUTH, so the handler
     * parses it with PayResult instead of PayResultParser.
     */
    public static void authV22(final Activity activity, final String authV2Info) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authV2Info, true);
                Message msg = new Message();
                msg.what = PayManager.ACTION_AUTH;
                msg.obj = result;
                getHandler().sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
