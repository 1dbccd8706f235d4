/*
 * Typed binding for the up-share resource search fragment. It exposes the root ConstraintLayout,
 * the nested binding of the include_srl_common layout and two bindable view model slots. The
 * setters are abstract so the subclass can record dirty state, while the getters just return the
 * stored fields. Static bind and inflate overloads either take a component or fetch
 * DataBindingUtil's default one, and all reach the library with R.layout.fragment_search_up_res.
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

public abstract class FragmentSearchUpResBinding extends ViewDataBinding {
  /**
   * Written only through the subclass setter and null until a caller assigns it.
   */
  @Bindable
  public UpResSearchVM mUpResSearchVM;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Binding of the included layout, created along with this one; the subclass forwards its view
   * model, lifecycle owner and pending work to it.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  public FragmentSearchUpResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includeSrl = includeSrl;
  }

  public abstract void setUpResSearchVM(@Nullable UpResSearchVM upResSearchVM);

  @Nullable
  public UpResSearchVM getUpResSearchVM() {
    return mUpResSearchVM;
  }

  /**
   * Assigning mSrlCommonVM directly bypasses the subclass's dirty flag and rebind request, so
   * callers go through this setter.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @Deprecated
  public static FragmentSearchUpResBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchUpResBinding)bind(component, view, R.layout.fragment_search_up_res);
  }

  public static FragmentSearchUpResBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchUpResBinding)inflateInternal(inflater, R.layout.fragment_search_up_res, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchUpResBinding)inflateInternal(inflater, R.layout.fragment_search_up_res, null, false, component);
  }

  /**
   * Despite its name, this forwards to the deprecated four-argument inflate with the default
   * component.
   */
  @NonNull
  public static FragmentSearchUpResBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchUpResBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
