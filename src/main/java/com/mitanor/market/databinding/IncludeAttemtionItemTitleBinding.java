/*
 * Declares the binding for the include_attemtion_item_title layout, exposing its name, summary and
 * type text views, a watermark image and a shapeable icon. It also carries one bindable AppJson
 * that a subclass maps onto those views through setAppJson. Instances come from the static inflate
 * or bind overloads. The short ones fill in DataBindingUtil's default binding component and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class IncludeAttemtionItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSummary;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvItemType;

  /**
   * Assigned by the subclass's setAppJson; getAppJson returns it as stored, possibly null.
   */
  @Bindable
  public AppJson appJson;

  /**
   * The five views must be passed in this order, already located in the inflated layout; the local
   * field count goes straight to ViewDataBinding.
   */
  public IncludeAttemtionItemTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAppName, TextView tvAppSummary, ImageView ivGameMod,
      ShapeableImageView sivGameIcon, TextView tvItemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAppName = tvAppName;
    this.tvAppSummary = tvAppSummary;
    this.ivGameMod = ivGameMod;
    this.sivGameIcon = sivGameIcon;
    this.tvItemType = tvItemType;
  }

  public abstract void setAppJson(@Nullable AppJson appJson);

  @Nullable
  public AppJson getAppJson() {
    return appJson;
  }

  @NonNull
  public static IncludeAttemtionItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAttemtionItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters; the view is added to it only when attachToParent
    // is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeAttemtionItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<IncludeAttemtionItemTitleBinding>inflateInternal(inflater, R.layout.include_attemtion_item_title, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeAttemtionItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<IncludeAttemtionItemTitleBinding>inflateInternal(inflater, R.layout.include_attemtion_item_title, null, false, bindingComponent);
  }

  public static IncludeAttemtionItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAttemtionItemTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from this layout; a view from another layout
    // does not fit this cast.
    return (IncludeAttemtionItemTitleBinding)bind(bindingComponent, view, R.layout.include_attemtion_item_title);
  }
}
