/*
 * Declares the typed view holder for activity_posts_game_archive. Its fields hold a root
 * ConstraintLayout, a search EditText with its icon and backing View, a toolbar, and a nested
 * IncludeSrlCommonBinding for the included include_srl_common layout. Two bindable slots,
 * SrlCommonVM and BaseVM, hold the layout variables and are set through abstract setters that a
 * subclass implements. The static inflate and bind overloads all pass this layout's resource id to
 * ViewDataBinding and cast the result.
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

public abstract class ActivityPostsGameArchiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchEdit;

  /**
   * Holds a full binding of the included layout rather than a plain view, so the included layout's
   * own views and variable are reached through this field.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommonBinding;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View searchContainer;

  /**
   * Both bindable slots start null, and the getters below return whatever reference was last
   * stored.
   */
  @Bindable
  public SrlCommonVM srlCommonVM;

  @Bindable
  public BaseVM baseVM;

  /**
   * Each id-named argument is stored once in a readably named final field, so idISrl becomes
   * srlCommonBinding and idVSearch becomes searchContainer.
   */
  public ActivityPostsGameArchiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, EditText idEtSearch,
      IncludeSrlCommonBinding idISrl, ImageView idIvSearch, Toolbar idTl, View idVSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.searchEdit = idEtSearch;
    this.srlCommonBinding = idISrl;
    this.searchIcon = idIvSearch;
    this.toolbar = idTl;
    this.searchContainer = idVSearch;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  @NonNull
  public static ActivityPostsGameArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPostsGameArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityPostsGameArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the inflate overloads. With a null root and attachToRoot false, the tree
   * comes back detached.
   */
  @Deprecated
  @NonNull
  public static ActivityPostsGameArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityPostsGameArchiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_posts_game_archive, root, attachToRoot, component);
  }

  public static ActivityPostsGameArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for the view was built for activity_posts_game_archive.
   */
  @Deprecated
  public static ActivityPostsGameArchiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPostsGameArchiveBinding)bind(component, view, R.layout.activity_posts_game_archive);
  }
}
