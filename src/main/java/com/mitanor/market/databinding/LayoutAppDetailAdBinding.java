/*
 * Declares the binding for the app detail ad block: a RecyclerView, its ConstraintLayout
 * container, a more text and a title, plus one bindable AppDetailInfo. Every static overload
 * inflates or binds R.layout.layout_app_detail_ad, falling back to
 * DataBindingUtil.getDefaultComponent() when no component is passed. The views are fixed at
 * construction, and only mAppInfo changes afterwards, through the subclass's setAppInfo.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppDetailAdBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView adList;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final TextView adMore;

  @NonNull
  public final MediumBoldTextView adTitle;

  /**
   * Read by the subclass's executeBindings to fill adTitle, and a null value leaves the title text
   * null.
   */
  @Bindable
  public AppDetailInfo mAppInfo;

  /**
   * The subclass passes views from slots 3, 0, 2 and 1 in that order, so the list comes first here
   * even though it sits in the last slot of the bindings array.
   */
  public LayoutAppDetailAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appDetailAdRv, ConstraintLayout idClAppDetailAd, TextView idTvAdGameMore,
      MediumBoldTextView idTvAppDetailAdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adList = appDetailAdRv;
    this.adLayout = idClAppDetailAd;
    this.adMore = idTvAdGameMore;
    this.adTitle = idTvAppDetailAdTitle;
  }

  @Deprecated
  public static LayoutAppDetailAdBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAppDetailAdBinding)bind(component, view, R.layout.layout_app_detail_ad);
  }

  public static LayoutAppDetailAdBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailAdBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAppDetailAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_ad, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailAdBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return (LayoutAppDetailAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_ad, container, attachToParent, component);
  }

  @NonNull
  public static LayoutAppDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Attaches the inflated root to container only when attachToParent is true, and container may
    // be null, in which case nothing is attached.
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setAppInfo(@Nullable AppDetailInfo appInfo);

  @Nullable
  public AppDetailInfo getAppInfo() {
    return mAppInfo;
  }
}
