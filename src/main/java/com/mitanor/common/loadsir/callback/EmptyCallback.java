/*
 * LoadSir state whose onCreateView returns the default empty layout for LoadSir to inflate.
 */
package com.mitanor.common.loadsir.callback;

import com.mitanor.common.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 默认的空布局
 */
public class EmptyCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_empty_default;
    }
}
