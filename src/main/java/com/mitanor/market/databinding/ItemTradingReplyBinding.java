/*
 * Declares the binding type for the item_trading_reply layout: one TextView reference, the
 * bindable TradingReplyInfo with a getter and an abstract setter, and static factories for that
 * layout. Every factory reaches ViewDataBinding.inflateInternal or bind with
 * R.layout.item_trading_reply and casts the result to this type, so the view or layout passed in
 * must belong to that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the ones taking one are deprecated.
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
import com.mitanor.market.repository.entry.TradingReplyInfo;

public abstract class ItemTradingReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView replyTextView;

  @Bindable
  public TradingReplyInfo replyInfo;

  public ItemTradingReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView replyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyTextView = replyTextView;
  }

  /**
   * Left to the concrete subclass; getReplyInfo returns whatever the field last held, which is
   * null unless it was set.
   */
  public abstract void setReplyInfo(@Nullable TradingReplyInfo replyInfo);

  @Nullable
  public TradingReplyInfo getReplyInfo() {
    return replyInfo;
  }

  @Deprecated
  public static ItemTradingReplyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemTradingReplyBinding)bind(component, view, R.layout.item_trading_reply);
  }

  /**
   * bind wraps an existing view of this layout rather than inflating a new one.
   */
  public static ItemTradingReplyBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradingReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradingReplyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTradingReplyBinding)inflateInternal(inflater, R.layout.item_trading_reply, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTradingReplyBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the parent's layout parameters apply while
    // leaving the caller to add the view.
    return (ItemTradingReplyBinding)inflateInternal(inflater, R.layout.item_trading_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradingReplyBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
