/*
 * Declares the views and the three bindable variables of the uploader-recommend list item, plus
 * the static methods that inflate or bind that layout. Each inflate or bind overload without a
 * component passes the default binding component to the overload that takes one. That overload
 * hands the layout resource to the data binding library, which returns the concrete subclass. The
 * setters are abstract, so whether a change redraws the views is decided by the subclass; the
 * getters only return the stored fields.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvUploaderRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAppType;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvUpdateDate;

  /**
   * Held for use by the layout's expressions and read back through getItemPresenter.
   */
  @Bindable
  public Marker itemPresenter;

  @Bindable
  public AppJson itemData;

  @Bindable
  public Integer itemPosition;

  /**
   * The subclass passes each view in this fixed parameter order; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  public ItemRvUploaderRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivAppType, ShapeableImageView sivAppIcon,
      TextView tvAppTitle, TextView tvUpdateDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAppType = ivAppType;
    this.sivAppIcon = sivAppIcon;
    this.tvAppTitle = tvAppTitle;
    this.tvUpdateDate = tvUpdateDate;
  }

  /**
   * Abstract: the subclass decides whether storing new data also schedules a rebind of the views.
   */
  public abstract void setItemData(@Nullable AppJson ItemData);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public AppJson getItemData() {
    return itemData;
  }

  @Nullable
  public Marker getItemPresenter() {
    return itemPresenter;
  }

  @NonNull
  public static ItemRvUploaderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the form callers normally use from an adapter's
    // view-holder creation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUploaderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root may still be
    // given so the item's layout parameters are taken from it.
    return ViewDataBinding.<ItemRvUploaderRecommendBinding>inflateInternal(inflater, R.layout.item_rv_uploader_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvUploaderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUploaderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the item's layout parameters are not taken
    // from any parent.
    return ViewDataBinding.<ItemRvUploaderRecommendBinding>inflateInternal(inflater, R.layout.item_rv_uploader_recommend, null, false, component);
  }

  public static ItemRvUploaderRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUploaderRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type; the view passed in is expected to be the
    // root of item_rv_uploader_recommend.
    return (ItemRvUploaderRecommendBinding)bind(component, view, R.layout.item_rv_uploader_recommend);
  }

  public abstract void setItemPresenter(@Nullable Marker ItemPresenter);
}
