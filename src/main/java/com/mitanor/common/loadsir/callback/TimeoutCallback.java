/*
 * LoadSir state whose onCreateView returns the default timeout layout for LoadSir to inflate.
 */
package com.mitanor.common.loadsir.callback;

import com.mitanor.common.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 超时
 */
public class TimeoutCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_timeout_default;
    }
}
