/*
 * Shrinks gallery items around their centre as they move from the middle: the scale is 1 −
 * 0.2·|fraction|, so a fraction of 0.5 gives 0.9.
 */
package com.mitanor.market.widget;

import android.view.View;

public class CurveItemTransformer implements GalleryLayoutManager.ItemTransformer {

  public static final String NAME = "CurveTransformer";

  @Override
  public void transformItem(final GalleryLayoutManager layoutManager, View itemView, float fraction) {
    final float startScale = 1.0f;
    itemView.setPivotX(itemView.getWidth() / 2f);
    itemView.setPivotY(itemView.getHeight() / 2f);
    float scale = startScale - Math.abs(fraction) * 0.2f;
    itemView.setScaleX(scale);
    itemView.setScaleY(scale);
  }
}
