/*
 * Typed view binding for the trading-attention fragment layout. It exposes the root
 * ConstraintLayout, the included srlCommon binding, and two bindable model slots, one AttentionVM
 * and one SrlCommonVM. The static inflate and bind factories all resolve to ViewDataBinding
 * internals with R.layout.fragment_trading_attention, and the overloads without a component pass
 * the default one. Subclasses implement both setters, and the getters only read the fields those
 * setters are expected to write.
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
import com.mitanor.market.viewmodel.fragment.trading.AttentionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentTradingAttentionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @Bindable
  public AttentionVM mAttentionVM;

  /**
   * Readable directly, but writes should go through setSrlCommonVM, which is where the
   * implementation sets a dirty bit and requests a rebind.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * Only stores the views that the framework resolved during mapping; both stay final afterwards.
   */
  public FragmentTradingAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, IncludeSrlCommonBinding ISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = clRoot;
    this.srlCommon = ISrl;
  }

  public abstract void setAttentionVM(@Nullable AttentionVM attentionVM);

  @Nullable
  public AttentionVM getAttentionVM() {
    return mAttentionVM;
  }

  /**
   * Left abstract so the implementation controls dirty marking and forwarding to srlCommon.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @NonNull
  public static FragmentTradingAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTradingAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradingAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentTradingAttentionBinding>inflateInternal(inflater, R.layout.fragment_trading_attention, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTradingAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the same layout id as the overload above; only the parent and attach handling
    // differ.
    return ViewDataBinding.<FragmentTradingAttentionBinding>inflateInternal(inflater, R.layout.fragment_trading_attention, root, attachToRoot, component);
  }

  public static FragmentTradingAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradingAttentionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the inherited lookup for fragment_trading_attention to this binding type.
    return (FragmentTradingAttentionBinding)bind(component, view, R.layout.fragment_trading_attention);
  }
}
