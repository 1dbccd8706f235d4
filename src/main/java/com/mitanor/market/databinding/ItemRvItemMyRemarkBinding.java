/*
 * Holds typed references to every view in the item_rv_item_my_remark layout, plus two layout
 * variables: a Remark and its Integer position. Besides plain views, it keeps a Group, a
 * ConstraintLayout helper that sets the visibility of the views it references together. It also
 * keeps a nested PartRemarkListImgsBinding for an included layout, so that part's views are
 * reached through their own binding. The constructor receives all references at once and stores
 * them in final fields. The static factories inflate or bind against the single layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * explicit-component ones.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemRvItemMyRemarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group imgsGroup;

  /**
   * This is a binding object rather than a view, so the included layout's views are fields of that
   * object, not of this class.
   */
  @NonNull
  public final PartRemarkListImgsBinding includedImgs;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final MaterialTextView textOne;

  @NonNull
  public final MaterialTextView textTwo;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ShapedImageView avatar;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final View divider;

  @Bindable
  public Remark remark;

  /**
   * A boxed Integer, so it can be null. Code that unboxes it into an int must check first, or it
   * throws NullPointerException.
   */
  @Bindable
  public Integer position;

  /**
   * The argument order must match the field list, because the compiler treats every parameter of a
   * given type as interchangeable. Swapping two ImageView or TextView arguments would still
   * compile and wire the wrong views.
   */
  public ItemRvItemMyRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout contentLayout, Group imgsGroup,
      PartRemarkListImgsBinding includedImgs, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, MaterialTextView textOne,
      MaterialTextView textTwo, MaterialTextView textThree, Space spacer, ShapedImageView avatar,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.imgsGroup = imgsGroup;
    this.includedImgs = includedImgs;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.spacer = spacer;
    this.avatar = avatar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.divider = divider;
  }

  /**
   * Abstract, like setPosition. The two variables are set through separate calls, so between those
   * calls the binding can hold a new remark with the old position.
   */
  public abstract void setRemark(@Nullable Remark remark);

  @Nullable
  public Remark getRemark() {
    return remark;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static ItemRvItemMyRemarkBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvItemMyRemarkBinding inflateViewDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root's layout_width and layout_height have no parent to
    // build LayoutParams from. inflateViewWith takes a parent for that case.
    return ViewDataBinding.<ItemRvItemMyRemarkBinding>inflateInternal(inflater, R.layout.item_rv_item_my_remark, null, false, component);
  }

  @NonNull
  public static ItemRvItemMyRemarkBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvItemMyRemarkBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRvItemMyRemarkBinding>inflateInternal(inflater, R.layout.item_rv_item_my_remark, parent, attachToParent, component);
  }

  public static ItemRvItemMyRemarkBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvItemMyRemarkBinding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast assumes the returned binding is of
    // this class.
    return (ItemRvItemMyRemarkBinding) ViewDataBinding.bind(component, view, R.layout.item_rv_item_my_remark);
  }
}
