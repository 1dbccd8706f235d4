/*
 * Base binding for the recommend list item. It holds a cover image, a watermark image, the name
 * text and the root container, plus the bindable game entry mGame that the subclass's setGame
 * stores and its rebind reads.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemRvRecommendBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Null until setGame is called; a rebind while it is null passes null to every view.
   */
  @Bindable
  public com.mitanor.market.repository.entry.AppJson mGame;
  @NonNull
  public final com.mitanor.common.widget.ShapedImageView coverImage;
  @NonNull
  public final android.widget.ImageView watermarkImage;
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final android.widget.RelativeLayout container;

  public ItemRvRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.mitanor.common.widget.ShapedImageView coverImage, android.widget.ImageView watermarkImage
      , android.widget.TextView nameText, android.widget.RelativeLayout container
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.watermarkImage = watermarkImage;
    this.nameText = nameText;
    this.container = container;
  }

}
