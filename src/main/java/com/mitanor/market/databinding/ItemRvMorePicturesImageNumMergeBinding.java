/*
 * Gives typed access to the one TextView of the item_rv_more_pictures_image_num_merge layout, by
 * inflating that layout or wrapping views already inflated from it. All inflate overloads end in
 * ViewDataBinding.inflateInternal with the layout id and both bind overloads end in
 * ViewDataBinding.bind, so the caller gets a concrete subclass that has already set tvImageNum.
 * Overloads lacking a component argument fill it with DataBindingUtil.getDefaultComponent(). Its
 * shape matches the non-merge image-count binding; only the layout id differs.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvMorePicturesImageNumMergeBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view mapped out of the layout.
   */
  @NonNull
  public final TextView tvImageNum;

  public ItemRvMorePicturesImageNumMergeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvImageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvImageNum = tvImageNum;
  }

  @NonNull
  public static ItemRvMorePicturesImageNumMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the inflation logic lives in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMorePicturesImageNumMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMorePicturesImageNumMergeBinding>inflateInternal(inflater, R.layout.item_rv_more_pictures_image_num_merge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMorePicturesImageNumMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflation without a parent; the caller attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMorePicturesImageNumMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so no parent layout params reach the inflated views.
    return ViewDataBinding.<ItemRvMorePicturesImageNumMergeBinding>inflateInternal(inflater, R.layout.item_rv_more_pictures_image_num_merge, null, false, component);
  }

  public static ItemRvMorePicturesImageNumMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMorePicturesImageNumMergeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this merge layout.
    return (ItemRvMorePicturesImageNumMergeBinding)bind(component, view, R.layout.item_rv_more_pictures_image_num_merge);
  }
}
