/*
 * Declares the holder for a layout rooted at a LinearLayout that shows one AppJson, with the
 * bindable appJson field, its abstract setter and the static factories. The implementation's
 * setter flags the change and requests a rebind. The bind and inflate overloads all end in the
 * library's bind or inflateInternal with R.layout.layout_item_rv_community_posts_app, and those
 * that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public abstract class LayoutItemRvCommunityPostsAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout postsAppLayout;

  /**
   * Assign this through setAppJson; a direct write sets no dirty flag, so that write alone does
   * not refresh the views.
   */
  @Bindable
  public AppJson appJson;

  public LayoutItemRvCommunityPostsAppBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idLlPostsApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postsAppLayout = idLlPostsApp;
  }

  public abstract void setAppJson(@Nullable AppJson appJson);

  @Nullable
  public AppJson getAppJson() {
    return appJson;
  }

  @Deprecated
  public static LayoutItemRvCommunityPostsAppBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutItemRvCommunityPostsAppBinding)bind(component, view, R.layout.layout_item_rv_community_posts_app);
  }

  public static LayoutItemRvCommunityPostsAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemRvCommunityPostsAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemRvCommunityPostsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row view comes back detached.
    return (LayoutItemRvCommunityPostsAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_rv_community_posts_app, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemRvCommunityPostsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutItemRvCommunityPostsAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_rv_community_posts_app, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemRvCommunityPostsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
