/*
 * Declares the binding for the community post sort row. It exposes the row's views as final fields
 * and holds two bindable values, a position and an ItemRvCommunityPostsSort item. Every bind and
 * inflate overload ends in ViewDataBinding's bind or inflateInternal with the
 * item_rv_community_posts_sort layout. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements the setters, and the
 * getters here only read the stored fields back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsSort;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCommunityPostsSortBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final CheckedTextView defaultTab;

  @NonNull
  public final MediumBoldTextView descTab;

  @NonNull
  public final CheckedTextView hotTab;

  @NonNull
  public final CheckedTextView latestTab;

  /**
   * Null until setPosition runs; getPosition returns whatever the subclass setter last stored,
   * null included.
   */
  @Bindable
  public Integer position;

  @Bindable
  public ItemRvCommunityPostsSort item;

  /**
   * The view arguments arrive in the order the subclass casts them out of its mapped views array.
   * Keeping each one in a final field lets callers reach the views without a lookup.
   */
  public ItemRvCommunityPostsSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, LinearLayout idClType, CheckedTextView idTvDefault,
      MediumBoldTextView idTvDesc, CheckedTextView idTvHot, CheckedTextView idTvLatest) {
    super(_bindingComponent, _root,  _localFieldCount);
    this.rootLayout = idClRoot;
    this.typeLayout = idClType;
    this.defaultTab = idTvDefault;
    this.descTab = idTvDesc;
    this.hotTab = idTvHot;
    this.latestTab = idTvLatest;
  }

  @Deprecated
  public static ItemRvCommunityPostsSortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from item_rv_community_posts_sort, since bind
    // builds the binding for the layout id passed here.
    return (ItemRvCommunityPostsSortBinding)bind(component, view, R.layout.item_rv_community_posts_sort);
  }

  public static ItemRvCommunityPostsSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityPostsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return (ItemRvCommunityPostsSortBinding)inflateInternal(inflater, R.layout.item_rv_community_posts_sort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityPostsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return (ItemRvCommunityPostsSortBinding)inflateInternal(inflater, R.layout.item_rv_community_posts_sort, null, false, component);
  }

  @NonNull
  public static ItemRvCommunityPostsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityPostsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract so the subclass decides whether storing a position marks anything dirty or schedules
   * a rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setItem(@Nullable ItemRvCommunityPostsSort item);

  @Nullable
  public ItemRvCommunityPostsSort getItem() {
    return item;
  }
}
