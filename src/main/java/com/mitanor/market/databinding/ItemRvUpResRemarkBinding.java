/*
 * Gives typed access to the views of the item_rv_up_res_remark layout and holds four bindable
 * values: a Remark, a position, a title and a count. The static inflate and bind methods all
 * delegate to ViewDataBinding, which inflates or maps the layout and returns a concrete subclass.
 * That subclass's constructor hands each located view to this class's constructor. Callers then
 * push data through the abstract setters, which the subclass implements, while the getters here
 * only read the stored fields back.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because the four setters have no body here, so inflate and bind return a subclass that
 * supplies them.
 */
public abstract class ItemRvUpResRemarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Included layouts are exposed as their own binding objects rather than as plain views, so their
   * child views are reached through imagesPart and replyPart.
   */
  @NonNull
  public final PartRemarkListImgsBinding imagesPart;

  @NonNull
  public final PartRemarkReplyListBinding replyPart;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView upCountText;

  @NonNull
  public final TextView replyCountText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView divider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * The getters below return these fields as they are, so each reads null until something assigns
   * it.
   */
  @Bindable
  public Remark mRemark;

  @Bindable
  public Integer mPosition;

  @Bindable
  public String mTitle;

  @Bindable
  public Integer mCount;

  /**
   * Takes the already located views in a fixed order, and each argument is stored in the field of
   * the same name, so a caller must keep this exact sequence. _localFieldCount goes to
   * ViewDataBinding as the number of observed local fields.
   */
  public ItemRvUpResRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar ratingBar, Barrier topBarrier, Barrier bottomBarrier,
      ConstraintLayout contentLayout, PartRemarkListImgsBinding imagesPart,
      PartRemarkReplyListBinding replyPart, ShapeableImageView avatarImage, ImageView badgeImage,
      ImageView moreImage, TextView nameText, ImageView levelImage, ImageView upImage,
      ImageView replyImage, TextView timeText, ConstraintLayout footerLayout, Space leftSpace,
      Space rightSpace, TextView contentText, TextView dateText, TextView deviceText,
      TextView upCountText, TextView replyCountText, TextView scoreText, TextView tagText,
      TextView titleText, TextView subtitleText, TextView divider, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.imagesPart = imagesPart;
    this.replyPart = replyPart;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.moreImage = moreImage;
    this.nameText = nameText;
    this.levelImage = levelImage;
    this.upImage = upImage;
    this.replyImage = replyImage;
    this.timeText = timeText;
    this.footerLayout = footerLayout;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.contentText = contentText;
    this.dateText = dateText;
    this.deviceText = deviceText;
    this.upCountText = upCountText;
    this.replyCountText = replyCountText;
    this.scoreText = scoreText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * The subclass decides whether setting a remark triggers a rebind; the annotation allows null.
   */
  public abstract void setRemark(@Nullable Remark remark);

  @Nullable
  public Remark getRemark() {
    return mRemark;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  /**
   * Simplest form, with no parent: it delegates with the default DataBindingComponent.
   */
  @NonNull
  public static ItemRvUpResRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below; inflateInternal inflates
    // item_rv_up_res_remark and types the result as this binding.
    return ViewDataBinding.<ItemRvUpResRemarkBinding>inflateInternal(inflater, R.layout.item_rv_up_res_remark, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to anything.
    return ViewDataBinding.<ItemRvUpResRemarkBinding>inflateInternal(inflater, R.layout.item_rv_up_res_remark, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, using the default component.
   */
  public static ItemRvUpResRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUpResRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // narrows its ViewDataBinding result.
    return (ItemRvUpResRemarkBinding)bind(component, view, R.layout.item_rv_up_res_remark);
  }
}
