/*
 * Holds typed references to the three views of the reward user list layout and offers static ways
 * to get a binding for it. Every bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.layout_answer_detail_reward_user_list, passing either the caller's
 * component or DataBindingUtil.getDefaultComponent(). The fields are final and set once in the
 * constructor, so a subclass must supply all three views when it calls it. No bindable variable is
 * declared here.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout;
import com.mitanor.market.R;

public abstract class LayoutAnswerDetailRewardUserListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final OverlayAvatarLayout rewardAvatars;

  @NonNull
  public final TextView rewardMore;

  /**
   * The three view arguments map in order to rewardLayout, rewardAvatars and rewardMore, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public LayoutAnswerDetailRewardUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idLlReward, OverlayAvatarLayout idOalReward,
      TextView idTvRewardMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardLayout = idLlReward;
    this.rewardAvatars = idOalReward;
    this.rewardMore = idTvRewardMore;
  }

  @Deprecated
  public static LayoutAnswerDetailRewardUserListBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_answer_detail_reward_user_list, and
    // component may be null.
    return (LayoutAnswerDetailRewardUserListBinding)bind(component, view, R.layout.layout_answer_detail_reward_user_list);
  }

  public static LayoutAnswerDetailRewardUserListBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAnswerDetailRewardUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAnswerDetailRewardUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the view is inflated detached, so layout parameters that a parent would
    // supply are not applied to the root.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerDetailRewardUserListBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutAnswerDetailRewardUserListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_detail_reward_user_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAnswerDetailRewardUserListBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutAnswerDetailRewardUserListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_answer_detail_reward_user_list, container, attachToParent, component);
  }
}
