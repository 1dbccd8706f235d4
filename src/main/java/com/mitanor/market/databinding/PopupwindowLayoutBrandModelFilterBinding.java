/*
 * Gives typed access to the views of popupwindow_layout_brand_model_filter: a ConstraintLayout
 * root, a RecyclerView for parameters, a bottom Space, and reset and confirm TextViews. The static
 * inflate methods create that layout through ViewDataBinding.inflateInternal. The bind methods
 * wrap an existing view inflated from it. Every overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the matching deprecated one. All five view
 * fields are final and are set only by the constructor, which a concrete subclass calls once it
 * has located the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class PopupwindowLayoutBrandModelFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  /**
   * The views must be passed as root, parameter list, bottom space, reset label, then confirm
   * label, matching the field assignments below.
   */
  public PopupwindowLayoutBrandModelFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, RecyclerView rvParams, Space spaceBottom,
      TextView tvReset, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvParams = rvParams;
    this.spaceBottom = spaceBottom;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  /**
   * root may be null; a non-null root provides layout parameters, and attachToRoot also adds the
   * inflated view to it.
   */
  @NonNull
  public static PopupwindowLayoutBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowLayoutBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowLayoutBrandModelFilterBinding>inflateInternal(inflater, R.layout.popupwindow_layout_brand_model_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PopupwindowLayoutBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowLayoutBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root view that the caller has to insert itself.
    return ViewDataBinding.<PopupwindowLayoutBrandModelFilterBinding>inflateInternal(inflater, R.layout.popupwindow_layout_brand_model_filter, null, false, component);
  }

  public static PopupwindowLayoutBrandModelFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowLayoutBrandModelFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets bind confirm the view came from popupwindow_layout_brand_model_filter
    // before the result is cast to this binding type.
    return (PopupwindowLayoutBrandModelFilterBinding)bind(component, view, R.layout.popupwindow_layout_brand_model_filter);
  }
}
