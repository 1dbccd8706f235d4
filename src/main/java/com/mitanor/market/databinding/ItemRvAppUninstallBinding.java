/*
 * Abstract data-binding holder for the item_rv_app_uninstall layout. It exposes six view
 * references: a selection checkbox, the root ConstraintLayout, an icon image and three Material
 * text views for name, version and an uninstall label. It also holds three bindable variables, a
 * BpkInfo, an item position and a Marker. The bind and inflate overloads resolve to
 * ViewDataBinding.bind or inflateInternal with this layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so how each variable reaches
 * the views is decided by the subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.utils.apk.BpkInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvAppUninstallBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialTextView tvGameName;

  @NonNull
  public final MaterialTextView tvGameVersion;

  @NonNull
  public final MaterialTextView tvUninstall;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  /**
   * Public and assigned by the subclass setters, and each getter returns its field exactly as
   * stored, null included.
   */
  @Bindable
  public BpkInfo mItemData;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public Marker mPresenter;

  /**
   * The subclass constructor picks each view from its own slot of the mapped bindings array and
   * passes them in this parameter order. Reordering two same-typed text view parameters would
   * still compile but attach the wrong views.
   */
  public ItemRvAppUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelected, ConstraintLayout clRoot, MaterialTextView tvGameName,
      MaterialTextView tvGameVersion, MaterialTextView tvUninstall, ShapeableImageView sivGameIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.clRoot = clRoot;
    this.tvGameName = tvGameName;
    this.tvGameVersion = tvGameVersion;
    this.tvUninstall = tvUninstall;
    this.sivGameIcon = sivGameIcon;
  }

  public abstract void setItemData(@Nullable BpkInfo itemData);

  @Nullable
  public BpkInfo getItemData() {
    return mItemData;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Accepts null, and like the other setters it leaves storage and any refresh to the
   * implementation.
   */
  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  /**
   * Wraps a view already inflated from item_rv_app_uninstall, and the cast assumes the view came
   * from that layout.
   */
  @Deprecated
  public static ItemRvAppUninstallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvAppUninstallBinding)bind(component, view, R.layout.item_rv_app_uninstall);
  }

  public static ItemRvAppUninstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppUninstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemRvAppUninstallBinding)inflateInternal(inflater, R.layout.item_rv_app_uninstall, null, false, component);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and LayoutInflater returns
   * the inflated view without adding it.
   */
  @Deprecated
  @NonNull
  public static ItemRvAppUninstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemRvAppUninstallBinding)inflateInternal(inflater, R.layout.item_rv_app_uninstall, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvAppUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
