/*
 * Typed binding for the activity_brand_home layout. It holds final fields for the content layout,
 * the included tab and view pager binding, the search icon, the toolbar and the title, plus a
 * bindable BrandHomeVM. setVm is left to the concrete subclass, while getVm returns the stored
 * field. The inflate and bind overloads delegate to ViewDataBinding with the activity_brand_home
 * layout id, using DataBindingUtil's default component where none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.model.BrandHomeVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityBrandHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PartTablayoutViewpagerBinding tabBinding;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleView;

  /**
   * Starts as null; getVm returns it exactly as stored.
   */
  @Bindable
  public BrandHomeVM mVm;

  public ActivityBrandHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClContent, PartTablayoutViewpagerBinding idITab, ImageView idIvSearch,
      Toolbar idTl, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = idClContent;
    this.tabBinding = idITab;
    this.searchIcon = idIvSearch;
    this.toolbar = idTl;
    this.titleView = idTvTitle;
  }

  public abstract void setVm(@Nullable BrandHomeVM vm);

  @Nullable
  public BrandHomeVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBrandHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is not attached and no parent layout params are applied to it.
    return ViewDataBinding.<ActivityBrandHomeBinding>inflateInternal(inflater, R.layout.activity_brand_home, null, false, component);
  }

  @NonNull
  public static ActivityBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrandHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandHomeBinding>inflateInternal(inflater, R.layout.activity_brand_home, root, attachToRoot, component);
  }

  public static ActivityBrandHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_brand_home view; the cast assumes the framework maps that
    // layout id to this binding type.
    return (ActivityBrandHomeBinding)bind(component, view, R.layout.activity_brand_home);
  }
}
