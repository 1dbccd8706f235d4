/*
 * Binds the activity_home_recommend layout to typed references: its publish button, the root
 * constraint layout, and two included sub-bindings for the app toolbar and the refresh list. It
 * also holds three bindable view-model slots. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_home_recommend. The setters are
 * abstract, so storing a view-model and scheduling a rebind is left to the subclass
 * ActivityHomeRecommendBindingImpl. The getters only return the stored field, which stays null
 * until a setter runs.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.HomeRecommendVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton publishButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;

  /**
   * Written only through setHomeRecommendVM. It may be null; the publish-button click path checks
   * for null before calling into it.
   */
  @Bindable
  public HomeRecommendVM homeRecommendVM;

  @Bindable
  public BaseVM baseVM;

  @Bindable
  public SrlCommonVM srlCommonVM;

  /**
   * _localFieldCount sizes the base class's observer slots. The four views arrive already cast, in
   * the order the subclass takes them from its bindings array.
   */
  public ActivityHomeRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton idAibPublish, ConstraintLayout idClRoot,
      IncludeSrlCommonBinding idISrl, IncludeAppToolbarCommonBinding idITl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishButton = idAibPublish;
    this.rootLayout = idClRoot;
    this.includeSrlCommon = idISrl;
    this.includeAppToolbarCommon = idITl;
  }

  public abstract void setHomeRecommendVM(@Nullable HomeRecommendVM homeRecommendVM);

  @Nullable
  public HomeRecommendVM getHomeRecommendVM() {
    return homeRecommendVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  /**
   * Same as the four-argument form, but with the default binding component.
   */
  @NonNull
  public static ActivityHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies layout parameters and the returned view stays detached.
    return ViewDataBinding.<ActivityHomeRecommendBinding>inflateInternal(inflater, R.layout.activity_home_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and no layout parameters
    // from one.
    return ViewDataBinding.<ActivityHomeRecommendBinding>inflateInternal(inflater, R.layout.activity_home_recommend, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, which must come from activity_home_recommend for the
   * cast in the delegate to hold.
   */
  public static ActivityHomeRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeRecommendBinding)bind(component, view, R.layout.activity_home_recommend);
  }
}
