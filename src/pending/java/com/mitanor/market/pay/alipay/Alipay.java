/*
 * Runs Alipay's pay and auth SDK calls on new background threads and passes each result map back
 * through a static Handler, which turns pay results into Pay.callback calls. The Handler is
 * created with the no-argument constructor in a static field, so it is tied to the Looper of the
 * thread that first loads this class, and results are delivered on that thread. Auth results are
 * parsed and checked, but no action follows.
 */
package com.mitanor.market.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.mitanor.market.pay.Pay;

import java.util.Map;

public class Alipay {
    @SuppressLint("HandlerLeak")
    private static Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AlipayKey.SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The callback is checked when the result arrives, not when pay started,
                        // so if it has been cleared by then, nobody is told.
                        if(null == Pay.callback) return;
                        Pay.callback.onSucceed(1);

                    } else {
                        if(null == Pay.callback) return;
                        // Every status other than "9000" is reported as an error, with the status
                        // parsed as the error code and the SDK's result text as the message.
                        Pay.callback.onError(Integer.valueOf(resultStatus), resultInfo);
                    }
                    break;
                }
                case AlipayKey.SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断 resultStatus 为 "9000" 且 result_code 为 "200" 为授权成功，授权结果暂不处理
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    public static void pay(final Activity activity, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());

                // handleMessage casts obj back to a Map based on what, so these two fields must
                // stay paired.
                Message msg = new Message();
                msg.what = AlipayKey.SDK_PAY_FLAG;
                msg.obj = result;
                _handler.sendMessage(msg);
            }
        };
        // Each call starts its own thread, so overlapping calls post separate messages that the
        // handler processes in arrival order.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public static void authV2(final Activity activity, final String authInfo) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // The auth result reaches the same handler under SDK_AUTH_FLAG.
                Message msg = new Message();
                msg.what = AlipayKey.SDK_AUTH_FLAG;
                msg.obj = result;
                _handler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
