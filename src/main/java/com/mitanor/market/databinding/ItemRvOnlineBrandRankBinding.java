/*
 * Declares the binding for a brand-rank row: it holds the rank detail variable and the single icon
 * view, while a subclass sets the variable and fills the view. Every inflate and bind overload
 * ends in the data binding library with the item_rv_online_brand_rank layout, using the default
 * component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandRankDetail;

public abstract class ItemRvOnlineBrandRankBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned by getRankDetail.
   */
  @Bindable
  public BrandRankDetail mRankDetail;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView gameIcon;

  /**
   * The local field count sizes the observable slots the base class keeps; the icon view is stored
   * once and never replaced.
   */
  public ItemRvOnlineBrandRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.imageview.ShapeableImageView idGameIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = idGameIcon;
  }

  /**
   * The implementation stores the detail, marks it dirty and schedules a rebind.
   */
  public abstract void setRankDetail(@Nullable BrandRankDetail rankDetail);

  @Nullable
  public BrandRankDetail getRankDetail() {
    return mRankDetail;
  }

  @NonNull
  public static ItemRvOnlineBrandRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOnlineBrandRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the row uses root only for layout params and is not added to it.
   */
  @Deprecated
  @NonNull
  public static ItemRvOnlineBrandRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvOnlineBrandRankBinding>inflateInternal(inflater, R.layout.item_rv_online_brand_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOnlineBrandRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvOnlineBrandRankBinding>inflateInternal(inflater, R.layout.item_rv_online_brand_rank, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ItemRvOnlineBrandRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOnlineBrandRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvOnlineBrandRankBinding)bind(component, view, R.layout.item_rv_online_brand_rank);
  }
}
