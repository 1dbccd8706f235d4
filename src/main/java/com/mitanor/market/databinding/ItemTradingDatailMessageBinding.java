/*
 * Holds the views of a trading message item (avatar, nickname, send time, message text and a reply
 * RecyclerView) together with the bindable message they show. The static inflate and bind methods
 * load R.layout.item_trading_datail_message; the overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. The message is read through
 * getMessage, while setMessage is left to the subclass so that a change can mark its dirty bits
 * and schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TradingMessageInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemTradingDatailMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView leaveMessageView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final RecyclerView replyView;

  @NonNull
  public final TextView sendTimeView;

  @NonNull
  public final ShapeableImageView userAvatarView;

  @Bindable
  public TradingMessageInfo mMessage;

  /**
   * Only stores the view references; the subclass chooses which mapped slot fills each one.
   */
  public ItemTradingDatailMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView leaveMessageView, TextView nickNameView,
      RecyclerView replyView, TextView sendTimeView, ShapeableImageView userAvatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leaveMessageView = leaveMessageView;
    this.nickNameView = nickNameView;
    this.replyView = replyView;
    this.sendTimeView = sendTimeView;
    this.userAvatarView = userAvatarView;
  }

  @Nullable
  public TradingMessageInfo getMessage() {
    return mMessage;
  }

  /**
   * The subclass implements this so that setting a message sets its dirty bit, notifies listeners
   * and requests a rebind.
   */
  public abstract void setMessage(@Nullable TradingMessageInfo message);

  /**
   * Inflates with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ItemTradingDatailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradingDatailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTradingDatailMessageBinding>inflateInternal(inflater, R.layout.item_trading_datail_message, null, false, component);
  }

  /**
   * When attachToRoot is true the view is added to root; when it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemTradingDatailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradingDatailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTradingDatailMessageBinding>inflateInternal(inflater, R.layout.item_trading_datail_message, root, attachToRoot, component);
  }

  public static ItemTradingDatailMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from item_trading_datail_message.
   */
  @Deprecated
  public static ItemTradingDatailMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTradingDatailMessageBinding)bind(component, view, R.layout.item_trading_datail_message);
  }
}
