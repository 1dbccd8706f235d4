/*
 * Exposes the five views of the item_rv_new_app_title layout and the two bindable item variables
 * as public fields, so a list adapter can reach them without lookups. Every static factory ends in
 * ViewDataBinding: the inflate overloads pass this layout's id to inflateInternal, the bind
 * overloads pass it to the inherited bind, and the shorter overloads fill in DataBindingUtil's
 * default component. The setters are abstract, so a subclass owns the dirty-flag bookkeeping and
 * the view updates.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppTitleDef;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvNewAppTitleBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRootTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Item model read when the views are refreshed; assign it through setItemData, because writing
   * the field directly sets no dirty bit and schedules no refresh in the implementation.
   */
  @Bindable
  public ItemRvHomeNewAppTitleDef mItemData;

  /**
   * List position held for callers; executeBindings in the implementation never reads it.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * _localFieldCount is the number of observable slots the parent tracks; the view arguments are
   * stored as given, in the order the implementation casts them from its mapped array.
   */
  public ItemRvNewAppTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRootTitle, ImageView ivMore, TextView tvMore, TextView tvSubTitle,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootTitle = clRootTitle;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable ItemRvHomeNewAppTitleDef itemData);

  @Nullable
  public ItemRvHomeNewAppTitleDef getItemData() {
    return mItemData;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Inflates without a parent, so the caller attaches the root view itself.
   */
  @NonNull
  public static ItemRvNewAppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvNewAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both four-argument factories end in inflateInternal with this layout's id; root and
   * attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static ItemRvNewAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvNewAppTitleBinding>inflateInternal(inflater, R.layout.item_rv_new_app_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvNewAppTitleBinding>inflateInternal(inflater, R.layout.item_rv_new_app_title, null, false, component);
  }

  public static ItemRvNewAppTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewAppTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_new_app_title, the layout id passed to
    // the inherited bind.
    return (ItemRvNewAppTitleBinding)bind(component, view, R.layout.item_rv_new_app_title);
  }
}
