/*
 * Base binding for the official-game list item. It holds the five views a subclass passes in and
 * the game entry mGame, which the subclass's setGame stores and its rebind reads.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemRvOfficialGameBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Bindable so listeners can be told when it changes. A null value makes the next rebind pass
   * null text and null image addresses to the views.
   */
  @Bindable
  public com.mitanor.market.repository.entry.AppJson mGame;
  @NonNull
  public final android.widget.TextView nameText;
  @NonNull
  public final com.mitanor.market.download.widget.DownloadProgressButton downloadButton;
  @NonNull
  public final com.mitanor.common.widget.ShapedImageView logoImage;
  @NonNull
  public final androidx.cardview.widget.CardView cardView;
  @NonNull
  public final com.mitanor.common.widget.ShapedImageView watermarkImage;

  public ItemRvOfficialGameBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView nameText, com.mitanor.market.download.widget.DownloadProgressButton downloadButton
      , com.mitanor.common.widget.ShapedImageView logoImage, androidx.cardview.widget.CardView cardView
      , com.mitanor.common.widget.ShapedImageView watermarkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.downloadButton = downloadButton;
    this.logoImage = logoImage;
    this.cardView = cardView;
    this.watermarkImage = watermarkImage;
  }

}
