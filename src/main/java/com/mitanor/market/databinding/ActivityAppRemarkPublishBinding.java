/*
 * Exposes the views of the remark-publish screen's layout as final fields and three bindable view
 * models, plus static methods that inflate that layout or bind an existing view tree to it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_app_remark_publish, and the two bind overloads go through ViewDataBinding.bind
 * with the same layout id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The view-model setters are abstract, so a concrete
 * subclass decides how a new value is stored and pushed into the views. The getters only read the
 * public fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.other.RemarkPublishVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.PLEditText;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityAppRemarkPublishBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutImages;

  @NonNull
  public final ConstraintLayout layoutPublish;

  @NonNull
  public final ConstraintLayout layoutScore;

  @NonNull
  public final PLEditText contentEdit;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * As a ConstraintLayout Group, this controls visibility and elevation for all the views it
   * references at once, so hiding it hides each of them.
   */
  @NonNull
  public final Group groupOptions;

  /**
   * This is a nested binding object rather than a View, so the add-images views are reached
   * through its own fields.
   */
  @NonNull
  public final PartAddImgsBinding addImgsPart;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final Space spacer;

  @NonNull
  public final SwitchCompat switchAnonymous;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final MediumBoldTextView boldTitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  /**
   * These public bindable fields back the getters below. Each stays null until something assigns
   * it.
   */
  @Bindable
  public RemarkPublishVM mRemarkVM;

  @Bindable
  public BaseVM mPresenter;

  @Bindable
  public SrlCommonVM mSrlVM;

  /**
   * Arguments must follow the same order as the fields. Each argument lands in the field with the
   * same name, so swapping two arguments of one type would quietly wire the wrong view.
   */
  public ActivityAppRemarkPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRatingBar ratingBar, ConstraintLayout layoutContent, ConstraintLayout layoutImages,
      ConstraintLayout layoutPublish, ConstraintLayout layoutScore, PLEditText contentEdit,
      FrameLayout frameContainer, Group groupOptions, PartAddImgsBinding addImgsPart,
      ImageView imageLeft, ImageView imageRight, ImageView imageClose, RecyclerView imageList,
      ConstraintLayout layoutRoot, Space spacer, SwitchCompat switchAnonymous,
      ShapeableImageView avatarImage, NestedScrollView scrollContent, Toolbar toolbar,
      TextView titleText, TextView submitText, TextView countText, TextView hintText,
      TextView nameText, TextView timeText, TextView tipText, MediumBoldTextView boldTitleText,
      TextView summaryText, View dividerTop, View dividerBottom, View dividerLeft,
      View dividerRight) {
    // ViewDataBinding uses _localFieldCount to size the storage for the observable fields it
    // watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.layoutContent = layoutContent;
    this.layoutImages = layoutImages;
    this.layoutPublish = layoutPublish;
    this.layoutScore = layoutScore;
    this.contentEdit = contentEdit;
    this.frameContainer = frameContainer;
    this.groupOptions = groupOptions;
    this.addImgsPart = addImgsPart;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.imageClose = imageClose;
    this.imageList = imageList;
    this.layoutRoot = layoutRoot;
    this.spacer = spacer;
    this.switchAnonymous = switchAnonymous;
    this.avatarImage = avatarImage;
    this.scrollContent = scrollContent;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.submitText = submitText;
    this.countText = countText;
    this.hintText = hintText;
    this.nameText = nameText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.boldTitleText = boldTitleText;
    this.summaryText = summaryText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
  }

  /**
   * Each abstract setter is paired with a getter that reads the matching m-prefixed field. The
   * implementing class is expected to keep that field in sync.
   */
  public abstract void setRemarkVM(@Nullable RemarkPublishVM remarkVM);

  @Nullable
  public RemarkPublishVM getRemarkVM() {
    return mRemarkVM;
  }

  public abstract void setPresenter(@Nullable BaseVM presenter);

  @Nullable
  public BaseVM getPresenter() {
    return mPresenter;
  }

  public abstract void setSrlVM(@Nullable SrlCommonVM srlVM);

  @Nullable
  public SrlCommonVM getSrlVM() {
    return mSrlVM;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component. The caller
   * must add binding.getRoot() to a window or container.
   */
  @NonNull
  public static ActivityAppRemarkPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppRemarkPublishBinding>inflateInternal(inflater, R.layout.activity_app_remark_publish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppRemarkPublishBinding>inflateInternal(inflater, R.layout.activity_app_remark_publish, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from activity_app_remark_publish, for example one
   * set through setContentView, instead of inflating a new tree.
   */
  public static ActivityAppRemarkPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppRemarkPublishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class for the
    // layout id given here.
    return (ActivityAppRemarkPublishBinding)bind(component, view, R.layout.activity_app_remark_publish);
  }
}
