/*
 * Supplies the mini-game runtime with a CustomNavigationBar built on the given context, keeping
 * that context in mContext.
 */
package com.tencent.qqmini.sdk.proxy;

import android.content.Context;

import com.tencent.qqmini.sdk.custom.CustomNavigationBar;
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniCustomizedProxy;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.qqmini.sdk.launcher.ui.BaseGameNavigationBar;

public class MiniCustomizedProxyImpl extends MiniCustomizedProxy {
    private Context mContext;

    @Override
    public BaseGameNavigationBar createCustomNavigationBar(Context context, MiniAppInfo miniAppInfo) {
        // mContext is overwritten on each call, so it holds the context of the most recent
        // navigation bar.
        mContext = context;
        return new CustomNavigationBar(context);
    }
}
