/*
 * Declares the holder for the game coupons row: it keeps the coupons RecyclerView, the included
 * title binding and the more-text view from item_attention_game_coupons, plus the @Bindable
 * ItemAttentionGameCoupons. A subclass supplies setItemData and decides how the item reaches the
 * views, while getItemData only returns the stored field. The bind overloads wrap an inflated view
 * and the inflate overloads create the layout; the forms without a component hand
 * DataBindingUtil's default component to the deprecated ones.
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
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameCoupons;

@SuppressWarnings("all")
public abstract class ItemAttentionGameCouponsBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView couponsRv;

  /**
   * The included title layout is held as its own binding rather than as a plain view, so values
   * reach it through that binding's setters.
   */
  @NonNull
  public final IncludeAttemtionItemTitleBinding itemTitleBinding;

  @NonNull
  public final TextView itemMore;

  @Bindable
  public ItemAttentionGameCoupons mItemData;

  /**
   * The parameter idITl is stored as itemTitleBinding; _localFieldCount goes to ViewDataBinding as
   * the number of observed fields the subclass tracks.
   */
  public ItemAttentionGameCouponsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView couponsRv, IncludeAttemtionItemTitleBinding idITl,
      TextView itemMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsRv = couponsRv;
    this.itemTitleBinding = idITl;
    this.itemMore = itemMore;
  }

  public static ItemAttentionGameCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttentionGameCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_attention_game_coupons.
    return (ItemAttentionGameCouponsBinding)bind(component, view, R.layout.item_attention_game_coupons);
  }

  @NonNull
  public static ItemAttentionGameCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttentionGameCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttentionGameCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root and attaches only when attachToRoot is true; the result
    // is cast to this binding type.
    return (ItemAttentionGameCouponsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_attention_game_coupons, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAttentionGameCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied and the caller must add
    // the view to a parent itself.
    return (ItemAttentionGameCouponsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_attention_game_coupons, null, false, component);
  }

  public abstract void setItemData(@Nullable ItemAttentionGameCoupons ItemData);

  @Nullable
  public ItemAttentionGameCoupons getItemData() {
    // Returns the last item set, or null before any has been set.
    return mItemData;
  }
}
