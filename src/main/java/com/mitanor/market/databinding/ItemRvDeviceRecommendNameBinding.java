/*
 * Declares the binding for the item_rv_device_recommend_name layout: four final view references,
 * bindable itemPosition and itemData of type TopicClassify, and static bind and inflate factories.
 * A concrete subclass implements the setters and decides which changes reach the views. The
 * getters return the last values it stored, and inflate paths without a component argument use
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicClassify;

public abstract class ItemRvDeviceRecommendNameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View vLine;

  @Bindable
  public Integer mItemPosition;

  /**
   * The classify entry whose title the concrete binding shows in tvDesc; it stays null until
   * setItemData runs.
   */
  @Bindable
  public TopicClassify mItemData;

  /**
   * The views are passed in declared order and stored once; the final fields are never reassigned.
   */
  public ItemRvDeviceRecommendNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvState, TextView idTvDesc,
      View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivState = idIvState;
    this.tvDesc = idTvDesc;
    this.vLine = idVLine;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable TopicClassify itemData);

  @Nullable
  public TopicClassify getItemData() {
    return mItemData;
  }

  /**
   * Casts the binding found for a view by this layout's id, so the view is expected to come from
   * item_rv_device_recommend_name.
   */
  @Deprecated
  public static ItemRvDeviceRecommendNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvDeviceRecommendNameBinding)bind(component, view, R.layout.item_rv_device_recommend_name);
  }

  public static ItemRvDeviceRecommendNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvDeviceRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvDeviceRecommendNameBinding)inflateInternal(inflater, R.layout.item_rv_device_recommend_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvDeviceRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvDeviceRecommendNameBinding)inflateInternal(inflater, R.layout.item_rv_device_recommend_name, null, false, component);
  }

  /**
   * Adds the default component and delegates to the deprecated four-argument overload, which calls
   * inflateInternal.
   */
  @NonNull
  public static ItemRvDeviceRecommendNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvDeviceRecommendNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
