/*
 * Declares the typed handle for item_rv_mine_app_update. It holds seven view references fixed at
 * construction: two inner layouts, two title and summary text pairs, and a count text view. It
 * also holds three bindable values. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this one layout id, and supplies DataBindingUtil's
 * default component when none is passed. The setters are abstract, so the subclass decides which
 * value changes mark the binding dirty and how they reach the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineAppUpdate;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMineAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clActivities;

  @NonNull
  public final ConstraintLayout clAppUpdate;

  @NonNull
  public final TextView tvActivitiesSummary;

  @NonNull
  public final MediumBoldTextView tvActivitiesTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUpdateSummary;

  @NonNull
  public final MediumBoldTextView tvUpdateTitle;

  /**
   * These fields are public and mutable. Assigning one directly skips the subclass setter, so the
   * write itself schedules no rebind; a pass triggered for another reason still reads the new
   * value.
   */
  @Bindable
  public Integer msgNum;

  @Bindable
  public ItemMineAppUpdate itemData;

  @Bindable
  public Integer itemPosition;

  /**
   * The parameters are assigned by position. Several share a type, so the compiler will not catch
   * two swapped ConstraintLayouts or two swapped TextViews passed by the subclass.
   */
  public ItemRvMineAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClActivities, ConstraintLayout idClAppUpdate, TextView idTvActivitiesSummary,
      MediumBoldTextView idTvActivitiesTitle, TextView idTvNum, TextView idTvUpdateSummary,
      MediumBoldTextView idTvUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActivities = idClActivities;
    this.clAppUpdate = idClAppUpdate;
    this.tvActivitiesSummary = idTvActivitiesSummary;
    this.tvActivitiesTitle = idTvActivitiesTitle;
    this.tvNum = idTvNum;
    this.tvUpdateSummary = idTvUpdateSummary;
    this.tvUpdateTitle = idTvUpdateTitle;
  }

  public abstract void setMsgNum(@Nullable Integer msgNum);

  public abstract void setItemData(@Nullable ItemMineAppUpdate itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getMsgNum() {
    return msgNum;
  }

  @Nullable
  public ItemMineAppUpdate getItemData() {
    return itemData;
  }

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  @NonNull
  public static ItemRvMineAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineAppUpdateBinding>inflateInternal(inflater, R.layout.item_rv_mine_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMineAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ItemRvMineAppUpdateBinding>inflateInternal(inflater, R.layout.item_rv_mine_app_update, null, false, component);
  }

  public static ItemRvMineAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMineAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_rv_mine_app_update, because the result is cast to this type.
    return (ItemRvMineAppUpdateBinding)bind(component, view, R.layout.item_rv_mine_app_update);
  }
}
