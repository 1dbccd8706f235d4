/*
 * Holds typed references to the views of the video trimmer layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The inflate overloads
 * without a component fill in the default component from DataBindingUtil and pass through to
 * inflateInternal with the layout id; bind does the same through ViewDataBinding.bind. A subclass
 * supplies the actual views through the constructor, which stores each one once in a final field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.widget.ZVideoView;

/**
 * Abstract, so only a subclass that has located the views can build an instance; callers then read
 * the public fields directly.
 */
public abstract class LayoutVideoTrimmerViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flVideoFrame;

  @NonNull
  public final ImageView ivPlayType;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RecyclerView rvVideoFrames;

  @NonNull
  public final Space sContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvVideoShootTip;

  @NonNull
  public final View vSpaceEnd;

  @NonNull
  public final View vSpaceStart;

  @NonNull
  public final ZVideoView zVideo;

  /**
   * _localFieldCount goes to the base class unchanged, and each view argument is stored in the
   * field of the same name and never reassigned.
   */
  public LayoutVideoTrimmerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flVideoFrame, ImageView ivPlayType, ImageView ivVideoPlay,
      RecyclerView rvVideoFrames, Space sContent, TextView tvCancel, TextView tvFinish,
      TextView tvVideoShootTip, View vSpaceEnd, View vSpaceStart, ZVideoView zVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flVideoFrame = flVideoFrame;
    this.ivPlayType = ivPlayType;
    this.ivVideoPlay = ivVideoPlay;
    this.rvVideoFrames = rvVideoFrames;
    this.sContent = sContent;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvVideoShootTip = tvVideoShootTip;
    this.vSpaceEnd = vSpaceEnd;
    this.vSpaceStart = vSpaceStart;
    this.zVideo = zVideo;
  }

  @NonNull
  public static LayoutVideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view itself; with true, the view is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVideoTrimmerViewBinding>inflateInternal(inflater, R.layout.layout_video_trimmer_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<LayoutVideoTrimmerViewBinding>inflateInternal(inflater, R.layout.layout_video_trimmer_view, null, false, component);
  }

  public static LayoutVideoTrimmerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVideoTrimmerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed along selects which binding class is built for the existing view; the
    // result is then cast to this type.
    return (LayoutVideoTrimmerViewBinding)bind(component, view, R.layout.layout_video_trimmer_view);
  }
}
