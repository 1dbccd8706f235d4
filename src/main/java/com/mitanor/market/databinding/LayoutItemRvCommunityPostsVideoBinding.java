/*
 * Binds the community post video item layout. It exposes the ConstraintLayout container and the
 * JzvdStdVolume player view as final fields and declares no data variables. Static factories
 * inflate the layout, optionally into a parent, or bind a view that is already inflated. The forms
 * without a component argument forward to overloads that take one, supplying DataBindingUtil's
 * default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.JzvdStdVolume;

public abstract class LayoutItemRvCommunityPostsVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final JzvdStdVolume jsvVideo;

  /**
   * The subclass resolves and casts the views before passing them in, so both fields are set once
   * here and never reassigned.
   */
  public LayoutItemRvCommunityPostsVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clVideo, JzvdStdVolume jsvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVideo = clVideo;
    this.jsvVideo = jsvVideo;
  }

  @NonNull
  public static LayoutItemRvCommunityPostsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemRvCommunityPostsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller receives a detached tree and must add the root to a
    // parent itself.
    return ViewDataBinding.<LayoutItemRvCommunityPostsVideoBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_video, null, false, component);
  }

    @NonNull
    public static LayoutItemRvCommunityPostsVideoBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsVideoBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the tree is added to root; if false, root only provides layout
        // parameters. Root may be null.
        return ViewDataBinding.<LayoutItemRvCommunityPostsVideoBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_video,root, attachToRoot, component);
    }

  public static LayoutItemRvCommunityPostsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRvCommunityPostsVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this video layout.
    return (LayoutItemRvCommunityPostsVideoBinding)bind(component, view, R.layout.layout_item_rv_community_posts_video);
  }
}
