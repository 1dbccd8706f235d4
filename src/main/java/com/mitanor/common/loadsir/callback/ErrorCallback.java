/*
 * LoadSir state whose onCreateView returns the default error layout for LoadSir to inflate.
 */
package com.mitanor.common.loadsir.callback;

import com.mitanor.common.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 默认的错误页面
 */
public class ErrorCallback extends Callback {

    @Override public int onCreateView() {
        return R.layout.layout_error_default;
    }
}
