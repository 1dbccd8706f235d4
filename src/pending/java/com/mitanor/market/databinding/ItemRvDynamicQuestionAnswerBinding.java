/*
 * Declares the typed view holder for the answer-item layout. It keeps one final reference per
 * view, plus the two bindable variables, and leaves setItem and setPosition to a concrete
 * subclass. Callers get an instance from the static inflate overloads, or from bind on a view that
 * is already inflated. Every overload ends in ViewDataBinding with this class's layout resource,
 * using the default binding component unless one is given. The subclass then copies values from
 * mItem into the held views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemQuestionAnswer;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvDynamicQuestionAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Binding of the included image-list layout, not a plain view; it keeps its own variables and
   * pending-binding state.
   */
  @NonNull
  public final PartRemarkListImgsBinding partRemarkListImgs;

  @NonNull
  public final ImageView appBackground;

  @NonNull
  public final ImageView watermark;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final TextView medalName;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final Space endTypeSpace;

  @NonNull
  public final ShapeableImageView appLogo;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView answerShareText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView questTitleText;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView userNameText;

  /**
   * Backing value for getItem; the subclass's setItem writes it and is responsible for scheduling
   * a rebind.
   */
  @Bindable
  public ItemQuestionAnswer mItem;

  /**
   * Backing value for getPosition; nothing in this class defines how it affects the views, so that
   * is left to the subclass.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Receives views already found in the inflated tree, in this fixed parameter order; a subclass
   * that passes them in another order leaves fields holding the wrong views. _localFieldCount goes
   * to the base class, which sizes its table of observed fields from it.
   */
  public ItemRvDynamicQuestionAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      PartRemarkListImgsBinding partRemarkListImgs, ImageView appBackground, ImageView watermark,
      ShapeableImageView avatar, ImageView medalIcon, TextView medalName, ImageView moreIcon,
      ImageView levelIcon, TextView levelText, Space endTypeSpace, ShapeableImageView appLogo,
      TextView content, TextView answerShareText, TextView timeText, TextView appNameText,
      TextView likeText, TextView questTitleText, TextView replyText, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.partRemarkListImgs = partRemarkListImgs;
    this.appBackground = appBackground;
    this.watermark = watermark;
    this.avatar = avatar;
    this.medalIcon = medalIcon;
    this.medalName = medalName;
    this.moreIcon = moreIcon;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
    this.endTypeSpace = endTypeSpace;
    this.appLogo = appLogo;
    this.content = content;
    this.answerShareText = answerShareText;
    this.timeText = timeText;
    this.appNameText = appNameText;
    this.likeText = likeText;
    this.questTitleText = questTitleText;
    this.replyText = replyText;
    this.userNameText = userNameText;
  }

  /**
   * Abstract so the subclass can mark the item dirty and request a rebind; assigning mItem
   * directly would skip both.
   */
  public abstract void setItem(@Nullable ItemQuestionAnswer item);

  @Nullable
  public ItemQuestionAnswer getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static ItemRvDynamicQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvDynamicQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDynamicQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, passing this class's layout id so the result can be returned as
    // this type.
    return ViewDataBinding.<ItemRvDynamicQuestionAnswerBinding>inflateInternal(inflater, R.layout.item_rv_dynamic_question_answer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvDynamicQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvDynamicQuestionAnswerBinding>inflateInternal(inflater, R.layout.item_rv_dynamic_question_answer, null, false, component);
  }

  /**
   * Finds or creates the binding for a view that was already inflated from this layout.
   */
  public static ItemRvDynamicQuestionAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvDynamicQuestionAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the answer-item layout id, so the cast holds only for views inflated
    // from that layout.
    return (ItemRvDynamicQuestionAnswerBinding)bind(component, view, R.layout.item_rv_dynamic_question_answer);
  }
}
