/*
 * Declares the views and the two bindable variables of the activity_my_up_res layout, together
 * with static bind and inflate entry points for that layout. The constructor only stores the views
 * that a subclass passes in. The setters for mViewModel and mResInfo are abstract, so a subclass
 * decides how a new value leads to a rebind, while the getters return the stored fields. Each bind
 * or inflate overload that takes no component uses DataBindingUtil's default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.MyUpResVM;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class ActivityMyUpResBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final Group authGroup;

  @NonNull
  public final Group bottomGroup;

  /**
   * This is the binding of an included toolbar layout, not a view.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarBinding;

  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final CheckedTextView tvHandle;

  @NonNull
  public final TextView tvUploaderAuthHit;

  @NonNull
  public final View bgAuth;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomView02;

  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager contentPager;

  @Bindable
  public MyUpResVM mViewModel;

  /**
   * A second variable, of the more general BaseVM type, that is set independently of mViewModel.
   */
  @Bindable
  public BaseVM mResInfo;

  /**
   * The arguments arrive in a fixed order from the subclass, and each one lands in the field of
   * the same name, except toolbar, which is stored in toolbarBinding.
   */
  public ActivityMyUpResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelected, Group authGroup, Group bottomGroup,
      IncludeAppToolbarCommonBinding toolbar, ScrollIndicatorView titleIndicator, TextView tvAuth,
      CheckedTextView tvHandle, TextView tvUploaderAuthHit, View bgAuth, View bottomView,
      View bottomView02, View lineView, ViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.authGroup = authGroup;
    this.bottomGroup = bottomGroup;
    this.toolbarBinding = toolbar;
    this.titleIndicator = titleIndicator;
    this.tvAuth = tvAuth;
    this.tvHandle = tvHandle;
    this.tvUploaderAuthHit = tvUploaderAuthHit;
    this.bgAuth = bgAuth;
    this.bottomView = bottomView;
    this.bottomView02 = bottomView02;
    this.lineView = lineView;
    this.contentPager = contentPager;
  }

  /**
   * Left to the subclass, which decides how a new view model is stored and rebound.
   */
  public abstract void setViewModel(@Nullable MyUpResVM viewModel);

  @Nullable
  public MyUpResVM getViewModel() {
    // Returns whatever is in the field, which is null if no view model has been set.
    return mViewModel;
  }

  public abstract void setResInfo(@Nullable BaseVM resInfo);

  @Nullable
  public BaseVM getResInfo() {
    // Returns whatever is in the field, which is null if no resource info has been set.
    return mResInfo;
  }

  public static ActivityMyUpResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyUpResBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view under R.layout.activity_my_up_res, using the
    // component it is given.
    return (ActivityMyUpResBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_up_res);
  }

  @NonNull
  public static ActivityMyUpResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMyUpResBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_up_res, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ActivityMyUpResBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_up_res, null, false, component);
  }
}
