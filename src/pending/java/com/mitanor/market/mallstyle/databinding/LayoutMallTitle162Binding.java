package com.mitanor.market.mallstyle.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallTitle;

import unnamed.BindingComponent;
import unnamed.BindingUtil;

public abstract class LayoutMallTitle162Binding extends ViewDataBinding {
  @Bindable
  protected MallTitle mTitle;

  protected LayoutMallTitle162Binding(BindingComponent bindingComponent, View root_, int localFieldCount) {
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
    return inflate(inflater, root, attachToRoot, BindingUtil.defaultComponent());
  }

  @NonNull
  public static LayoutMallTitle162Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable BindingComponent bindingComponent) {
    return (LayoutMallTitle162Binding)BindingUtil.<LayoutMallTitle162Binding>inflateBinding(inflater, R.layout.layout_mall_title162, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutMallTitle162Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, BindingUtil.defaultComponent());
  }

  @NonNull
  public static LayoutMallTitle162Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable BindingComponent bindingComponent) {
    return (LayoutMallTitle162Binding)BindingUtil.<LayoutMallTitle162Binding>inflateBinding(inflater, R.layout.layout_mall_title162, null, false, bindingComponent);
  }

  public static LayoutMallTitle162Binding bind(@NonNull View root) {
    return bind(root, BindingUtil.defaultComponent());
  }

  public static LayoutMallTitle162Binding bind(@NonNull View root,
      @Nullable BindingComponent bindingComponent) {
    return (LayoutMallTitle162Binding)bind(bindingComponent, root, R.layout.layout_mall_title162);
  }
}
