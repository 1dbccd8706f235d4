/*
 * Abstract binding type for the item_mobile_important_param_hit layout, with no view fields and no
 * variables. Its static methods are the entry points that create an implementation, either by
 * inflating that layout or by attaching to a view that was already inflated.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemMobileImportantParamHitBinding extends ViewDataBinding {
  public ItemMobileImportantParamHitBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMobileImportantParamHitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMobileImportantParamHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMobileImportantParamHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return (ItemMobileImportantParamHitBinding)ViewDataBinding.<ItemMobileImportantParamHitBinding>inflateInternal(inflater, 
        R.layout.item_mobile_important_param_hit, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemMobileImportantParamHitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This inflates with no parent and attachToRoot false, so the returned root view is not
    // attached and gets no layout parameters from a container.
    return (ItemMobileImportantParamHitBinding)ViewDataBinding.<ItemMobileImportantParamHitBinding>inflateInternal(inflater, R.layout.item_mobile_important_param_hit, null, false, bindingComponent);
  }

  public static ItemMobileImportantParamHitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMobileImportantParamHitBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the library pick the binding class for a view that was inflated
    // elsewhere.
    return (ItemMobileImportantParamHitBinding)bind(bindingComponent, view, R.layout.item_mobile_important_param_hit);
  }
}
