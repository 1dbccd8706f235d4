/*
 * Holds the views and bindable variables of the item_rv_month_game_style layout, plus the static
 * factories that create a binding for it. The views are a RelativeLayout root, two ImageViews and
 * a TextView; they are final and set once in the constructor. The position, AppJson item and
 * Marker presenter live in m-prefixed fields read by plain getters, while their setters are
 * abstract. The inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that do the work.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public abstract class ItemRvMonthGameStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final RelativeLayout rlGameRoot;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final TextView tvGameName;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public AppJson mItem;

  @Bindable
  public Marker mItemPresenter;

  /**
   * The parameter order differs from the layout's slot order. The subclass passes slot 1 as
   * ivGameIcon and slot 0, the root, as rlGameRoot.
   */
  public ItemRvMonthGameStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGameIcon, RelativeLayout rlGameRoot, ImageView ivGameMod, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.rlGameRoot = rlGameRoot;
    this.ivGameMod = ivGameMod;
    this.tvGameName = tvGameName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * In the subclass, setItem is the one setter that marks the binding dirty and requests a rebind;
   * assigning mItem directly skips both.
   */
  public abstract void setItem(@Nullable AppJson item);

  @Nullable
  public AppJson getItem() {
    return mItem;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static ItemRvMonthGameStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMonthGameStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMonthGameStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is left detached from root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ItemRvMonthGameStyleBinding>inflateInternal(inflater, R.layout.item_rv_month_game_style, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMonthGameStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMonthGameStyleBinding>inflateInternal(inflater, R.layout.item_rv_month_game_style, null, false, component);
  }

  public static ItemRvMonthGameStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMonthGameStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for view, and the cast assumes view was inflated from this
    // layout.
    return (ItemRvMonthGameStyleBinding)bind(component, view, R.layout.item_rv_month_game_style);
  }
}
