// Stand-in for EasyFloat's display helpers (com.lzf.easyfloat.utils): screen measurements for float windows.
package com.lzf.easyfloat.utils;

import android.content.res.Resources;
import android.view.View;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getStatusBarHeight(View view) {
        Resources res = view.getContext().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
