/*
 * Gives typed access to the hidden-reply item layout. The layout's FrameLayout and TextView are
 * kept as final fields, and static factories either inflate the layout or bind a view that is
 * already inflated. Each factory without a component argument forwards to its overload using
 * DataBindingUtil's default component. Those overloads pass this layout's resource id to
 * ViewDataBinding, so every entry point resolves to the same layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutItemRvCommunityPostsReplyHiddenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvHidden;

  /**
   * The subclass resolves and casts the views before passing them in, so each field is assigned
   * exactly once here.
   */
  public LayoutItemRvCommunityPostsReplyHiddenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, TextView tvHidden) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tvHidden = tvHidden;
  }

  @NonNull
  public static LayoutItemRvCommunityPostsReplyHiddenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemRvCommunityPostsReplyHiddenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the inflated tree is returned detached, and the
    // caller must add the root view to a parent itself.
    return ViewDataBinding.<LayoutItemRvCommunityPostsReplyHiddenBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_reply_hidden, null, false, component);
  }

    @NonNull
    public static LayoutItemRvCommunityPostsReplyHiddenBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsReplyHiddenBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root may be null. If attachToRoot is true, the tree is added to root; if false, root
        // only supplies the layout parameters for the inflated root.
        return ViewDataBinding.<LayoutItemRvCommunityPostsReplyHiddenBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_reply_hidden,root, attachToRoot, component);
    }

  public static LayoutItemRvCommunityPostsReplyHiddenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRvCommunityPostsReplyHiddenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view was inflated from this layout resource.
    return (LayoutItemRvCommunityPostsReplyHiddenBinding)bind(component, view, R.layout.layout_item_rv_community_posts_reply_hidden);
  }
}
