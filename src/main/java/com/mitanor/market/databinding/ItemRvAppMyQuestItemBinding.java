/*
 * Wraps the item_rv_app_my_quest_item layout for a question row: a fixed set of view references
 * plus the QuestionBean and position variables that the layout's expressions read. Callers either
 * inflate the layout through the static inflate overloads or attach to an existing view with bind.
 * The short forms add DataBindingUtil's default component before delegating to ViewDataBinding.
 * Pushing data in goes through the abstract setQuestion and setPosition, which a subclass
 * implements; the getters return the backing fields unchanged.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAppMyQuestItemBinding extends ViewDataBinding {
  /**
   * Layout helper whose edge follows the referenced views. It is kept only so it can be reached in
   * code, and it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Binding for an embedded sub-layout. The views inside it are fields of that binding, not of
   * this one.
   */
  @NonNull
  public final PartRemarkListImgsBinding remarkImgsPart;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  /**
   * Directly writable. Changing it this way skips setQuestion and whatever update that method
   * triggers.
   */
  @Bindable
  public QuestionBean mQuestion;

  /**
   * Integer rather than int, so null stands for a position that has not been set.
   */
  @Bindable
  public Integer mPosition;

  public ItemRvAppMyQuestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout rootLayout,
      PartRemarkListImgsBinding remarkImgsPart, ImageView firstImage, ImageView secondImage,
      ShapeableImageView avatarImage, ImageView thirdImage, TextView firstText,
      ImageView fourthImage, ImageView fifthImage, TextView secondText, Space spacer,
      ShapeableImageView coverImage, TextView thirdText, TextView fourthText, TextView fifthText,
      TextView sixthText, TextView seventhText, TextView eighthText) {
    // ViewDataBinding receives the component, root and local field count. Every later argument is
    // stored into the final field of the same name, in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.rootLayout = rootLayout;
    this.remarkImgsPart = remarkImgsPart;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.avatarImage = avatarImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.secondText = secondText;
    this.spacer = spacer;
    this.coverImage = coverImage;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }

  /**
   * The subclass implements this. getQuestion reflects only what that implementation stores in
   * mQuestion.
   */
  public abstract void setQuestion(@Nullable QuestionBean question);

  @Nullable
  public QuestionBean getQuestion() {
    return mQuestion;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvAppMyQuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload with a null parent and attachToRoot false, so the caller adds the
    // root view somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppMyQuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from XML are not resolved against any container.
    return (ItemRvAppMyQuestItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_app_my_quest_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvAppMyQuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false still lets the root's layout params be generated
    // for that parent, without adding the view.
    return (ItemRvAppMyQuestItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_app_my_quest_item, root, attachToRoot, component);
  }

  public static ItemRvAppMyQuestItemBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppMyQuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppMyQuestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Always resolves against item_rv_app_my_quest_item. A view from another layout does not yield
    // this type, and the cast fails.
    return (ItemRvAppMyQuestItemBinding) ViewDataBinding.bind(component, view,
        R.layout.item_rv_app_my_quest_item);
  }
}
