package com.mitanor.market.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.data.MediaSource;
import cn.jzvd.JzvdStd;

/**
 * 仅在 {@link #iI1L1丨Ll} 执行过之后才执行 {@link #IIi1II}，避免重复调用。
 */
public class BaseJzvdStd extends JzvdStd {
    public boolean isInitialized;

    public BaseJzvdStd(Context context) {
        super(context);
    }

    public BaseJzvdStd(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void L11丨(MediaSource jzDataSource, int screen) {
        LlIl丨(jzDataSource, screen, JzvdSystemMediaPlayer.class);
    }

    @Override
    public void iI1L1丨Ll(Context context) {
        // Repeat calls are ignored while the flag is set. A null context leaves the flag false.
        if (isInitialized) return;
        if (context == null) return;
        super.iI1L1丨Ll(context);
        isInitialized = true;
    }

    @Override
    public void IIi1II(Context context) {
        // The flag is cleared before super runs, so a second call returns early.
        if (!isInitialized) return;
        isInitialized = false;
        super.IIi1II(context);
    }
}
