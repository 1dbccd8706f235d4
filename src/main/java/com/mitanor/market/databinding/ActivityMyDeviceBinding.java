/*
 * Holds typed references to every view of this device screen plus the bindable MyDeviceVM, and
 * offers static inflate and bind factories for R.layout.activity_my_device. Each factory ends in
 * inflateInternal or the base bind. The concrete subclass supplies setViewModel and the logic that
 * pushes view model values into these views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.model.MyDeviceVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * 我的设备
 */
public abstract class ActivityMyDeviceBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clRootModify;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final InterceptNestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvDeviceRecord;

  @NonNull
  public final SwitchCompat scAllowPostsVisible;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurModel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc01;

  @NonNull
  public final TextView tvDesc02;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final MediumBoldTextView tvDeviceRecordDesc;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final MediumBoldTextView tvPermissionSetting;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vAllowPostsVisible;

  @NonNull
  public final View vLine;

  @Bindable
  public MyDeviceVM mViewModel;

  /**
   * Each view arrives already cast from the bindings array, and the local field count tells the
   * base class how many observables it may track.
   */
  public ActivityMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clRootModify, ImageView ivArrow,
      InterceptNestedScrollView nsvContent, RecyclerView rvDeviceRecord,
      SwitchCompat scAllowPostsVisible, Toolbar toolbar, TextView tvCurModel, TextView tvDesc,
      TextView tvDesc01, TextView tvDesc02, TextView tvDeviceName,
      MediumBoldTextView tvDeviceRecordDesc, TextView tvModelName,
      MediumBoldTextView tvPermissionSetting, MediumBoldTextView tvTitle,
      View vAllowPostsVisible, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clRootModify = clRootModify;
    this.ivArrow = ivArrow;
    this.nsvContent = nsvContent;
    this.rvDeviceRecord = rvDeviceRecord;
    this.scAllowPostsVisible = scAllowPostsVisible;
    this.toolbar = toolbar;
    this.tvCurModel = tvCurModel;
    this.tvDesc = tvDesc;
    this.tvDesc01 = tvDesc01;
    this.tvDesc02 = tvDesc02;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRecordDesc = tvDeviceRecordDesc;
    this.tvModelName = tvModelName;
    this.tvPermissionSetting = tvPermissionSetting;
    this.tvTitle = tvTitle;
    this.vAllowPostsVisible = vAllowPostsVisible;
    this.vLine = vLine;
  }

  public abstract void setViewModel(@Nullable MyDeviceVM viewModel);

  @Nullable
  public MyDeviceVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component. With no parent, the view is inflated detached, so no
    // parent layout params are applied to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout and binds it, returning the binding instance
    // created for that layout.
    return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, null, false, component);
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDeviceBinding>inflateInternal(inflater, R.layout.activity_my_device, root, attachToRoot, component);
  }

  public static ActivityMyDeviceBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyDeviceBinding)bind(component, view, R.layout.activity_my_device);
  }
}
