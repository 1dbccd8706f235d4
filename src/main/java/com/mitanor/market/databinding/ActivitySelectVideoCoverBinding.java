/*
 * Declares the view references for the activity_select_video_cover layout and the factory methods
 * that create them. Every inflate overload ends in inflateInternal with that layout id, and bind
 * wraps a view that is already inflated. In both cases the concrete subclass fills these final
 * fields through the constructor. No data variables are declared, so this binding only hands out
 * views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.photoview.PhotoView;

public abstract class ActivitySelectVideoCoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final PhotoView ivFrame;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvVideoFrames;

  @NonNull
  public final Space sEnd;

  @NonNull
  public final Space sStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLoading;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. Each view argument is
   * stored once and never reassigned.
   */
  public ActivitySelectVideoCoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLoading, ImageView ivFailed, PhotoView ivFrame,
      LinearLayout llContent, ProgressBar pbLoading, RecyclerView rvVideoFrames, Space sEnd,
      Space sStart, TextView tvCancel, TextView tvFinish, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.ivFailed = ivFailed;
    this.ivFrame = ivFrame;
    this.llContent = llContent;
    this.pbLoading = pbLoading;
    this.rvVideoFrames = rvVideoFrames;
    this.sEnd = sEnd;
    this.sStart = sStart;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvLoading = tvLoading;
  }

  /**
   * Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
   * none has been set.
   */
  @NonNull
  public static ActivitySelectVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivitySelectVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectVideoCoverBinding>inflateInternal(inflater, R.layout.activity_select_video_cover, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout attributes get no parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectVideoCoverBinding>inflateInternal(inflater, R.layout.activity_select_video_cover, null, false, component);
  }

  /**
   * The view must come from activity_select_video_cover, because the layout id passed below
   * selects the binding class.
   */
  public static ActivitySelectVideoCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectVideoCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectVideoCoverBinding) bind(component, view, R.layout.activity_select_video_cover);
  }
}
