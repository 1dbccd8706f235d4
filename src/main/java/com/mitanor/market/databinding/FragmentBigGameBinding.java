/*
 * Declares the binding for the fragment_big_game layout. Its only view handle is the nested
 * IncludeSrlCommonBinding, and it has bindable slots for an SrlCommonVM and a BigGameVM. The
 * static inflate and bind factories pass that layout id to ViewDataBinding. The setters are
 * abstract, so how each model reaches the nested binding is decided by the concrete
 * implementation.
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
import com.mitanor.market.viewmodel.fragment.home.BigGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentBigGameBinding extends ViewDataBinding {
  /**
   * The included common layout's own binding, received through the constructor as idISrl.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * Read it with getSrlCommonVM, but assign it through setSrlCommonVM, because only the concrete
   * setter can schedule a rebind.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  @Bindable
  public BigGameVM mBigGameVM;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable registration slots,
   * and the included binding is kept as includeSrlCommon.
   */
  public FragmentBigGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding idISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = idISrl;
  }

  /**
   * Abstract. The subclass decides how this model reaches the views, including what happens when
   * it is null.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  public abstract void setBigGameVM(@Nullable BigGameVM bigGameVM);

  @Nullable
  public BigGameVM getBigGameVM() {
    return mBigGameVM;
  }

  @NonNull
  public static FragmentBigGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_big_game with no parent and no attachment, using the given binding
    // component.
    return ViewDataBinding.<FragmentBigGameBinding>inflateInternal(inflater, R.layout.fragment_big_game, null, false, component);
  }

  @NonNull
  public static FragmentBigGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBigGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBigGameBinding>inflateInternal(inflater, R.layout.fragment_big_game, root, attachToRoot, component);
  }

  /**
   * Uses the default component. The cast in the two-argument overload assumes the view was
   * inflated from fragment_big_game.
   */
  public static FragmentBigGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBigGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBigGameBinding)bind(component, view, R.layout.fragment_big_game);
  }
}
