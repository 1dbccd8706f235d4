// Stand-in for ShadowLayout (com.lihang): a frame that lays out its children over a raised (elevation) shadow.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getElevation() == 0f) {
            setElevation(4f * getResources().getDisplayMetrics().density);
        }
    }
}
