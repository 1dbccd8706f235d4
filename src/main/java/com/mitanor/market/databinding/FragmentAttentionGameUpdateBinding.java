/*
 * Declares the typed binding for the fragment_attention_game_update layout. It holds the binding
 * of the included include_srl_common layout and two bindable view models, a SrlCommonVM and an
 * AttenttionGameUpdateVM exposed as mGameUpdateVM. Static inflate and bind factories create
 * instances from the layout or from a view inflated from it. The setters are abstract, so the
 * implementing class decides what each assignment triggers.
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
import com.mitanor.market.viewmodel.fragment.attention.AttenttionGameUpdateVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * @类名: FragmentAttentionGameUpdateBinding
 */
public abstract class FragmentAttentionGameUpdateBinding extends ViewDataBinding {
  /**
   * Binding of the included include_srl_common layout, set once in the constructor.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  /**
   * View model that the implementing class forwards to the include; it is null until assigned.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;
  /**
   * Game-update view model kept in its own field; getGameUpdateVM returns the last value assigned.
   */
  @Bindable
  public AttenttionGameUpdateVM mGameUpdateVM;

  /**
   * Passes the local field count to ViewDataBinding, which sizes its observer slots from it, and
   * keeps the include binding the caller has already built.
   */
  public FragmentAttentionGameUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);
  public abstract void setGameUpdateVM(@Nullable AttenttionGameUpdateVM gameUpdateVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @Nullable
  public AttenttionGameUpdateVM getGameUpdateVM() {
    return mGameUpdateVM;
  }

  /**
   * Looks up the default DataBindingComponent, which may be null, and defers to the overload that
   * takes one explicitly.
   */
  @NonNull
  public static FragmentAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionGameUpdateBinding>inflateInternal(inflater, R.layout.fragment_attention_game_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view to a
   * hierarchy.
   */
  @NonNull
  @Deprecated
  public static FragmentAttentionGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionGameUpdateBinding>inflateInternal(inflater, R.layout.fragment_attention_game_update, null, false, component);
  }

  public static FragmentAttentionGameUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view; the cast to this type expects that view to come from
   * fragment_attention_game_update.
   */
  @Deprecated
  public static FragmentAttentionGameUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAttentionGameUpdateBinding)bind(component, view, R.layout.fragment_attention_game_update);
  }
}
