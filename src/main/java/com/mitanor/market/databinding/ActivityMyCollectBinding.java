/*
 * Gives typed access to the views of activity_my_collect: a ScrollIndicatorView above a ViewPager,
 * a toolbar include, and a bottom area with a checkbox, a CheckedTextView and a constraint Group.
 * Two bindable variables, baseVm and appManagementVm, sit in fields that the getters read, while
 * the setters are abstract. Each inflate overload reaches inflateInternal with
 * R.layout.activity_my_collect, filling in DataBindingUtil's default component when none is given.
 * bind casts whatever the library bind returns for that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class ActivityMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  /**
   * A ConstraintLayout Group is not a container; setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group groupBottom;

  /**
   * A nested binding; the toolbar's own views and its variables are reached through it, not
   * through this class.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @NonNull
  public final ScrollIndicatorView sivTitle;

  /**
   * CheckedTextView keeps a checked state of its own, separate from cbSelected's.
   */
  @NonNull
  public final CheckedTextView tvHandle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vBottom02;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Writing this public field directly changes only what getBaseVm returns; setBaseVm is the
   * declared way to change it.
   */
  @Bindable
  public BaseVM baseVm;

  /**
   * Writing this public field directly changes only what getAppManagementVm returns.
   */
  @Bindable
  public ApplicationManagementVM appManagementVm;

  /**
   * Takes nine views and one include, all already found and marked non-null; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  public ActivityMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox idCbSelected, Group idGBottom, IncludeAppToolbarCommonBinding idITl,
      ScrollIndicatorView idSivTitle, CheckedTextView idTvHandle, View idVBottom, View idVBottom02,
      View idVLine, ViewPager idVpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = idCbSelected;
    this.groupBottom = idGBottom;
    this.includeToolbar = idITl;
    this.sivTitle = idSivTitle;
    this.tvHandle = idTvHandle;
    this.vBottom = idVBottom;
    this.vBottom02 = idVBottom02;
    this.vLine = idVLine;
    this.vpContent = idVpContent;
  }

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  /**
   * Abstract: the getter only reads the appManagementVm field, so assigning it is up to the
   * subclass's override.
   */
  public abstract void setAppManagementVm(@Nullable ApplicationManagementVM appManagementVm);

  @Nullable
  public BaseVM getBaseVm() {
    return baseVm;
  }

  @Nullable
  public ApplicationManagementVM getAppManagementVm() {
    return appManagementVm;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads end here; component may be null.
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCollectBinding>inflateInternal(inflater, R.layout.activity_my_collect, null, false, component);
  }

  public static ActivityMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_my_collect layout for this cast to apply.
    return (ActivityMyCollectBinding)bind(component, view, R.layout.activity_my_collect);
  }
}
