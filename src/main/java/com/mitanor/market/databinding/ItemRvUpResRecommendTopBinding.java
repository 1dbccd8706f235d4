/*
 * Declares the view handles and the bindable values for a layout made of a root ConstraintLayout,
 * a shaped image and two TextViews, plus static helpers that inflate or bind the
 * item_rv_up_res_recommend_top layout. Every helper ends in ViewDataBinding with that one layout
 * id, and the object returned is a concrete subclass that implements the abstract setters. Callers
 * inflate or bind first and then set the item data, which is what triggers the views to be filled.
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
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvUpResRecommendTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvUpdateDate;

  /**
   * Only stored: the setter in ItemRvUpResRecommendTopBindingImpl neither marks a dirty bit nor
   * requests a rebind, and no binding expression reads this value.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public UpExpertInfo mItemData;

  @Bindable
  public Marker mPresenter;

  /**
   * The four views are assigned once here; _localFieldCount tells the base class how many observed
   * fields this layout watches.
   */
  public ItemRvUpResRecommendTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ShapeableImageView sivAppIcon, TextView tvAppTitle,
      TextView tvUpdateDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.sivAppIcon = sivAppIcon;
    this.tvAppTitle = tvAppTitle;
    this.tvUpdateDate = tvUpdateDate;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable UpExpertInfo itemData);

  @Nullable
  public UpExpertInfo getItemData() {
    return mItemData;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRvUpResRecommendTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResRecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvUpResRecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a non-null parent and attachToParent false, the parent only supplies layout parameters
    // and the view is not added to it.
    return ViewDataBinding.<ItemRvUpResRecommendTopBinding>inflateInternal(inflater, R.layout.item_rv_up_res_recommend_top, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvUpResRecommendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given layout parameters
    // from a container.
    return ViewDataBinding.<ItemRvUpResRecommendTopBinding>inflateInternal(inflater, R.layout.item_rv_up_res_recommend_top, null, false, component);
  }

  public static ItemRvUpResRecommendTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUpResRecommendTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout, because bind chooses the
    // binding class by that layout id.
    return (ItemRvUpResRecommendTopBinding)bind(component, view, R.layout.item_rv_up_res_recommend_top);
  }
}
