/*
 * Shrinks each gallery page about its centre by 0.2 per unit of |offset|: offset 0 keeps scale 1,
 * ±0.5 gives 0.9, and ±1 gives 0.8.
 */
package com.mitanor.market.widget;

import android.view.View;

public class CurveTransformer implements GalleryLayoutManager.PageTransformer {
    public final static String TAG = "CurveTransformer";

    @Override
    public void transformPage(GalleryLayoutManager layoutManager, View page, float offset) {
        // With a centred pivot, pages shrink evenly on both sides instead of toward a corner.
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);

        // 滚动动画
        page.setScaleX(1 - Math.abs(offset) * 0.2f);
        page.setScaleY(1 - Math.abs(offset) * 0.2f);
    }
}
