/*
 * Adapts a WMAdNativeExpress so the mediation base class can treat it as a template (express) ad.
 * The constructor flags the ad as express, and the view is handed in later through setExpressView.
 * Readiness needs both the wrapped ad and that view. render reports success at once, a won bid
 * sends a win notice to the wrapped ad, and onDestroy releases the wrapped ad on the UI thread.
 */
package adapter.nativead;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.talnobex.appsdkdex.ads.WMAdNativeExpress;
import com.talnobex.common.utils.ThreadUtils;
import com.wm.csj.constants.WMGMAdapterConstant;
import com.wm.csj.utils.AdapterLogUtils;

import adapter.StringDecoder;

import java.util.Map;

/**
 * 穿山甲 模板广告适配
 */
public class ExpressNativeAdAdapter extends MediationCustomNativeAd {

    public static final String TAG = StringDecoder.decode("XNFyqsfttBe");

    public WMAdNativeExpress express;
    public View expressView;

    public ExpressNativeAdAdapter(WMAdNativeExpress express) {
        this.express = express;
        // Marks this instance as the express kind for the base class before any other call.
        this.setExpressAd(true);
    }

    /**
     * Clearing both references makes isReadyCondition report not ready afterwards; an exception
     * from destroy is logged, not propagated.
     */
    private void destroyExpress() {
        try {
            if (express != null) {
                express.destroy();
                express = null;
            }
            expressView = null;
        } catch (Throwable t) {
            AdapterLogUtils.w(TAG, StringDecoder.decode("fyqsftt!eftuspz!gbjm-") + t);
        }
    }

    /**
     * The width and height arguments are ignored; only the view is stored.
     */
    public void setExpressView(View view, int width, int height) {
        this.expressView = view;
    }

    @Override
    public View getExpressView() {
        return expressView;
    }

    /**
     * 广告是否有效
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // All three conditions must hold; for example, a ready express whose view was never set
        // still reports not ready.
        if (express != null && express.isReady() && expressView != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown is handed to ThreadUtils, so express and expressView may still be set for a
        // moment after onDestroy returns.
        ThreadUtils.runOnUIThread(() -> destroyExpress());
    }

    /**
     * 竞价结果回调，竞胜时发送竞胜通知
     *
     * @param isWin    是否竞胜
     * @param cpm      价格
     * @param errCode  错误码
     * @param extraMap 附加信息
     */
    @Override
    public void receiveBidResult(boolean isWin, double cpm, int errCode, Map<String, Object> extraMap) {
        super.receiveBidResult(isWin, cpm, errCode, extraMap);
        try {
            if (isWin) {
                //竞胜
                AdapterLogUtils.release_d(TAG, StringDecoder.decode("fyqsftt!xpo!uijt!cje-qsjdf!jt!") + cpm);
                if (express != null) {
                    // The win notice carries null info, so the cpm reaches only the log; a lost
                    // bid sends nothing to the wrapped ad.
                    express.sendWinNotificationWithInfo(null);
                }
            } else {
                //竞败
                AdapterLogUtils.release_d(TAG, StringDecoder.decode("fyqsftt!mptt!uijt!cje-sfbtpo!") + errCode);
            }
        } catch (Throwable t) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("fyqsftt!sfdfjwf!cje!sftvmu!gbjm-") + t);
        }
    }

    /**
     * 渲染，成功时调用 callRenderSuccess，失败时调用 callRenderFail
     */
    @Override
    public void render() {
        super.render();
        try {
            // Success is reported without checking the view; the failure branch runs only if
            // callRenderSuccess itself throws.
            callRenderSuccess(-1, -2);
        } catch (Throwable e) {
            AdapterLogUtils.e(TAG, StringDecoder.decode("fyqsftt!sfoefs!gbjm-") + e);
            callRenderFail(getExpressView(), WMGMAdapterConstant.LOAD_ERROR, e.getMessage());
        }
    }

}
