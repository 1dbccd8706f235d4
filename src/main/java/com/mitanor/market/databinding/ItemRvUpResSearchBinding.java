/*
 * Declares the abstract binding for the item_rv_up_res_search layout. It holds a root layout,
 * three MaterialTextViews (name, version and an uninstall label), and a ShapeableImageView icon.
 * It also carries three bindable values, a position, an AppInfo and a Marker callback, whose
 * setters are left to a subclass. Each inflate and bind overload delegates to ViewDataBinding's
 * inflateInternal or bind for that layout, using the default component unless one is supplied.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvUpResSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialTextView tvGameName;

  @NonNull
  public final MaterialTextView tvGameVersion;

  @NonNull
  public final MaterialTextView tvUninstall;

  @NonNull
  public final ShapeableImageView ivGameIcon;

  /**
   * Last position given to setPosition; it can be null before the first set.
   */
  @Bindable
  public Integer mPosition;

  /**
   * App data for this row; getAppInfo returns whatever the subclass setter last stored.
   */
  @Bindable
  public AppInfo mAppInfo;

  /**
   * Callback object for this row; only its storage and getter are defined here.
   */
  @Bindable
  public Marker mCallback;

  /**
   * The view arguments become final fields; their order must match what the subclass constructor
   * passes from its bindings array.
   */
  public ItemRvUpResSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, MaterialTextView tvGameName, MaterialTextView tvGameVersion,
      MaterialTextView tvUninstall, ShapeableImageView ivGameIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvGameName = tvGameName;
    this.tvGameVersion = tvGameVersion;
    this.tvUninstall = tvUninstall;
    this.ivGameIcon = ivGameIcon;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setAppInfo(@Nullable AppInfo appInfo);

  public abstract void setCallback(@Nullable Marker callback);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public AppInfo getAppInfo() {
    return mAppInfo;
  }

  @Nullable
  public Marker getCallback() {
    return mCallback;
  }

  @NonNull
  public static ItemRvUpResSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvUpResSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvUpResSearchBinding>inflateInternal(inflater, R.layout.item_rv_up_res_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvUpResSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemRvUpResSearchBinding>inflateInternal(inflater, R.layout.item_rv_up_res_search, null, false, component);
  }

  public static ItemRvUpResSearchBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUpResSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from item_rv_up_res_search.
    return (ItemRvUpResSearchBinding)bind(component, view, R.layout.item_rv_up_res_search);
  }
}
