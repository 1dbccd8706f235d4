/*
 * Gives typed access to the one TextView of the item_rv_more_pictures_image_num layout, either by
 * inflating that layout or by wrapping a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind, so the caller gets back a concrete subclass whose constructor has filled
 * tvImageNum. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRvMorePicturesImageNumBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps out of the layout, and final
   * afterwards.
   */
  @NonNull
  public final TextView tvImageNum;

  public ItemRvMorePicturesImageNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvImageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvImageNum = tvImageNum;
  }

  @NonNull
  public static ItemRvMorePicturesImageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the four-argument overload holds the only inflation
    // path for this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMorePicturesImageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMorePicturesImageNumBinding>inflateInternal(inflater, R.layout.item_rv_more_pictures_image_num, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMorePicturesImageNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to an inflation with no parent, so the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMorePicturesImageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root.
    return ViewDataBinding.<ItemRvMorePicturesImageNumBinding>inflateInternal(inflater, R.layout.item_rv_more_pictures_image_num, null, false, component);
  }

  public static ItemRvMorePicturesImageNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMorePicturesImageNumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout id.
    return (ItemRvMorePicturesImageNumBinding)bind(component, view, R.layout.item_rv_more_pictures_image_num);
  }
}
