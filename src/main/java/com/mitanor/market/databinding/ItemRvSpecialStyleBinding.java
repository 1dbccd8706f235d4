/*
 * Declares the root layout, cover image and count text of a special-style collection row, its
 * bindable CollectionInfo, and static factories that inflate or bind the item_rv_special_style
 * layout. Overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones. Those cast the result of ViewDataBinding's bind or inflateInternal call.
 * setCollection is abstract, so the implementing subclass decides how a collection reaches the
 * views; getCollection only returns mCollection.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;

public abstract class ItemRvSpecialStyleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout amwayLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView numText;

  @Bindable
  public CollectionInfo mCollection;

  /**
   * The parameters carry the layout's id names (amwayView, specialCover, specialNum) and are
   * stored under different field names: amwayLayout, coverImage and numText.
   */
  public ItemRvSpecialStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout amwayView, ImageView specialCover, TextView specialNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amwayLayout = amwayView;
    this.coverImage = specialCover;
    this.numText = specialNum;
  }

  public abstract void setCollection(@Nullable CollectionInfo collection);

  @Nullable
  public CollectionInfo getCollection() {
    return mCollection;
  }

  @Deprecated
  public static ItemRvSpecialStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSpecialStyleBinding)bind(component, view, R.layout.item_rv_special_style);
  }

  public static ItemRvSpecialStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSpecialStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSpecialStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back unattached, and LayoutInflater
    // ignores the layout_ attributes on its root.
    return (ItemRvSpecialStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_special_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvSpecialStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvSpecialStyleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_special_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSpecialStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
