/*
 * Declares the view fields and bindable variables for the activity_posts_archive layout, plus
 * static factories that inflate or bind it. Each factory without a component argument delegates to
 * its component-taking overload with DataBindingUtil's default component. Those overloads call the
 * base class's inflateInternal or bind with the layout id. The setters for the two variables are
 * abstract and left to a concrete subclass, while the getters return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityPostsArchiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View searchView;

  /**
   * Read by the layout's swipe-refresh include; changed through the abstract setter below.
   */
  @Bindable
  public SrlCommonVM srlCommonVM;

  @Bindable
  public BaseVM srlHandler;

  /**
   * Stores each located view under a readable field name. _localFieldCount is passed on as the
   * number of observables the concrete binding watches.
   */
  public ActivityPostsArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, EditText idEtSearch, IncludeSrlCommonBinding idISrl,
      ImageView idIvSearch, Toolbar idTl, View idVSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.searchEdit = idEtSearch;
    this.includeSrl = idISrl;
    this.searchIcon = idIvSearch;
    this.toolbar = idTl;
    this.searchView = idVSearch;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return this.srlCommonVM;
  }

  public abstract void setSrlHandler(@Nullable BaseVM srlHandler);

  @Nullable
  public BaseVM getSrlHandler() {
    return this.srlHandler;
  }

  @NonNull
  public static ActivityPostsArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters; the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostsArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostsArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostsArchiveBinding>inflateInternal(inflater, R.layout.activity_posts_archive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPostsArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is created detached.
    return ViewDataBinding.<ActivityPostsArchiveBinding>inflateInternal(inflater, R.layout.activity_posts_archive, null, false, component);
  }

  public static ActivityPostsArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostsArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base class's bind for layout activity_posts_archive.
    return (ActivityPostsArchiveBinding)bind(component, view, R.layout.activity_posts_archive);
  }
}
