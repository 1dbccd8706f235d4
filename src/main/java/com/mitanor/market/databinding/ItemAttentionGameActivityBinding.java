/*
 * Declares the holder for the game activity row: it keeps the RecyclerView, the included title
 * binding and the more-text view from item_attention_game_activity, plus the @Bindable
 * ItemAttentionGameActivity that subclasses set. The static bind overloads wrap a view that
 * already exists, and the inflate overloads create the layout. The forms that take no component
 * pass DataBindingUtil's default component on to the deprecated forms.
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
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameActivity;

@SuppressWarnings("all")
public abstract class ItemAttentionGameActivityBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView activityRv;

  /**
   * The included title layout is held as its own binding rather than as a plain view, so values
   * reach it through that binding's setters.
   */
  @NonNull
  public final IncludeAttemtionItemTitleBinding itemTitleBinding;

  @NonNull
  public final TextView itemMore;

  @Bindable
  public ItemAttentionGameActivity mItemData;

  /**
   * The parameter idITl is stored as itemTitleBinding; _localFieldCount tells ViewDataBinding how
   * many observed fields the subclass tracks.
   */
  public ItemAttentionGameActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activityRv, IncludeAttemtionItemTitleBinding idITl,
      TextView itemMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRv = activityRv;
    this.itemTitleBinding = idITl;
    this.itemMore = itemMore;
  }

  public static ItemAttentionGameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttentionGameActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.item_attention_game_activity.
    return (ItemAttentionGameActivityBinding)bind(component, view, R.layout.item_attention_game_activity);
  }

  @NonNull
  public static ItemAttentionGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttentionGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttentionGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root and attaches only when attachToRoot is true; the result
    // is cast to this binding type.
    return (ItemAttentionGameActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_attention_game_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAttentionGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied and the caller adds the
    // view itself.
    return (ItemAttentionGameActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_attention_game_activity, null, false, component);
  }

  public abstract void setItemData(@Nullable ItemAttentionGameActivity ItemData);

  @Nullable
  public ItemAttentionGameActivity getItemData() {
    // Returns the last item set, or null before any has been set.
    return mItemData;
  }
}
