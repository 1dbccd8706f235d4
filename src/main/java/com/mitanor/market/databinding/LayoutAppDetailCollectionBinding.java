/*
 * Declares the binding for the related collection block on the app detail page: a RecyclerView, a
 * more text, a title and one bindable AppDetailInfo. Unlike the ad and activity bindings it keeps
 * no container view field, so the root is reached only through getRoot(). The static bind and
 * inflate overloads all target R.layout.layout_app_detail_collection and use
 * DataBindingUtil.getDefaultComponent() unless a component is supplied. setAppInfo is left to a
 * subclass, which decides how mAppInfo reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppDetailCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView collectionList;

  @NonNull
  public final TextView collectionMore;

  @NonNull
  public final MediumBoldTextView collectionTitle;

  /**
   * Stays null until a subclass's setAppInfo runs, and getAppInfo returns it unchanged.
   */
  @Bindable
  public AppDetailInfo mAppInfo;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the three views are kept in argument
   * order as list, more text and title.
   */
  public LayoutAppDetailCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appRelatedCollectionRv, TextView idRelatedCollectionMore,
      MediumBoldTextView idRelatedCollectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionList = appRelatedCollectionRv;
    this.collectionMore = idRelatedCollectionMore;
    this.collectionTitle = idRelatedCollectionTitle;
  }

  @Deprecated
  public static LayoutAppDetailCollectionBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_app_detail_collection, and component may
    // be null.
    return (LayoutAppDetailCollectionBinding)bind(component, view, R.layout.layout_app_detail_collection);
  }

  public static LayoutAppDetailCollectionBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailCollectionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToParent false, so the root comes back detached and without
    // parent-supplied layout parameters.
    return (LayoutAppDetailCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_collection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailCollectionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutAppDetailCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_collection, container, attachToParent, component);
  }

  @NonNull
  public static LayoutAppDetailCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setAppInfo(@Nullable AppDetailInfo appInfo);

  @Nullable
  public AppDetailInfo getAppInfo() {
    return mAppInfo;
  }
}
