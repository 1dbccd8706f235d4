/*
 * Abstract data binding for the mall title layout that holds the bound MallTitle and offers static
 * factories to inflate R.layout.layout_mall_title162 or bind an existing view through
 * DataBindingUtil. The inflate overloads with no component pass DataBindingUtil's default
 * component to the overloads that take one, so only two of them name the layout id. The concrete
 * subclass's setTitle stores the value and schedules a rebind.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallTitle;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutMallTitle162Binding extends ViewDataBinding {
  @Bindable
  protected MallTitle mTitle;

  protected LayoutMallTitle162Binding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
    super(bindingComponent, root_, localFieldCount);
  }

  @Nullable
  public MallTitle getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable MallTitle title);

  @NonNull
  public static LayoutMallTitle162Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallTitle162Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root is used for layout params even when attachToRoot is false; the cast narrows
    // DataBindingUtil's generic result to this binding type.
    return (LayoutMallTitle162Binding)DataBindingUtil.<LayoutMallTitle162Binding>inflate(inflater, R.layout.layout_mall_title162, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutMallTitle162Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallTitle162Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, the inflated view is returned unattached, and the
    // caller must add it to a parent.
    return (LayoutMallTitle162Binding)DataBindingUtil.<LayoutMallTitle162Binding>inflate(inflater, R.layout.layout_mall_title162, null, false, bindingComponent);
  }

  public static LayoutMallTitle162Binding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutMallTitle162Binding bind(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was already inflated from this layout id, rather than inflating a new one.
    return (LayoutMallTitle162Binding)bind(bindingComponent, root, R.layout.layout_mall_title162);
  }
}
