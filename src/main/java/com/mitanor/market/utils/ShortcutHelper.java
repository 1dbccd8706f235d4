/*
 * Asks the launcher to pin a home-screen shortcut, from API 26 onward, that fires the given intent
 * and is labelled with the app name and icon bitmap. A centred toast is shown when the request is
 * accepted; on older versions nothing happens.
 */
package com.mitanor.market.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public class ShortcutHelper {
    public static void createDesktopShortcut(Context context, Intent shortcutIntent, int appId, String appName, Bitmap appIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager sm = context.getSystemService(ShortcutManager.class);
            boolean res = false;
            if (sm != null && sm.isRequestPinShortcutSupported()) {
                // The id is "simulator_" plus appId, so repeated requests for the same appId use
                // the same shortcut id.
                ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, "simulator_" + appId);
                builder.setIntent(shortcutIntent);
                builder.setIcon(IconCompat.createWithBitmap(appIcon).toIcon());
                builder.setShortLabel(appName);
                builder.setLongLabel(String.format("%s (PCSX2)", appName));
                // True means the launcher accepted the request, not that the user has confirmed
                // pinning. The callback is null, so the final outcome is never reported back.
                res = sm.requestPinShortcut(builder.build(), null);
            }
            if (res) {
                app.storage2.ToastHelper.showCenter("已添加到桌面");
            }
        }
    }
}
