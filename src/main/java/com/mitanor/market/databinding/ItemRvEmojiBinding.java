/*
 * Abstract binding for the item_rv_emoji layout, which exposes a single ImageView and declares no
 * bindable variables. The static factories inflate the layout or bind an existing view. Those
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal or bind and cast the result.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvEmojiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmoji;

  /**
   * ivEmoji is the only view handed over; the subclass takes it from slot 0 of its bindings array.
   */
  public ItemRvEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @Deprecated
  public static ItemRvEmojiBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemRvEmojiBinding)bind(component, view, R.layout.item_rv_emoji);
  }

  public static ItemRvEmojiBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvEmojiBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvEmojiBinding inflateBinding(@NonNull LayoutInflater inflater) {
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvEmojiBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached.
    return (ItemRvEmojiBinding)inflateInternal(inflater, R.layout.item_rv_emoji, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvEmojiBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the inflater apply its layout params, and attachToRoot decides whether
    // the view is also added to it.
    return (ItemRvEmojiBinding)inflateInternal(inflater, R.layout.item_rv_emoji, root, attachToRoot, component);
  }
}
