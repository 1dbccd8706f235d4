/*
 * Holds a typed reference to the single image view of the item_rv_video_trimmer_frame layout. Its
 * static methods either inflate that layout, optionally into a parent, or bind a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default component and
 * pass it to the component-taking versions, which do the actual inflating or binding. The concrete
 * subclass hands the view in through the constructor.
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

/**
 * item_rv_video_trimmer_frame
 */
public abstract class ItemRvVideoTrimmerFrameBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass maps out of the layout, so
   * callers can use it without a null check.
   */
  @NonNull
  public final ImageView thumbnail;

  public ItemRvVideoTrimmerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idIvThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = idIvThumb;
  }

  @NonNull
  public static ItemRvVideoTrimmerFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvVideoTrimmerFrameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvVideoTrimmerFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent with attach set to false returns a root view that is not attached to anything;
    // the caller adds it later.
    return ViewDataBinding.<ItemRvVideoTrimmerFrameBinding>inflateInternal(inflater, R.layout.item_rv_video_trimmer_frame, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvVideoTrimmerFrameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ItemRvVideoTrimmerFrameBinding>inflateInternal(inflater, R.layout.item_rv_video_trimmer_frame, root, attachToRoot, component);
  }

  public static ItemRvVideoTrimmerFrameBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvVideoTrimmerFrameBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ItemRvVideoTrimmerFrameBinding)bind(component, view, R.layout.item_rv_video_trimmer_frame);
  }
}
