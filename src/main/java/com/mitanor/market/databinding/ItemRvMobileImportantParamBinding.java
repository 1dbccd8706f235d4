/*
 * Declares the binding for one key/value parameter row. It holds the row's three views and the
 * bound ValueInfo, and the generated subclass supplies setValueInfo and the view updates. Every
 * inflate overload ends in inflateInternal with the same layout resource. The bind overloads wrap
 * a view already inflated from that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ValueInfo;

public abstract class ItemRvMobileImportantParamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConfig;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public ValueInfo mValueInfo;

  public ItemRvMobileImportantParamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clConfig, TextView tvValue, TextView tvtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clConfig = clConfig;
    this.tvValue = tvValue;
    this.tvTitle = tvtitle;
  }

  public abstract void setValueInfo(@Nullable ValueInfo valueInfo);

  @Nullable
  public ValueInfo getValueInfo() {
    return mValueInfo;
  }

  @NonNull
  public static ItemRvMobileImportantParamBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the returned view tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMobileImportantParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMobileImportantParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMobileImportantParamBinding>inflateInternal(inflater, R.layout.item_rv_mobile_important_param, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMobileImportantParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.<ItemRvMobileImportantParamBinding>inflateInternal(inflater, R.layout.item_rv_mobile_important_param, null, false, component);
  }

  public static ItemRvMobileImportantParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMobileImportantParamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_mobile_important_param.
    return (ItemRvMobileImportantParamBinding)bind(component, view, R.layout.item_rv_mobile_important_param);
  }
}
