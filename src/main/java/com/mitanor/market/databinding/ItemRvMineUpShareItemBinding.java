/*
 * Declares the view references and four bindable variables for the item_rv_mine_up_share_item
 * layout, and leaves the variable setters abstract so a subclass decides whether storing a value
 * triggers rebinding. The static inflate and bind helpers resolve that layout resource through
 * ViewDataBinding.inflateInternal or bind. When no component is given they use DataBindingUtil's
 * default component. The getters just return the fields that a subclass setter stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvMineUpShareItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is a nested binding for an included layout, not a View, so that binding object manages
   * its own variables and pending state.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final ImageView ivGameStar;

  @NonNull
  public final MediumBoldTextView mtvEvaluateNum;

  @NonNull
  public final MaterialTextView mtvGameName;

  @NonNull
  public final MaterialTextView mtvGameSize;

  @NonNull
  public final MaterialTextView mtvGameSummary;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final Space sTop;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetail;

  /**
   * These bindable fields are public and written directly by the subclass setters; the getters
   * below return them as stored, and any of them may be null.
   */
  @Bindable
  public AppJson mItemData;

  @Bindable
  public BaseRecylerViewBindingAdapter mAdapter;

  @Bindable
  public Marker mPresenter;

  @Bindable
  public Integer mItemPosition;

  /**
   * Only assigns the final view fields; the subclass picks each argument out of its mapped
   * bindings array, so the parameter order must match the order the subclass passes them.
   */
  public ItemRvMineUpShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLabel, ConstraintLayout clRoot, LayoutGameLabelBinding includeGameLabel,
      ImageView ivGameMod, ImageView ivGameStar, MediumBoldTextView mtvEvaluateNum,
      MaterialTextView mtvGameName, MaterialTextView mtvGameSize, MaterialTextView mtvGameSummary,
      Space sBottom, Space sTop, ShapeableImageView sivGameIcon, TextView tvDesc, TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLabel = clLabel;
    this.clRoot = clRoot;
    this.includeGameLabel = includeGameLabel;
    this.ivGameMod = ivGameMod;
    this.ivGameStar = ivGameStar;
    this.mtvEvaluateNum = mtvEvaluateNum;
    this.mtvGameName = mtvGameName;
    this.mtvGameSize = mtvGameSize;
    this.mtvGameSummary = mtvGameSummary;
    this.sBottom = sBottom;
    this.sTop = sTop;
    this.sivGameIcon = sivGameIcon;
    this.tvDesc = tvDesc;
    this.tvDetail = tvDetail;
  }

  /**
   * Abstract so the subclass chooses whether storing the value also marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * The shortest form: no parent, no attaching, and the default component; the caller must add the
   * returned binding's root to a parent itself.
   */
  @NonNull
  public static ItemRvMineUpShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root right away; a non-null root
   * with false still lets LayoutInflater apply the parent's layout parameters.
   */
  @NonNull
  public static ItemRvMineUpShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineUpShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineUpShareItemBinding>inflateInternal(inflater, R.layout.item_rv_mine_up_share_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMineUpShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ItemRvMineUpShareItemBinding>inflateInternal(inflater, R.layout.item_rv_mine_up_share_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the two-argument form relies on bind
   * returning a binding for R.layout.item_rv_mine_up_share_item.
   */
  public static ItemRvMineUpShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMineUpShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvMineUpShareItemBinding)bind(component, view, R.layout.item_rv_mine_up_share_item);
  }
}
