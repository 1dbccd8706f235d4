/*
 * Declares the typed view holder for the layout_posts_details_remark_top layout. Six final fields
 * expose the inflated views, and mVm holds the PostsDetailsVM that the layout binds against. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or bind, using this
 * layout id and the default binding component when none is given.
 * LayoutPostsDetailsRemarkTopBindingImpl supplies setVm and the actual view updates, so callers
 * get an instance only through these factories.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsDetailsVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutPostsDetailsRemarkTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clType;

  @NonNull
  public final MediumBoldTextView tvAllReply;

  @NonNull
  public final CheckedTextView tvDefault;

  @NonNull
  public final CheckedTextView tvHot;

  @NonNull
  public final CheckedTextView tvLatest;

  @NonNull
  public final CheckedTextView tvOwner;

  /**
   * Read by getVm and written through setVm in the subclass. setVm also marks the binding dirty
   * and schedules a rebind, so assigning the field directly would not refresh the views.
   */
  @Bindable
  public PostsDetailsVM mVm;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable slots the subclass registers listeners in.
   */
  public LayoutPostsDetailsRemarkTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clType, MediumBoldTextView tvAllReply,
      CheckedTextView tvDefault, CheckedTextView tvHot, CheckedTextView tvLatest,
      CheckedTextView tvOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clType = clType;
    this.tvAllReply = tvAllReply;
    this.tvDefault = tvDefault;
    this.tvHot = tvHot;
    this.tvLatest = tvLatest;
    this.tvOwner = tvOwner;
  }

  public abstract void setVm(@Nullable PostsDetailsVM vm);

  @Nullable
  public PostsDetailsVM getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutPostsDetailsRemarkTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPostsDetailsRemarkTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPostsDetailsRemarkTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutPostsDetailsRemarkTopBinding>inflateInternal(inflater, R.layout.layout_posts_details_remark_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPostsDetailsRemarkTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPostsDetailsRemarkTopBinding>inflateInternal(inflater, R.layout.layout_posts_details_remark_top, null, false, component);
  }

  /**
   * Builds a binding for a view already inflated from this layout, instead of inflating a new one.
   */
  public static LayoutPostsDetailsRemarkTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPostsDetailsRemarkTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutPostsDetailsRemarkTopBinding)bind(component, view, R.layout.layout_posts_details_remark_top);
  }
}
