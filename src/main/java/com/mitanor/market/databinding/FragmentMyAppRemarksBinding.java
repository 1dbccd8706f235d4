/*
 * Declares the typed binding for the fragment_my_app_remarks layout. It exposes the root
 * ConstraintLayout and the nested include_srl_common binding as final fields. It also holds two
 * bindable view-model references whose setters a subclass must implement. Callers get an instance
 * through inflate, which inflates the layout resource, or through bind, which wraps a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component on,
 * and because the getters only return the stored fields, the setters decide when views refresh.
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

public abstract class FragmentMyAppRemarksBinding extends ViewDataBinding {

  @NonNull 
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull 
  public final com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon;

  /**
   * Read by getSrlCommonVM and written by the concrete setter, which is also where a binding pass
   * is scheduled.
   */
  @Bindable public com.mitanor.market.viewmodel.part.SrlCommonVM mSrlCommonVM;

  @Bindable public com.mitanor.market.viewmodel.fragment.remark.MyAppRemarksVM mMyAppRemarksVM;

  /**
   * The two view arguments come from the mapped layout array and are declared non-null;
   * _localFieldCount sets how many child objects the base class observes.
   */
  public FragmentMyAppRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includeSrlCommon = includeSrlCommon;
  }
  public abstract void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM);
  @Nullable
  public com.mitanor.market.viewmodel.part.SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }
  public abstract void setMyAppRemarksVM(@Nullable com.mitanor.market.viewmodel.fragment.remark.MyAppRemarksVM MyAppRemarksVM);
  @Nullable
  public com.mitanor.market.viewmodel.fragment.remark.MyAppRemarksVM getMyAppRemarksVM() {
    return mMyAppRemarksVM;
  }
  @NonNull
  public static FragmentMyAppRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component overload, which inflates with no parent container
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMyAppRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root the inflater uses it for layout parameters, and it adds the view to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMyAppRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAppRemarksBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_my_app_remarks, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static FragmentMyAppRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the returned root view is detached and has no
    // container layout parameters.
    return ViewDataBinding.<FragmentMyAppRemarksBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_my_app_remarks, null, false, component);
  }
  public static FragmentMyAppRemarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMyAppRemarksBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view by this layout id; the cast holds only when the
    // view came from fragment_my_app_remarks.
    return (FragmentMyAppRemarksBinding)bind(component, view, com.mitanor.market.R.layout.fragment_my_app_remarks);
  }
}
