/*
 * Declares the view holder for the attention-item layout. It keeps final references to each view
 * and to the included image-list binding, along with the bindable item and position, and leaves
 * setItem and setPosition to a subclass. Instances come from the static inflate and bind
 * overloads, which all pass this class's layout resource to ViewDataBinding. They use the default
 * binding component unless one is supplied. The subclass then writes values from mItem into these
 * views.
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
import com.mitanor.market.viewmodel.rv.item.dynamic.ItemQuestionAttention;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvDynamicQuestionAttentionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included image list; it carries its own variables and rebind state.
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

  /**
   * Read by getItem; the subclass setter assigns it and is expected to schedule the rebind.
   */
  @Bindable
  public ItemQuestionAttention mItem;

  /**
   * Read by getPosition; nothing here defines how it affects the views.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Parameters arrive in a fixed order that matches the fields; passing views out of order wires
   * the wrong views without any error. _localFieldCount sizes the base class's table of observed
   * fields.
   */
  public ItemRvDynamicQuestionAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout,
      PartRemarkListImgsBinding partRemarkListImgs, ImageView appBackground, ImageView watermark,
      ShapeableImageView avatar, ImageView medalIcon, TextView medalName, ImageView moreIcon,
      ImageView levelIcon, TextView levelText, Space endTypeSpace, ShapeableImageView appLogo,
      TextView content, TextView answerShareText, TextView timeText, TextView appNameText,
      TextView likeText, TextView questTitleText) {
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
  }

  /**
   * Abstract so that assigning an item can also mark state dirty and request a rebind in the
   * subclass.
   */
  public abstract void setItem(@Nullable ItemQuestionAttention item);

  @Nullable
  public ItemQuestionAttention getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvDynamicQuestionAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvDynamicQuestionAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvDynamicQuestionAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the attention layout id, which is what lets the result
    // be returned as this type.
    return ViewDataBinding.<ItemRvDynamicQuestionAttentionBinding>inflateInternal(inflater, R.layout.item_rv_dynamic_question_attention, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvDynamicQuestionAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so no parent layout params are applied to the inflated root.
    return ViewDataBinding.<ItemRvDynamicQuestionAttentionBinding>inflateInternal(inflater, R.layout.item_rv_dynamic_question_attention, null, false, component);
  }

  public static ItemRvDynamicQuestionAttentionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvDynamicQuestionAttentionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the attention layout id, so the cast holds only for views inflated from that
    // layout.
    return (ItemRvDynamicQuestionAttentionBinding)bind(component, view, R.layout.item_rv_dynamic_question_attention);
  }
}
