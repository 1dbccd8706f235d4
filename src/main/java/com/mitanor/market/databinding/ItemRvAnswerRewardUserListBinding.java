/*
 * Declares the binding for the answer-reward user list item. It holds five final view fields and
 * two bindable variables, itemPosition and itemData, whose setters are abstract and are
 * implemented by a subclass that turns the data into view text and images. Every static inflate
 * and bind overload ends in a ViewDataBinding helper with the item_rv_answer_reward_user_list
 * layout id; the shorter overloads fill in DataBindingUtil's default component. A caller inflates
 * a new view tree or binds an existing one, then sets itemData on the returned instance.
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
import com.mitanor.market.repository.entry.AnswerRewardUserInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAnswerRewardUserListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView beansText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView nameText;

  /**
   * Kept here so getItemPosition can read it back; only a subclass setter assigns it.
   */
  @Bindable
  public Integer itemPosition;

  @Bindable
  public AnswerRewardUserInfo itemData;

  /**
   * The views are assigned by position, so they must arrive in this order: root layout, avatar
   * image, beans text, reason text, name text. _localFieldCount goes to the superclass unchanged.
   */
  public ItemRvAnswerRewardUserListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ShapeableImageView ivImg, TextView tvBeans,
      TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.avatarImage = ivImg;
    this.beansText = tvBeans;
    this.reasonText = tvDesc;
    this.nameText = tvName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable AnswerRewardUserInfo itemData);

  @Nullable
  public AnswerRewardUserInfo getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemRvAnswerRewardUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that supplies the default component; root and attachToRoot pass through to
    // inflation unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAnswerRewardUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAnswerRewardUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAnswerRewardUserListBinding>inflateInternal(inflater, R.layout.item_rv_answer_reward_user_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvAnswerRewardUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ItemRvAnswerRewardUserListBinding>inflateInternal(inflater, R.layout.item_rv_answer_reward_user_list, null, false, component);
  }

  public static ItemRvAnswerRewardUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAnswerRewardUserListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass looks up the binding for this layout id; the cast expects view to come from
    // this layout.
    return (ItemRvAnswerRewardUserListBinding)bind(component, view, R.layout.item_rv_answer_reward_user_list);
  }
}
