/*
 * Holds shared static state for the payment flow: the codes that tag handler messages, the single
 * PayCallback that AlipayHelper's handler notifies, and flags such as weixinOpened that
 * WeixinOpener sets. pay only forwards to AlipayHelper.payV22.
 */
package pay;

import android.app.Activity;

public class PayManager {
    public static final int REQUEST_CODE = 1001;
    public static final int ACTION_PAY = 1;
    public static final int ACTION_AUTH = 2;
    public static final int ACTION_OTHER = 3;

    public interface PayCallback {
        void onSuccess(int bizAction);

        void onFailure(int errorCode, String message);

        void onCancel();

        void onProcessing();
    }

    public static PayCallback callback;

    public static void pay(Activity activity, String payinfo) {
        AlipayHelper.payV22(activity, payinfo);
    }

    public static void setCallback(PayCallback cb) {
        callback = cb;
    }

    /**
     * 是否已成功打开微信
     */
    public static boolean weixinOpened;
    public static boolean authPending;
}
