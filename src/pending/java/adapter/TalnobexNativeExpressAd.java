/*
 * Wraps a third-party express ad, whose view is rendered elsewhere, for the mediation bridge. The
 * caller supplies the rendered view and its size through setExpressView, and readiness needs both
 * the ad object and that view. render reports success at once with -1 and -2 as its arguments. A
 * won bid is forwarded to the ad as a win notification, and destruction is posted to the UI thread
 * to release the ad and drop the view.
 */
package adapter;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.talnobex.appsdkdex.ads.WMAdNativeExpress;
import com.talnobex.common.utils.ThreadUtils;
import com.wm.csj.constants.WMGMAdapterConstant;
import com.wm.csj.utils.AdapterLogUtils;

import java.util.Map;

import codec.StringCodec;

public class TalnobexNativeExpressAd extends MediationCustomNativeAd {

    public static final String TAG = StringCodec.decode("", "");
    public WMAdNativeExpress expressAd;
    public View expressView;
    public int height;
    public int width;

    public TalnobexNativeExpressAd(WMAdNativeExpress expressAd) {
        super();
        this.expressAd = expressAd;
        // Flags this ad as express to the mediation base class.
        this.setExpressAd(true);
    }

    /**
     * Runs on the UI thread from onDestroy. Nulling the ad after destroy turns a repeated call
     * into a no-op, and any exception is only logged.
     */
    private void destroyAd() {
        try {
            if (this.expressAd != null) {
                this.expressAd.destroy();
                this.expressAd = null;
            }

            this.expressView = null;
        } catch (Throwable e) {
            AdapterLogUtils.w(TAG, StringCodec.decode("", "") + e);
        }
    }

    public void setExpressView(View view, int width, int height) {
        this.expressView = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public View getExpressView() {
        return this.expressView;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // A view set through setExpressView is required, so the ad reports not ready until the
        // caller supplies it and again after destroyAd clears both fields.
        if (this.expressAd != null && this.expressView != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base class cleanup runs synchronously first; the release of the ad and view is
        // posted to the UI thread.
        ThreadUtils.runOnUIThread(() -> destroyAd());
    }

    @Override
    public void receiveBidResult(boolean win, double price, int lossReason, Map extra) {
        super.receiveBidResult(win, price, lossReason, extra);
        try {
            if (win) {
                AdapterLogUtils.release_w(TAG, StringCodec.decode("", "") + price);
                if (this.expressAd != null) {
                    // Only a win is forwarded to the ad, with no extra info; a loss is only logged
                    // with its reason code.
                    this.expressAd.sendWinNotificationWithInfo(null);
                }
            } else {
                AdapterLogUtils.release_w(TAG, StringCodec.decode("", "") + lossReason);
            }
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringCodec.decode("", "") + e);
        }
    }

    @Override
    public void render() {
        super.render();
        try {
            this.callRenderSuccess(-1f, -2f);
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringCodec.decode("", "") + e);
            // On failure, the current express view, which may be null, and the exception message
            // go to the failure callback.
            this.callRenderFail(this.getExpressView(), WMGMAdapterConstant.LOAD_ERROR, e.getMessage());
        }

    }
}
