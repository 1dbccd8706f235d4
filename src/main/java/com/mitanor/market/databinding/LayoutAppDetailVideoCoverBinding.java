/*
 * Abstract binding for the app-detail video cover layout, exposing its single promo ImageView. All
 * static bind and inflate overloads end in ViewDataBinding's bind or inflateInternal with
 * R.layout.layout_app_detail_video_cover. The concrete subclass supplies the image view through
 * the constructor. No bindable variables are declared, so the class serves only as a typed view
 * holder.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutAppDetailVideoCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView promoImage;

  public LayoutAppDetailVideoCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoImage = idIvPromo;
  }

  @Deprecated
  public static LayoutAppDetailVideoCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutAppDetailVideoCoverBinding)bind(component, view, R.layout.layout_app_detail_video_cover);
  }

  /**
   * Falls back to DataBindingUtil's default component. The view passed in must be the root of an
   * inflated layout_app_detail_video_cover tree.
   */
  public static LayoutAppDetailVideoCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return (LayoutAppDetailVideoCoverBinding)inflateInternal(inflater, R.layout.layout_app_detail_video_cover, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAppDetailVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (LayoutAppDetailVideoCoverBinding)inflateInternal(inflater, R.layout.layout_app_detail_video_cover, root, attachToRoot, component);
  }
}
