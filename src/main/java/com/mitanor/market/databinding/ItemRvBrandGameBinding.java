/*
 * Declares the binding for one brand game list row. It exposes the icon, container and name views,
 * plus a click handler slot and the app entry shown in the row; the subclass fills the views from
 * that entry.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import presenter2.Marker;
import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.AppJson;

public abstract class ItemRvBrandGameBinding extends ViewDataBinding{
  @Bindable public Marker mClickHandler;
  /**
   * Nullable; with a null app the icon and name receive null values when bound.
   */
  @Bindable public AppJson mApp;

  @NonNull public final ShapedImageView icon;
  @NonNull public final RelativeLayout container;
  @NonNull public final TextView name;

  public ItemRvBrandGameBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ShapedImageView icon,
      RelativeLayout container,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.name = name;
  }
}
