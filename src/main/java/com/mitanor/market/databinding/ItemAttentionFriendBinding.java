/*
 * Declares the holder for the friend row: it keeps the more-text view and the RecyclerView from
 * item_attention_friend, plus the @Bindable ItemAttentionGameFriend, and leaves setItemData to a
 * subclass. The static bind overloads wrap a view that already exists, and the inflate overloads
 * create the layout. The forms that take no component pass DataBindingUtil's default component on
 * to the deprecated forms that take one.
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
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameFriend;

@SuppressWarnings("all")
public abstract class ItemAttentionFriendBinding extends ViewDataBinding {

  @NonNull
  public final TextView friendMore;

  @NonNull
  public final RecyclerView friendRv;

  /**
   * Set by a subclass's setItemData; getItemData returns it unchanged, so it is null until an item
   * is set.
   */
  @Bindable
  public ItemAttentionGameFriend mItemData;

  public ItemAttentionFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView friendMore, RecyclerView friendRv) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.friendMore = friendMore;
    this.friendRv = friendRv;
  }

  public static ItemAttentionFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttentionFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_attention_friend.
    return (ItemAttentionFriendBinding)bind(component, view, R.layout.item_attention_friend);
  }

  @NonNull
  public static ItemAttentionFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttentionFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttentionFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root and attaches only when attachToRoot is true; the result
    // is cast to this binding type.
    return (ItemAttentionFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_attention_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAttentionFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root element's layout parameters are
    // not applied and the caller must add the view to a parent itself.
    return (ItemAttentionFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_attention_friend, null, false, component);
  }

  public abstract void setItemData(@Nullable ItemAttentionGameFriend ItemData);

  @Nullable
  public ItemAttentionGameFriend getItemData() {
    // Returns the last item set, or null before any has been set.
    return mItemData;
  }
}
