/*
 * Exposes the single JzvdStdVolume view of the item_cloud_game_gallery_video layout as gameVideo,
 * and creates instances by inflating that layout or by binding a view already inflated from it.
 * Inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. That overload gives the layout id to ViewDataBinding. The concrete
 * subclass supplies the view found in the layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.JzvdStdVolume;

public abstract class ItemCloudGameGalleryVideoBinding extends ViewDataBinding {
  @NonNull
  public final JzvdStdVolume gameVideo;

  /**
   * The parameter idGameVideo, named like the view id in the layout, is stored in the field
   * gameVideo, so code refers to it by the shorter name.
   */
  public ItemCloudGameGalleryVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JzvdStdVolume idGameVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameVideo = idGameVideo;
  }

  @NonNull
  public static ItemCloudGameGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the parent supply layout params without adding the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudGameGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudGameGalleryVideoBinding>inflateInternal(inflater, R.layout.item_cloud_game_gallery_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudGameGalleryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudGameGalleryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root is not attached and its layout params are not applied
    // against any parent.
    return ViewDataBinding.<ItemCloudGameGalleryVideoBinding>inflateInternal(inflater, R.layout.item_cloud_game_gallery_video, null, false, component);
  }

  public static ItemCloudGameGalleryVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudGameGalleryVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_cloud_game_gallery_video for the cast of the base result to
    // this type to hold.
    return (ItemCloudGameGalleryVideoBinding)bind(component, view, R.layout.item_cloud_game_gallery_video);
  }
}
