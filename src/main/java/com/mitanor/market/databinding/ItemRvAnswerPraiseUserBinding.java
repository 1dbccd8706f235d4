/*
 * Declares the binding contract for a praise-user row: three view references filled from the
 * inflated layout, a bindable user and position, and static factories. The inflate overloads
 * without a component pass DataBindingUtil's default component, so every path reaches
 * inflateInternal with item_rv_answer_praise_user. bind wraps a view already inflated from that
 * layout. A subclass implements the setters and decides which changes trigger a rebind.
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
import com.mitanor.market.repository.entry.question.AnswerPraise;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAnswerPraiseUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvUserBeans;

  /**
   * Holds the last user passed to setUser; getUser returns it as stored.
   */
  @Bindable
  public AnswerPraise.AnswerPraiseUser mUser;

  /**
   * Holds the last position passed to setPosition; getPosition returns it unchanged.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The view arguments come in field order, and _localFieldCount is handed straight to the base
   * class.
   */
  public ItemRvAnswerPraiseUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ShapeableImageView ivImg, TextView tvUserBeans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivImg = ivImg;
    this.tvUserBeans = tvUserBeans;
  }

  public abstract void setUser(@Nullable AnswerPraise.AnswerPraiseUser user);

  @Nullable
  public AnswerPraise.AnswerPraiseUser getUser() {
    return mUser;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvAnswerPraiseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component, so this path ends in the same layout inflation as the
    // component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAnswerPraiseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAnswerPraiseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot are passed through, so attaching and layout params follow the
    // usual inflater rules.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_answer_praise_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvAnswerPraiseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and gets no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_answer_praise_user, null, false, component);
  }

  public static ItemRvAnswerPraiseUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAnswerPraiseUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_rv_answer_praise_user, whose
    // layout id is passed for the lookup.
    return (ItemRvAnswerPraiseUserBinding)bind(component, view, R.layout.item_rv_answer_praise_user);
  }
}
