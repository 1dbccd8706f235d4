/*
 * LoadSir state that inflates the default loading layout over the page.
 */
package com.mitanor.common.loadsir.callback;

import android.content.Context;
import android.view.View;

import com.mitanor.common.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 用于显示加载中
 */
public class LoadingCallback extends Callback {

    @Override public int onCreateView() {
        return R.layout.layout_loading_default;
    }

    /**
     * True leaves the success content visible beneath the loading layout.
     */
    @Override public boolean getSuccessVisible() {
        return true;
    }

    /**
     * Returning true consumes taps on this state, so the reload listener is not called.
     */
    @Override public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
