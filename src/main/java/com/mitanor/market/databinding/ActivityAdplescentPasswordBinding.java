/*
 * Exposes the views of the activity_adplescent_password layout as final fields and holds one
 * bindable BaseVM. The toolbar field is itself the binding of an included layout, not a plain
 * view. Every static inflate and bind method goes through the data binding library, which returns
 * the concrete subclass for this layout. Callers then hand in the view model through
 * setBaseViewModel, whose subclass implementation marks the binding dirty and schedules a rebind.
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
import com.mitanor.market.widget.VerificationCode;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityAdplescentPasswordBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbar;

  @NonNull
  public final MaterialTextView openAdolescent;

  @NonNull
  public final VerificationCode passwordText;

  @NonNull
  public final TextView summary;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * Written only through setBaseViewModel and returned as is by getBaseViewModel, so it stays null
   * until a view model is set.
   */
  @Bindable
  public BaseVM mBaseVM;

  /**
   * Arguments arrive in the order the concrete subclass casts them out of its mapped-view array,
   * so each view lands in the matching field.
   */
  public ActivityAdplescentPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeAppToolbarCommonBinding idITl,
      MaterialTextView idOpenAdolescent, VerificationCode idPassWordText, TextView idSummary,
      MediumBoldTextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = idITl;
    this.openAdolescent = idOpenAdolescent;
    this.passwordText = idPassWordText;
    this.summary = idSummary;
    this.title = idTitle;
  }

  public abstract void setBaseViewModel(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseViewModel() {
    return mBaseVM;
  }

  @NonNull
  public static ActivityAdplescentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, which can be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdplescentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdplescentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivityAdplescentPasswordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_adplescent_password, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAdplescentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAdplescentPasswordBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_adplescent_password, root, attachToRoot, component);
  }

  public static ActivityAdplescentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdplescentPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAdplescentPasswordBinding)bind(component, view, R.layout.activity_adplescent_password);
  }
}
