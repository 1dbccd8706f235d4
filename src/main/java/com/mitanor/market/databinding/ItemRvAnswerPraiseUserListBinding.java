/*
 * Declares the binding contract for a praise-list row: five view references (root, avatar, amount,
 * reason and name text), the bindable list entry and position, and static factories for
 * item_rv_answer_praise_user_list. The inflate overloads without a component pass
 * DataBindingUtil's default component, so every path reaches inflateInternal with that layout id.
 * bind wraps an existing view of the layout. The setters are abstract, so the subclass decides
 * which variable changes trigger a rebind.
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
import com.mitanor.market.repository.entry.question.AnswerPraiseUserList;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAnswerPraiseUserListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvBeans;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the last entry passed to setList; getList returns it as stored.
   */
  @Bindable
  public AnswerPraiseUserList mList;

  /**
   * Holds the last position passed to setPosition; getPosition returns it unchanged.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Views arrive in field order, and the subclass chooses which bindings slot feeds each one.
   */
  public ItemRvAnswerPraiseUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ShapeableImageView ivImg, TextView tvBeans, TextView tvDesc,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivImg = ivImg;
    this.tvBeans = tvBeans;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  public abstract void setList(@Nullable AnswerPraiseUserList list);

  @Nullable
  public AnswerPraiseUserList getList() {
    return mList;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvAnswerPraiseUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAnswerPraiseUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAnswerPraiseUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the binding type returned for this layout id.
    return ViewDataBinding.<ItemRvAnswerPraiseUserListBinding>inflateInternal(inflater, R.layout.item_rv_answer_praise_user_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvAnswerPraiseUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvAnswerPraiseUserListBinding>inflateInternal(inflater, R.layout.item_rv_answer_praise_user_list, null, false, component);
  }

  public static ItemRvAnswerPraiseUserListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAnswerPraiseUserListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_rv_answer_praise_user_list.
    return (ItemRvAnswerPraiseUserListBinding)bind(component, view, R.layout.item_rv_answer_praise_user_list);
  }
}
