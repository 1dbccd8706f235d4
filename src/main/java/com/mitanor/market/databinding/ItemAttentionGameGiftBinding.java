/*
 * Abstract binding for the gift list item, holding the gift RecyclerView, the included title
 * binding and the "more" TextView. It also holds the bindable item data, whose setter is left to
 * the implementation. Every static inflate and bind overload loads the item_attention_game_gift
 * layout, and the ones without a component argument pass DataBindingUtil's default component.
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
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameGift;

public abstract class ItemAttentionGameGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView giftRv;

  @NonNull
  public final IncludeAttemtionItemTitleBinding itemTitle;

  @NonNull
  public final TextView itemMore;

  /**
   * Read back as is by getItemData; it stays null until a value is set.
   */
  @Bindable
  public ItemAttentionGameGift mItemData;

  public ItemAttentionGameGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView giftRv, IncludeAttemtionItemTitleBinding idITl, TextView itemMore) {
    // The local field count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.giftRv = giftRv;
    this.itemTitle = idITl;
    this.itemMore = itemMore;
  }

  public abstract void setItemData(@Nullable ItemAttentionGameGift itemData);

  @Nullable
  public ItemAttentionGameGift getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemAttentionGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttentionGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached from any parent.
    return ViewDataBinding.<ItemAttentionGameGiftBinding>inflateInternal(inflater, R.layout.item_attention_game_gift, null, false, component);
  }

  @NonNull
  public static ItemAttentionGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttentionGameGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttentionGameGiftBinding>inflateInternal(inflater, R.layout.item_attention_game_gift, root, attachToRoot, component);
  }

  public static ItemAttentionGameGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttentionGameGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of the gift layout instead of inflating a new one, then casts
    // the result to this type.
    return (ItemAttentionGameGiftBinding)bind(component, view, R.layout.item_attention_game_gift);
  }
}
