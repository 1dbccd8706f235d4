/*
 * Declares the typed handle for the item_rv_mine_app_activities layout. It holds two view
 * references fixed at construction, three bindable values with getters, and static factories.
 * Every inflate and bind overload funnels into ViewDataBinding.inflateInternal or bind with the
 * same layout id, and uses DataBindingUtil's default component when none is given. The setters are
 * abstract, so the subclass decides whether a value change schedules a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineActivities;

public abstract class ItemRvMineAppActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivArrow;

  /**
   * These bindable fields are public and mutable; assigning one directly skips the setter and any
   * rebind it would schedule.
   */
  @Bindable
  public Integer msgNum;

  @Bindable
  public ItemMineActivities itemData;

  @Bindable
  public Integer itemPosition;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments arrive already located
   * and cast by the subclass and are stored by position.
   */
  public ItemRvMineAppActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivArrow = idIvArrow;
  }

  public abstract void setMsgNum(@Nullable Integer msgNum);

  public abstract void setItemData(@Nullable ItemMineActivities itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getMsgNum() {
    return msgNum;
  }

  @Nullable
  public ItemMineActivities getItemData() {
    return itemData;
  }

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  @NonNull
  public static ItemRvMineAppActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineAppActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineAppActivitiesBinding>inflateInternal(inflater, R.layout.item_rv_mine_app_activities, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMineAppActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineAppActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ItemRvMineAppActivitiesBinding>inflateInternal(inflater, R.layout.item_rv_mine_app_activities, null, false, component);
  }

  public static ItemRvMineAppActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMineAppActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_rv_mine_app_activities, because the result is cast to this
    // type.
    return (ItemRvMineAppActivitiesBinding)bind(component, view, R.layout.item_rv_mine_app_activities);
  }
}
