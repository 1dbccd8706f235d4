/*
 * Gives typed, non-null handles to the views of the activity_up_res_remark_publish layout plus one
 * bindable view model, and supplies the static entry points that build it. The inflate overloads
 * differ only in whether a parent and attach flag are passed and whether the default component is
 * filled in; each one ends in ViewDataBinding.inflateInternal with the same layout id. The bind
 * methods instead wrap a view tree that already exists. The view model setter is abstract, so the
 * concrete subclass decides how a new model marks bindings dirty and schedules a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResRemarkPublishVM;
import com.mitanor.market.widget.PLEditText;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Every view field is final and set once in the constructor, so a reference stays valid for the
 * life of the binding; only mVm changes afterwards.
 */
public abstract class ActivityUpResRemarkPublishBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox cbAnonymous;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PLEditText etContent;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final SwitchCompat switchDraft;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineLabel;

  @NonNull
  public final View vLabelBg;

  /**
   * Holds the binding of the included add-images layout rather than a plain view, so the views
   * inside that layout are reached through this object.
   */
  @NonNull
  public final PartAddImgsBinding partAddImgs;

  @Bindable
  public UpResRemarkPublishVM mVm;

  /**
   * Arguments are matched by position, and partAddImgs comes right after flContent here though it
   * is declared last among the fields, so callers must follow this parameter order, not the field
   * order. The int count tells the base class how many observable slots to track.
   */
  public ActivityUpResRemarkPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAnonymous, ConstraintLayout clContent, ConstraintLayout clLoading,
      ConstraintLayout clRoot, PLEditText etContent, FrameLayout flContent,
      PartAddImgsBinding partAddImgs, ImageView ivAddImg, ConstraintLayout clBottom, Space sBottom,
      SwitchCompat switchDraft, NestedScrollView svContent, Toolbar toolbar, TextView tvDraft,
      TextView tvTopic, TextView tvUseTime, MediumBoldTextView tvTitle, TextView tvDesc, View vLine,
      View vLineLabel, View vLabelBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAnonymous = cbAnonymous;
    this.clContent = clContent;
    this.clLoading = clLoading;
    this.clRoot = clRoot;
    this.etContent = etContent;
    this.flContent = flContent;
    this.partAddImgs = partAddImgs;
    this.ivAddImg = ivAddImg;
    this.clBottom = clBottom;
    this.sBottom = sBottom;
    this.switchDraft = switchDraft;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvDraft = tvDraft;
    this.tvTopic = tvTopic;
    this.tvUseTime = tvUseTime;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.vLine = vLine;
    this.vLineLabel = vLineLabel;
    this.vLabelBg = vLabelBg;
  }

  /**
   * Abstract so the concrete binding can store the model and request a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable UpResRemarkPublishVM vm);

  @Nullable
  public UpResRemarkPublishVM getVm() {
    return mVm;
  }

  /**
   * Fills in the process-wide default component; the returned root is not attached to any parent.
   */
  @NonNull
  public static ActivityUpResRemarkPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller must add the returned root view to a hierarchy
   * itself.
   */
  @Deprecated
  @NonNull
  public static ActivityUpResRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpResRemarkPublishBinding>inflateInternal(inflater, R.layout.activity_up_res_remark_publish, null, false, component);
  }

  @NonNull
  public static ActivityUpResRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload but with an explicit component; when attachToRoot is true
   * the inflated root is added to root.
   */
  @Deprecated
  @NonNull
  public static ActivityUpResRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpResRemarkPublishBinding>inflateInternal(inflater, R.layout.activity_up_res_remark_publish, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityUpResRemarkPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpResRemarkPublishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the binding that matches this layout is chosen, and the cast
    // relies on the view having come from activity_up_res_remark_publish.
    return (ActivityUpResRemarkPublishBinding)bind(component, view, R.layout.activity_up_res_remark_publish);
  }
}
