/*
 * Declares the binding for the activity_home_new_app_list layout, exposing its fragment container,
 * toolbar and MediumBoldTextView title along with a bindable NewGameScanVM. The static bind and
 * inflate overloads pass that layout id to the base class. Those without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The subclass implements setVM and binds the title
 * text from the model.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityHomeNewAppListBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Read by getVM. The subclass's setter writes it, marks it dirty and schedules a rebind.
   */
  @Bindable
  public NewGameScanVM vM;

  public ActivityHomeNewAppListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fcvContent, Toolbar toolbar,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContent = fcvContent;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Deprecated
  public static ActivityHomeNewAppListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHomeNewAppListBinding) bind(component, view, R.layout.activity_home_new_app_list);
  }

  public static ActivityHomeNewAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeNewAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeNewAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not added to any view group.
    return (ActivityHomeNewAppListBinding)inflateInternal(inflater, R.layout.activity_home_new_app_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeNewAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    // Otherwise a non-null root only supplies layout params.
    return (ActivityHomeNewAppListBinding)inflateInternal(inflater, R.layout.activity_home_new_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeNewAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public NewGameScanVM getVM() {
    return vM;
  }

  /**
   * The implementation records the model and requests a rebind so the title is refreshed on the
   * next pass.
   */
  public abstract void setVM(@Nullable NewGameScanVM vM);
}
