package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountTitle;

/**
 * <p>This class holds all data variables that were marked as &lt;variable&gt; in the corresponding XML.</p>
 */
public abstract class ItemRvHomeDiscountTitleBinding extends ViewDataBinding {
  /**
   * Visible only when the title info reports more items.
   */
  @NonNull
  public final android.widget.TextView tvMore;
  /**
   * Hidden when the subtitle is empty or null.
   */
  @NonNull
  public final android.widget.TextView tvSubTitle;
  @NonNull
  public final com.luck.picture.lib.widget.MediumBoldTextView tvTitle;

  /**
   * Wraps the TitleInfo whose fields drive every view. Null hides the optional views.
   */
  @Bindable
  public ItemRvHomeDiscountTitle mItemData;
  /**
   * Stored only. No expression in this layout reads it.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * Only these three views have ids. The root and background are held by the subclass.
   */
  public ItemRvHomeDiscountTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView idTvMore,
      android.widget.TextView idTvSubTitle,
      com.luck.picture.lib.widget.MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = idTvMore;
    this.tvSubTitle = idTvSubTitle;
    this.tvTitle = idTvTitle;
  }

  /**
   * Null is accepted: tvMore, the subtitle and the background are then hidden.
   */
  public abstract void setItemData(@Nullable ItemRvHomeDiscountTitle ItemData);
  @Nullable
  public ItemRvHomeDiscountTitle getItemData() {
    return mItemData;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);
  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Inflates the binding layout; the DataBindingComponent is passed as an Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The root view to be used as the parent of the inflated binding layout.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
   * @param component The DataBindingComponent or null.
   */
  @Deprecated
  @NonNull
  public static ItemRvHomeDiscountTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_rv_home_discount_title. The library picks the concrete binding for that layout
    // id. component may be null.
    return ViewDataBinding.<ItemRvHomeDiscountTitleBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_title, parent, attachToParent, component);
  }

  /**
   * Inflates the binding layout without a parent; the DataBindingComponent is passed as an Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component The DataBindingComponent or null.
   */
  @Deprecated
  @NonNull
  public static ItemRvHomeDiscountTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeDiscountTitleBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_title, null, false, component);
  }

  /**
   * Passes the default DataBindingComponent, which may be null.
   */
  @NonNull
  public static ItemRvHomeDiscountTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeDiscountTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; the DataBindingComponent is passed as an Object.
   * @param view The view for which a binding should be created.
   * @param component The DataBindingComponent or null.
   */
  @Deprecated
  public static ItemRvHomeDiscountTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_rv_home_discount_title, otherwise the lookup or this cast
    // fails.
    return (ItemRvHomeDiscountTitleBinding)bind(component, view, R.layout.item_rv_home_discount_title);
  }

  public static ItemRvHomeDiscountTitleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
