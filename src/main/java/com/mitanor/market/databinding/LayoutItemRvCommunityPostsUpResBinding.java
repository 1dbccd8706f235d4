/*
 * Binds a community post item layout that shows an UpResInfo. It exposes the container, the icon
 * and two text views as final fields, and keeps the bound data in mUpResInfo. Static factories
 * inflate the layout or bind an existing view, and each default-component variant forwards to its
 * overload with an explicit component. Callers push data through setUpResInfo, which the subclass
 * implements. getUpResInfo returns whatever that setter last stored, or null before any call.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResInfo;

public abstract class LayoutItemRvCommunityPostsUpResBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clUpRes;

  @NonNull
  public final ImageView sivUpResIcon;

  @NonNull
  public final TextView tvUpResDesc;

  @NonNull
  public final TextView tvUpResTitle;

  /**
   * The subclass setter writes this field and also raises a dirty flag and requests a rebind.
   * Assigning the field directly skips both steps, so the views keep showing the previous data
   * until something else triggers a refresh.
   */
  @Bindable
  public UpResInfo mUpResInfo;

  public LayoutItemRvCommunityPostsUpResBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clUpRes, ImageView sivUpResIcon, TextView tvUpResDesc,
      TextView tvUpResTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUpRes = clUpRes;
    this.sivUpResIcon = sivUpResIcon;
    this.tvUpResDesc = tvUpResDesc;
    this.tvUpResTitle = tvUpResTitle;
  }

  @NonNull
  public static LayoutItemRvCommunityPostsUpResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemRvCommunityPostsUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes have nothing to build LayoutParams from. A
    // caller that needs them should use inflateAttached with a parent and attachToRoot false.
    return ViewDataBinding.<LayoutItemRvCommunityPostsUpResBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_up_res, null, false, component);
  }

    @NonNull
    public static LayoutItemRvCommunityPostsUpResBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutItemRvCommunityPostsUpResBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root may be null here. attachToRoot decides whether the inflated tree is added to root
        // or only takes its layout parameters.
        return ViewDataBinding.<LayoutItemRvCommunityPostsUpResBinding>inflateInternal(inflater, R.layout.layout_item_rv_community_posts_up_res,root, attachToRoot, component);
    }

  public static LayoutItemRvCommunityPostsUpResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRvCommunityPostsUpResBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from this layout resource. A view from another
    // layout does not yield this binding type.
    return (LayoutItemRvCommunityPostsUpResBinding)bind(component, view, R.layout.layout_item_rv_community_posts_up_res);
  }

  /**
   * Gets the upResInfo.
   *
   * @return {@link UpResInfo}.
   */
  @Nullable
  public UpResInfo getUpResInfo() {
    return mUpResInfo;
  }

  /**
   * Sets the variable value for upResInfo to the new value.
   *
   * @param upResInfo the new value for upResInfo.
   */
  public abstract void setUpResInfo(@Nullable UpResInfo upResInfo);
}
