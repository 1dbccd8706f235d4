/*
 * Exposes the thumbnail ImageView of the video-cover-frame item, together with the static methods
 * that inflate or bind that layout. It declares no bindable variables, so binding never writes
 * into the thumbnail. Overloads without a component forward the default binding component, and the
 * library builds the concrete subclass from the layout resource.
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

public abstract class ItemRvVideoCoverFrameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumb;

  /**
   * _localFieldCount goes to the base class; the thumbnail is the only view exposed as a field.
   */
  public ItemRvVideoCoverFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumb = ivThumb;
  }

  @NonNull
  public static ItemRvVideoCoverFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component form that callers normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvVideoCoverFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvVideoCoverFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<ItemRvVideoCoverFrameBinding>inflateInternal(inflater, R.layout.item_rv_video_cover_frame, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvVideoCoverFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRvVideoCoverFrameBinding>inflateInternal(inflater, R.layout.item_rv_video_cover_frame, root, attachToRoot, component);
  }

  public static ItemRvVideoCoverFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvVideoCoverFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding; the view is expected to be the root of item_rv_video_cover_frame.
    return (ItemRvVideoCoverFrameBinding)bind(component, view, R.layout.item_rv_video_cover_frame);
  }
}
