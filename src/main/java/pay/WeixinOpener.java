/*
 * Launches Weixin by firing an ACTION_VIEW intent for the given URL and records in
 * PayManager.weixinOpened whether the launch went through.
 */
package pay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mitanor.market.widget.PayLoadingHelper;

import app.storage2.ToastHelper;

public class WeixinOpener {
    public static void openWeixin(Activity activity, String url) {
        // An empty or null URL only dismisses the pay loading indicator and leaves weixinOpened
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            PayLoadingHelper.dismissLoading();
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            // Set only after startActivity returns without throwing.
            PayManager.weixinOpened = true;
        } catch (ActivityNotFoundException e) {
            // When no app handles the URL, the flag reset, loading dismissal and toast run only if
            // the activity is not finishing.
            if (!activity.isFinishing()) {
                PayManager.weixinOpened = false;
                PayLoadingHelper.dismissLoading();
                ToastHelper.showIfNotEmpty("未检测到微信，请安装最新版微信后再试");
            }
        }
    }
}
