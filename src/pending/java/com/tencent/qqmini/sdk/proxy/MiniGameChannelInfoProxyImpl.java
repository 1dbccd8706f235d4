/*
 * Answers the mini-game runtime's channel queries: app icon, name and version are read from the
 * host app through AppUtils, and the other answers are fixed values.
 */
package com.tencent.qqmini.sdk.proxy;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.qqmini.minigame.external.proxy.IMiniGameChannelInfoProxy;
import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;

import java.util.Map;

/**
 * desc: 小游戏渠道接入信息管理
 */
public class MiniGameChannelInfoProxyImpl extends IMiniGameChannelInfoProxy {

    @Override
    public Drawable getAppIcon() {
        return AppUtils.getAppIcon();
    }

    @Override
    public String getAppName() {
        return AppUtils.getAppName();
    }

    @Override
    public String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    @Override
    public String getPlatformId() {
        // Returned unchanged for every call; the same holds for getAmsAppId below.
        return "YOUR_PLATFORM_ID";
    }

    @Override
    public String getAmsAppId() {
        return "YOUR_AMS_APP_ID";
    }

    @Override
    public Map<String, String> getExtInfo() {
        // Returns null, not an empty map, so any reader of this result must check for null before
        // iterating.
        return null;
    }

    @Override
    public boolean onCapsuleButtonCloseClick(IMiniAppContext miniAppContext, DialogInterface.OnClickListener onClickListener) {
        // Returns true without invoking onClickListener.
        return true;
    }

    @Override
    public boolean isDebugVersion() {
        // Always true, whatever build the host app is.
        return true;
    }
}
