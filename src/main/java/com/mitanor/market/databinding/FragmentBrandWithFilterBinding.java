/*
 * Declares the binding type for the fragment_brand_with_filter layout: typed references to four of
 * its views plus one bindable BrandWithFilterVM slot. Static factories either inflate the layout
 * or wrap a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. That overload hands the
 * layout id to ViewDataBinding's inflateInternal or bind, while the concrete subclass supplies
 * setViewModel.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.model.BrandWithFilterVM;

/**
 * Abstract because setViewModel and the rebinding work live in the subclass; code that uses the
 * layout should hold this type.
 */
public abstract class FragmentBrandWithFilterBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final ImageView ivBrandFilter;

  @NonNull
  public final RecyclerView rvBrandFilter;

  @NonNull
  public final TextView tvName;

  /**
   * Holds whatever was last given to setViewModel; getViewModel returns it unchanged and it is
   * null until a value is set.
   */
  @Bindable
  public BrandWithFilterVM mViewModel;

  /**
   * The views arrive already looked up, so the constructor only stores them; _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public FragmentBrandWithFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fcvContent, ImageView ivBrandFilter,
      RecyclerView rvBrandFilter, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContent = fcvContent;
    this.ivBrandFilter = ivBrandFilter;
    this.rvBrandFilter = rvBrandFilter;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable BrandWithFilterVM viewModel);

  @Nullable
  public BrandWithFilterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBrandWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached layout: no parent and attachToRoot false, so the caller must add the
    // root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandWithFilterBinding>inflateInternal(inflater, R.layout.fragment_brand_with_filter, null, false, component);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root; with true
   * the new root is added to it.
   */
  @NonNull
  public static FragmentBrandWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandWithFilterBinding>inflateInternal(inflater, R.layout.fragment_brand_with_filter, root, attachToRoot, component);
  }

  /**
   * The view must be the root inflated from fragment_brand_with_filter, because the result is cast
   * to this type.
   */
  public static FragmentBrandWithFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandWithFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBrandWithFilterBinding)bind(component, view, R.layout.fragment_brand_with_filter);
  }
}
