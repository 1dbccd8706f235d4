/*
 * Declares the binding for the item_rv_dialog_brand_model_filter layout. It holds the root, an
 * expand icon and label, a bold title and a nested MyRecyclerView, plus bindable itemPosition and
 * itemData of type BrandParamsBean. All five views are assigned once in the constructor. The
 * setters are abstract, so a subclass decides how new values reach the views. The static bind and
 * inflate overloads resolve the layout by resource id; those without a component argument forward
 * DataBindingUtil's default component.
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

import com.mitanor.common.widget.recyclerview.MyRecyclerView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvDialogBrandModelFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivExpand;

  /**
   * A nested list inside this row; this class only exposes it and sets no adapter or data.
   */
  @NonNull
  public final MyRecyclerView rvParams;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Returned by getItemPosition; it stays null until a subclass's setItemPosition stores a value.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * The parameter bean for this row; it stays null until setItemData runs.
   */
  @Bindable
  public BrandParamsBean mItemData;

  /**
   * Each view argument is stored once in its final field, in the order passed.
   */
  public ItemRvDialogBrandModelFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvExpand,
      MyRecyclerView idRvParams, TextView idTvExpand, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivExpand = idIvExpand;
    this.rvParams = idRvParams;
    this.tvExpand = idTvExpand;
    this.tvTitle = idTvTitle;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable BrandParamsBean itemData);

  @Nullable
  public BrandParamsBean getItemData() {
    return mItemData;
  }

  /**
   * Casts the binding found for a view by this layout's id, so the view is expected to come from
   * item_rv_dialog_brand_model_filter.
   */
  @Deprecated
  public static ItemRvDialogBrandModelFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvDialogBrandModelFilterBinding)bind(component, view, R.layout.item_rv_dialog_brand_model_filter);
  }

  public static ItemRvDialogBrandModelFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvDialogBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvDialogBrandModelFilterBinding)inflateInternal(inflater, R.layout.item_rv_dialog_brand_model_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvDialogBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvDialogBrandModelFilterBinding)inflateInternal(inflater, R.layout.item_rv_dialog_brand_model_filter, null, false, component);
  }

  /**
   * Adds the default component and delegates to the deprecated four-argument overload, which calls
   * inflateInternal.
   */
  @NonNull
  public static ItemRvDialogBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument deprecated overload.
   */
  @NonNull
  public static ItemRvDialogBrandModelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
