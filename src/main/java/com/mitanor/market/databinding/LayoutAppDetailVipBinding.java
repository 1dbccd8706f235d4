/*
 * Abstract binding for the VIP section on app detail, holding the recycler and title views and the
 * bindable mAppDetail. The static bind and inflate overloads route through ViewDataBinding with
 * R.layout.layout_app_detail_vip. The concrete subclass implements setAppDetail and decides from
 * the detail's VIP table whether the section is visible.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppDetailVipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView vipRecycler;

  @NonNull
  public final MediumBoldTextView vipTitle;

  /**
   * Assign through setAppDetail, not directly, since only the setter marks the binding dirty and
   * requests a rebind.
   */
  @Bindable
  public AppDetailInfo mAppDetail;

  /**
   * The subclass passes slot 2 as appVipRv and slot 1 as appVipTitle, matching the ids app_vip_rv
   * and app_vip_title in its sViewsWithIds table.
   */
  public LayoutAppDetailVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView appVipRv, MediumBoldTextView appVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipRecycler = appVipRv;
    this.vipTitle = appVipTitle;
  }

  @Deprecated
  public static LayoutAppDetailVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAppDetailVipBinding)bind(component, view, R.layout.layout_app_detail_vip);
  }

  public static LayoutAppDetailVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree for the caller to attach.
    return (LayoutAppDetailVipBinding)inflateInternal(inflater, R.layout.layout_app_detail_vip, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutAppDetailVipBinding)inflateInternal(inflater, R.layout.layout_app_detail_vip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppDetailVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public AppDetailInfo getAppDetail() {
    return mAppDetail;
  }

  /**
   * Null is accepted, and the shown subclass then treats the VIP table as empty.
   */
  public abstract void setAppDetail(@Nullable AppDetailInfo appDetail);
}
