/*
 * Holds typed references to the four views of the up-share row: its root, a
 * ViewPagerHorizontalRecyclerView and two text views for a description and a "more" link. It
 * declares no bound variables or setters, so the row's content is reached only through these
 * fields. The inflate overloads end in ViewDataBinding.inflateInternal with the
 * item_rv_mine_up_share layout, and bind casts ViewDataBinding.bind for that layout. Overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.recyclerview.ViewPagerHorizontalRecyclerView;

public abstract class ItemRvMineUpShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ViewPagerHorizontalRecyclerView rvUpShare;

  @NonNull
  public final TextView tvUpShareDesc;

  @NonNull
  public final TextView tvUpShareMore;

  /**
   * Views are passed in already resolved from the layout and kept final, so each field points at
   * the same view for the binding's whole life.
   */
  public ItemRvMineUpShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ViewPagerHorizontalRecyclerView rvUpShare, TextView tvUpShareDesc,
      TextView tvUpShareMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvUpShare = rvUpShare;
    this.tvUpShareDesc = tvUpShareDesc;
    this.tvUpShareMore = tvUpShareMore;
  }

  @NonNull
  public static ItemRvMineUpShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMineUpShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is not yet in any view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineUpShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineUpShareBinding>inflateInternal(inflater, R.layout.item_rv_mine_up_share, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMineUpShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one place among these overloads that passes the caller's parent and attach flag through
    // to inflateInternal.
    return ViewDataBinding.<ItemRvMineUpShareBinding>inflateInternal(inflater, R.layout.item_rv_mine_up_share, root, attachToRoot, component);
  }

  public static ItemRvMineUpShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMineUpShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from item_rv_mine_up_share.
    return (ItemRvMineUpShareBinding)bind(component, view, R.layout.item_rv_mine_up_share);
  }
}
