/*
 * Binds the item_rv_mine_follow layout: root plus three description-and-number TextView pairs
 * (follow, followed, talk), driven by a single User variable with no position. setUser is
 * abstract, leaving the mapping from User to the six texts to the concrete subclass, and getUser
 * reads the public mUser field. The factories, listed here with inflate first, all reach bind or
 * inflateInternal with R.layout.item_rv_mine_follow.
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public abstract class ItemRvMineFollowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView followDesc;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final TextView followedDesc;

  @NonNull
  public final TextView followedNum;

  @NonNull
  public final TextView talkDesc;

  @NonNull
  public final TextView talkNum;

  /**
   * This field is public and Bindable, so assigning it directly skips setUser.
   */
  @Bindable
  public User mUser;

  /**
   * Six TextViews follow root in pairs of description then number. The order must match the
   * subclass's arguments, because a swap still compiles.
   */
  public ItemRvMineFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, TextView idTvFollowDesc, TextView idTvFollowNum,
      TextView idTvFollowedDesc, TextView idTvFollowedNum, TextView idTvTalkDesc,
      TextView idTvTalkNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = idClRoot;
    this.followDesc = idTvFollowDesc;
    this.followNum = idTvFollowNum;
    this.followedDesc = idTvFollowedDesc;
    this.followedNum = idTvFollowedNum;
    this.talkDesc = idTvTalkDesc;
    this.talkNum = idTvTalkNum;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @Deprecated
  public static ItemRvMineFollowBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes item_rv_mine_follow maps to a subclass of this type.
    return (ItemRvMineFollowBinding)bind(component, view, R.layout.item_rv_mine_follow);
  }

  public static ItemRvMineFollowBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMineFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through inflateWithComponent, so the top view's layout_*
    // attributes go unresolved.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMineFollowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvMineFollowBinding)inflateInternal(inflater, R.layout.item_rv_mine_follow, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMineFollowBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true the view is added to root before returning. Otherwise root only
    // lends layout parameters.
    return (ItemRvMineFollowBinding)inflateInternal(inflater, R.layout.item_rv_mine_follow, root, attachToParent, component);
  }

  @NonNull
  public static ItemRvMineFollowBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateWithRootAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
