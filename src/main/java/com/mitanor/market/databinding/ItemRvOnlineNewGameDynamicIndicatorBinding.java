/*
 * Declares the binding for the time-indicator row: one TextView plus a bindable
 * OnlineNewGameTimeInfo, with the concrete setter left to the subclass. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout
 * item_rv_online_new_game_dynamic_indicator. When no component is passed, the default component is
 * supplied.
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
import com.mitanor.market.repository.entry.online.OnlineNewGameTimeInfo;

public abstract class ItemRvOnlineNewGameDynamicIndicatorBinding extends ViewDataBinding {
  /**
   * The subclass's executeBindings reads this field. Set it through setTimeInfo, which schedules a
   * rebind, rather than assigning the field directly.
   */
  @Bindable
  public OnlineNewGameTimeInfo mTimeInfo;

  @NonNull
  public final TextView gameTimeView;

  /**
   * The caller supplies the already-located gameTimeView; no view lookup happens here.
   */
  public ItemRvOnlineNewGameDynamicIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gameTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameTimeView = gameTimeView;
  }

  public abstract void setTimeInfo(@Nullable OnlineNewGameTimeInfo TimeInfo);

  @Nullable
  public OnlineNewGameTimeInfo getTimeInfo() {
    return mTimeInfo;
  }

  @NonNull
  public static ItemRvOnlineNewGameDynamicIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so every overload reaches the same four-argument inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOnlineNewGameDynamicIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineNewGameDynamicIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root's layout params are not generated
    // from a parent.
    return (ItemRvOnlineNewGameDynamicIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_new_game_dynamic_indicator, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineNewGameDynamicIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemRvOnlineNewGameDynamicIndicatorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_online_new_game_dynamic_indicator, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ItemRvOnlineNewGameDynamicIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOnlineNewGameDynamicIndicatorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemRvOnlineNewGameDynamicIndicatorBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_online_new_game_dynamic_indicator);
  }
}
