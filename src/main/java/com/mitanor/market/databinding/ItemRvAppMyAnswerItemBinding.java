/*
 * Exposes the views of the item_rv_app_my_answer_item layout as typed fields, and holds the
 * AnswerBean and list position that the layout reads. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind. The short
 * forms fill in DataBindingUtil's default component when the caller gives none. The setters are
 * abstract, so a concrete subclass decides how a new answer or position reaches the views; the
 * getters only read back the stored fields.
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
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAppMyAnswerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for a sub-layout. Its own views are reached through this object, not as fields
   * of this class.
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

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  /**
   * Public and writable. Assigning it directly bypasses setAnswer and anything that setter does to
   * refresh the views.
   */
  @Bindable
  public AnswerBean mAnswer;

  /**
   * Boxed, so it stays null until a position is assigned.
   */
  @Bindable
  public Integer mPosition;

  public ItemRvAppMyAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, PartRemarkListImgsBinding remarkImgsPart,
      ImageView firstImage, ImageView secondImage, ShapeableImageView avatarImage,
      ImageView thirdImage, TextView firstText, ImageView fourthImage, ImageView fifthImage,
      TextView secondText, Space spacer, ShapeableImageView coverImage, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      TextView eighthText, TextView ninthText, TextView tenthText) {
    // The first three arguments go to ViewDataBinding, which keeps the root view and component.
    // Each remaining view is stored once in its matching final field, so the references never
    // change after construction.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  /**
   * Implemented by a subclass. getAnswer returns only what that implementation leaves in mAnswer.
   */
  public abstract void setAnswer(@Nullable AnswerBean answer);

  @Nullable
  public AnswerBean getAnswer() {
    return mAnswer;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvAppMyAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppMyAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means LayoutInflater applies no parent layout params to the inflated root view.
    return (ItemRvAppMyAnswerItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_app_my_answer_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvAppMyAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root as part of inflation, and
    // root must not be null.
    return (ItemRvAppMyAnswerItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_app_my_answer_item, root, attachToRoot, component);
  }

  public static ItemRvAppMyAnswerItemBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, for example a recycled item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppMyAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppMyAnswerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against the fixed layout id. The cast holds only if that id maps to this binding type.
    return (ItemRvAppMyAnswerItemBinding) ViewDataBinding.bind(component, view,
        R.layout.item_rv_app_my_answer_item);
  }
}
