/*
 * Holds typed references to the views of the app version information layout, together with the
 * AppDetailInfo shown in it. Callers get an instance through inflate or bind. Both resolve to
 * R.layout.layout_app_version_information and return the concrete subclass. Setting AppDetailInfo
 * through the abstract setter is what makes that subclass refresh the views.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppVersionInformationBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView appVipTitle;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView detailPermissionsNum;

  @NonNull
  public final TextView gamePrivacy;

  @NonNull
  public final TextView gameRestrictAge;

  @NonNull
  public final TextView idTvAppSize;

  @NonNull
  public final TextView idTvFeedback;

  /**
   * Holds the value last passed to setAppDetailInfo. It stays null until one is set, and
   * getAppDetailInfo returns it unchanged.
   */
  @Bindable
  public AppDetailInfo mAppDetailInfo;

  /**
   * Receives views that the subclass has already located. The local field count is handed
   * unchanged to the base class.
   */
  public LayoutAppVersionInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldTextView appVipTitle, TextView companyName,
      TextView detailPermissionsNum, TextView gamePrivacy, TextView gameRestrictAge,
      TextView idTvAppSize, TextView idTvFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVipTitle = appVipTitle;
    this.companyName = companyName;
    this.detailPermissionsNum = detailPermissionsNum;
    this.gamePrivacy = gamePrivacy;
    this.gameRestrictAge = gameRestrictAge;
    this.idTvAppSize = idTvAppSize;
    this.idTvFeedback = idTvFeedback;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind
   * instead of writing the views at once.
   */
  public abstract void setAppDetailInfo(@Nullable AppDetailInfo appDetailInfo);

  @Nullable
  public AppDetailInfo getAppDetailInfo() {
    return mAppDetailInfo;
  }

  @NonNull
  public static LayoutAppVersionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The four-argument form does the inflation and attaches
    // the result to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppVersionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppVersionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view's XML layout parameters are not applied by any
    // container.
    return ViewDataBinding.<LayoutAppVersionInformationBinding>inflateInternal(inflater, R.layout.layout_app_version_information, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppVersionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppVersionInformationBinding>inflateInternal(inflater, R.layout.layout_app_version_information, root, attachToRoot, component);
  }

  public static LayoutAppVersionInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppVersionInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from layout_app_version_information.
    return (LayoutAppVersionInformationBinding)bind(component, view, R.layout.layout_app_version_information);
  }
}
