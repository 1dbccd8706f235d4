/*
 * Declares the binding for a layout whose only tracked view is a ShapedImageView, bound to one
 * image URL string that may be null. setImageUrl is abstract and left to a subclass. The static
 * inflate and bind methods create or attach the binding for R.layout.item_archive_image. The
 * overloads without a component argument forward DataBindingUtil's default component.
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

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;

public abstract class ItemArchiveImageBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setImageUrl and read by getImageUrl and the binding pass.
   */
  @Bindable public String mImageUrl;

  @NonNull public final ShapedImageView imageView;

  public ItemArchiveImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapedImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setImageUrl(@Nullable String ImageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemArchiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArchiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemArchiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding. The view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemArchiveImageBinding>inflateInternal(inflater, R.layout.item_archive_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemArchiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ItemArchiveImageBinding>inflateInternal(inflater, R.layout.item_archive_image, null, false, component);
  }

  public static ItemArchiveImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArchiveImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_archive_image.
    return (ItemArchiveImageBinding)bind(component, view, R.layout.item_archive_image);
  }
}
