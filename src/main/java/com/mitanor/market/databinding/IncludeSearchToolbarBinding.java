/*
 * Declares the binding for the include_search_toolbar layout: six final view fields (app bar,
 * toolbar, search container, text input and two image buttons) plus a BaseVM slot. The inflate
 * overloads and bind methods pass that layout id to ViewDataBinding, using the default
 * DataBindingComponent when none is supplied, and cast the result to this type. setViewModel is
 * abstract, so the concrete subclass decides which views refresh when the view model changes.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.appbar.AppBarLayout;

import viewmodel.BaseVM;
public abstract class IncludeSearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appBarSearch;

  @NonNull
  public final EditText goSearchInput;

  @NonNull
  public final ImageView menuLeftButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled by a subclass's setViewModel; getViewModel returns it and gives null before any call.
   */
  @Bindable
  public BaseVM mViewModel;

  /**
   * Parameter names differ from the fields they fill, for example btnGoSearch becomes
   * goSearchInput and idTl becomes toolbar, so the subclass must pass views in exactly this order.
   */
  public IncludeSearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appBarSearch, EditText btnGoSearch, ImageView btnMenuLeft, ImageView btnSearch,
      AppBarLayout idAbl, Toolbar idTl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSearch = appBarSearch;
    this.goSearchInput = btnGoSearch;
    this.menuLeftButton = btnMenuLeft;
    this.searchButton = btnSearch;
    this.appBarLayout = idAbl;
    this.toolbar = idTl;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a container.
    return (IncludeSearchToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_search_toolbar, null, false, component);
  }

  @NonNull
  public static IncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; otherwise root only supplies
    // layout params.
    return (IncludeSearchToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_search_toolbar, root, attachToRoot, component);
  }

  public static IncludeSearchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSearchToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated include_search_toolbar layout for the cast to this
    // type to hold.
    return (IncludeSearchToolbarBinding)bind(component, view, R.layout.include_search_toolbar);
  }
}
