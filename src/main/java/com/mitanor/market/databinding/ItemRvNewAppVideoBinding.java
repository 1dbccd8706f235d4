/*
 * Exposes the four views of the item_rv_new_app_video layout (a shadow container, an inner
 * ConstraintLayout, a cover ImageView and a JzvdStdVolume player) together with one bindable item
 * model. Every static inflate and bind overload passes this layout's id to ViewDataBinding, the
 * shorter ones supplying DataBindingUtil's default component. setItemData is abstract, so the
 * subclass owns change tracking and view updates; unlike the title items there is no position
 * variable.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideo;
import com.mitanor.market.widget.JzvdStdVolume;
import com.lihang.ShadowLayout;

public abstract class ItemRvNewAppVideoBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAppCover;

  @NonNull
  public final JzvdStdVolume jsvAppVideo;

  @NonNull
  public final ShadowLayout slRoot;

  /**
   * Assign through setItemData so a rebind is requested; the implementation also watches this
   * item's app info field for later changes.
   */
  @Bindable
  public ItemRvHomeNewAppVideo mItemData;

  /**
   * _localFieldCount tells the parent how many observable slots to track; the implementation
   * passes one.
   */
  public ItemRvNewAppVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivAppCover, JzvdStdVolume jsvAppVideo,
      ShadowLayout slRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAppCover = ivAppCover;
    this.jsvAppVideo = jsvAppVideo;
    this.slRoot = slRoot;
  }

  public abstract void setItemData(@Nullable ItemRvHomeNewAppVideo itemData);

  @Nullable
  public ItemRvHomeNewAppVideo getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvNewAppVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view; the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvNewAppVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads converge here; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static ItemRvNewAppVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvNewAppVideoBinding>inflateInternal(inflater, R.layout.item_rv_new_app_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvNewAppVideoBinding>inflateInternal(inflater, R.layout.item_rv_new_app_video, null, false, component);
  }

  public static ItemRvNewAppVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewAppVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_rv_new_app_video.
    return (ItemRvNewAppVideoBinding)bind(component, view, R.layout.item_rv_new_app_video);
  }
}
