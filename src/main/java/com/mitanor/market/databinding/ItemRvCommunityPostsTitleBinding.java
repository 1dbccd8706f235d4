/*
 * Declares the binding for the community post title row: its root ConstraintLayout and two text
 * views as final fields, and one bindable ItemRvCommunityPostsTitle item. All bind and inflate
 * overloads route to ViewDataBinding with the item_rv_community_posts_title layout. The ones
 * without a component argument supply DataBindingUtil.getDefaultComponent(). The subclass owns
 * setItem, and getItem reads the stored field back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsTitle;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCommunityPostsTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Null until setItem is called on the subclass.
   */
  @Bindable
  public ItemRvCommunityPostsTitle item;

  /**
   * The views arrive as positional arguments from the subclass's mapped array; their order must
   * match the parameter types and the fields they land in.
   */
  public ItemRvCommunityPostsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, TextView idTvMore,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root,  _localFieldCount);
    this.rootLayout = idClRoot;
    this.moreText = idTvMore;
    this.titleText = idTvTitle;
  }

  @Deprecated
  public static ItemRvCommunityPostsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_community_posts_title, since bind
    // builds the binding for that layout id.
    return (ItemRvCommunityPostsTitleBinding)bind(component, view, R.layout.item_rv_community_posts_title);
  }

  public static ItemRvCommunityPostsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityPostsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated component overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityPostsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvCommunityPostsTitleBinding)inflateInternal(inflater, R.layout.item_rv_community_posts_title, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityPostsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (ItemRvCommunityPostsTitleBinding)inflateInternal(inflater, R.layout.item_rv_community_posts_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCommunityPostsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass decides whether storing the item schedules a rebind.
   */
  public abstract void setItem(@Nullable ItemRvCommunityPostsTitle item);

  @Nullable
  public ItemRvCommunityPostsTitle getItem() {
    return item;
  }
}
