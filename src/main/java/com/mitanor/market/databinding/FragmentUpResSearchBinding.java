/*
 * Holds typed references to the views of the search fragment layout: the root ConstraintLayout and
 * the included refresh-list binding. It also declares two bindable view models, UpResSearchVM and
 * SrlCommonVM. The static helpers inflate or bind R.layout.fragment_up_res_search through
 * ViewDataBinding. The concrete subclass implements both abstract setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentUpResSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * Returned by getUpResSearchVM; null until set.
   */
  @Bindable
  public UpResSearchVM mUpResSearchVM;

  /**
   * Null until set; the subclass passes it to srlCommon when bindings execute.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * Only two views are held; the parameters are assigned in order, root container first, then the
   * included binding.
   */
  public FragmentUpResSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding srlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlCommon = srlCommon;
  }

  /**
   * The implementation only stores the reference, with no dirty bit or rebind.
   */
  public abstract void setUpResSearchVM(@Nullable UpResSearchVM upResSearchVM);

  /**
   * The implementation marks a dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public UpResSearchVM getUpResSearchVM() {
    return mUpResSearchVM;
  }

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentUpResSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentUpResSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpResSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpResSearchBinding>inflateInternal(inflater, R.layout.fragment_up_res_search, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpResSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpResSearchBinding>inflateInternal(inflater, R.layout.fragment_up_res_search, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from fragment_up_res_search, using the default component.
   */
  public static FragmentUpResSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpResSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpResSearchBinding)bind(component, view, R.layout.fragment_up_res_search);
  }
}
