/*
 * Routes the JzvdStd player's two-argument setUp to the JzvdSystemMediaPlayer engine. It also
 * guards the wifi listener with a flag, so repeated register calls register only once.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * 仅在 {@link #registerWifiListener} 执行过之后才执行 {@link #unregisterWifiListener}，避免重复调用。
 */
public class BaseJzvdStd extends JzvdStd {
    /**
     * True from a successful registerWifiListener until the next unregisterWifiListener.
     */
    public boolean isInitialized;

    public BaseJzvdStd(Context context) {
        super(context);
    }

    public BaseJzvdStd(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        setUp(jzDataSource, screen, JzvdSystemMediaPlayer.class);
    }

    @Override
    public void registerWifiListener(Context context) {
        if (isInitialized) return;
        // A null context leaves the flag false, so a later call can still register.
        if (context == null) return;
        super.registerWifiListener(context);
        isInitialized = true;
    }

    @Override
    public void unregisterWifiListener(Context context) {
        if (!isInitialized) return;
        isInitialized = false;
        super.unregisterWifiListener(context);
    }
}
