/*
 * Gives typed access to the views of one item_attention_collection_remark row, along with two
 * bindable variables: the ItemAttentionCollectionRemark shown in the row and its Integer position.
 * The row holds a collection area with an image, a title and a game count. It also has a moment
 * area with like and moment icons, ding and reply counters, a source label, remark text and an
 * included user-more layout. Instances come from inflateView, which inflates that layout, or from
 * bindView, which wraps a view already inflated from it. The view fields are fixed at
 * construction. item and position change only through the subclass's setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionCollectionRemark;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemAttentionCollectionRemarkBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ConstraintLayout collectionLayout;

  @NonNull
  public final TextView dingCountText;

  @NonNull
  public final TextView gameCountText;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMoment;

  /**
   * setItem in the subclass assigns this and schedules a rebind. Assigning the public field
   * directly leaves the row showing the previous item.
   */
  @Bindable
  public ItemAttentionCollectionRemark item;

  @NonNull
  public final View likeView;

  @NonNull
  public final ConstraintLayout momentLayout;

  @NonNull
  public final View momentView;

  /**
   * Boxed, so it stays null until a position is set.
   */
  @Bindable
  public Integer position;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView sourceText;

  @NonNull
  public final TextView titleText;

  /**
   * Binding of the included user-more layout. The subclass pushes the row's user and a type into
   * it.
   */
  @NonNull
  public final IncludeCommonUserMoreBinding includeUserMore;

  /**
   * Parameters come in layout order, root first, which differs from the order of the field
   * declarations. The subclass passes mapped views positionally, so swapping two same-typed
   * parameters such as the TextViews would bind the wrong views with no compile error.
   */
  public ItemAttentionCollectionRemarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ConstraintLayout collectionLayout,
      ShapeableImageView avatarImage, TextView titleText, TextView gameCountText,
      IncludeCommonUserMoreBinding includeUserMore, ImageView ivLike, ImageView ivMoment,
      ConstraintLayout momentLayout, MaterialTextView sourceText, TextView dingCountText,
      TextView replyCountText, TextView remarkText, View likeView, View momentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.collectionLayout = collectionLayout;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.gameCountText = gameCountText;
    this.includeUserMore = includeUserMore;
    this.ivLike = ivLike;
    this.ivMoment = ivMoment;
    this.momentLayout = momentLayout;
    this.sourceText = sourceText;
    this.dingCountText = dingCountText;
    this.replyCountText = replyCountText;
    this.remarkText = remarkText;
    this.likeView = likeView;
    this.momentView = momentView;
  }

  public abstract void setItem(@Nullable ItemAttentionCollectionRemark item);

  @Nullable
  public ItemAttentionCollectionRemark getItem() {
    return item;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static ItemAttentionCollectionRemarkBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params. Callers that need them
    // should use the overload that takes a ViewGroup.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttentionCollectionRemarkBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params, and the caller attaches the
    // row later.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttentionCollectionRemarkBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload ends here, so all of them produce a binding for
    // item_attention_collection_remark only.
    return ViewDataBinding.<ItemAttentionCollectionRemarkBinding>inflateInternal(inflater, R.layout.item_attention_collection_remark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAttentionCollectionRemarkBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAttentionCollectionRemarkBinding>inflateInternal(inflater, R.layout.item_attention_collection_remark, null, false, component);
  }

  /**
   * The view must come from item_attention_collection_remark, because the result is cast to this
   * binding type.
   */
  public static ItemAttentionCollectionRemarkBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttentionCollectionRemarkBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemAttentionCollectionRemarkBinding)bind(component, view, R.layout.item_attention_collection_remark);
  }
}
