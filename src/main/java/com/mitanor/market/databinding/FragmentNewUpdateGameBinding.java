/*
 * Abstract binding for the fragment_new_update_game layout: it holds the included SrlCommon
 * binding and two @Bindable view models, and leaves their setters to a generated subclass. The
 * static inflate and bind methods create or attach an instance for that layout id, using the
 * default component unless one is given.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.NewUpdateGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentNewUpdateGameBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  @Bindable
  public NewUpdateGameVM mNewUpdateGameVM;

  /**
   * The local field count and the included binding come from the subclass, which reads them from
   * the inflated layout.
   */
  public FragmentNewUpdateGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  /**
   * Subclasses store the model, mark it dirty and queue a rebind; the getter only returns the
   * stored field.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  public abstract void setNewUpdateGameVM(@Nullable NewUpdateGameVM newUpdateGameVM);

  @Nullable
  public NewUpdateGameVM getNewUpdateGameVM() {
    return mNewUpdateGameVM;
  }

  @NonNull
  public static FragmentNewUpdateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms pass DataBindingUtil's default component to the deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewUpdateGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewUpdateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_new_update_game and returns the binding created for it.
    return ViewDataBinding.<FragmentNewUpdateGameBinding>inflateInternal(inflater, R.layout.fragment_new_update_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewUpdateGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewUpdateGameBinding>inflateInternal(inflater, R.layout.fragment_new_update_game, null, false, component);
  }

  public static FragmentNewUpdateGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewUpdateGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout and casts the result to this type.
    return (FragmentNewUpdateGameBinding)bind(component, view, R.layout.fragment_new_update_game);
  }
}
