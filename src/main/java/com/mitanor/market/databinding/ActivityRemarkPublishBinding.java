/*
 * Holds typed references to the views of the activity_remark_publish layout and the
 * RemarkPublishVM bound to it, so screen code can reach widgets without looking them up by id. The
 * static inflate and bind factories pass the layout id to ViewDataBinding, which builds the
 * concrete binding and fills these final fields through the constructor. The view model is kept in
 * mVm. setVm is abstract, so a subclass decides how a new model reaches the views, while getVm
 * only returns the stored one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.other.RemarkPublishVM;
import com.mitanor.market.widget.PLEditText;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract because setVm has no body here, so instances come only from the static factories below,
 * never from direct construction.
 */
public abstract class ActivityRemarkPublishBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it keeps pointing at the
   * same widget for the binding's whole life.
   */
  @NonNull
  public final ShapeableImageView acivUserImg;

  @NonNull
  public final MaterialTextView acrbAppsNum;

  @NonNull
  public final AppCompatRatingBar acrbCompanyScore;

  @NonNull
  public final AppCompatRatingBar acrbScore;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final PLEditText etAppEvalute;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Group views only reference other children of the ConstraintLayout, so changing a group's
   * visibility shows or hides all of its referenced views together.
   */
  @NonNull
  public final Group gCollection;

  @NonNull
  public final Group gCompany;

  @NonNull
  public final MaterialTextView mtvCompanyName;

  @NonNull
  public final MediumBoldTextView mtvCompanyScore;

  @NonNull
  public final MaterialTextView mtvDesc;

  @NonNull
  public final MaterialTextView mtvName;

  @NonNull
  public final ConstraintLayout sAppEvalute;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final ShapeableImageView sivCompanyIcon;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar tl;

  @NonNull
  public final TextView tvDrafts;

  @NonNull
  public final MaterialTextView tvFollowedNum;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvScoreDesc;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vLine;

  @Bindable
  public RemarkPublishVM mVm;

  public ActivityRemarkPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView acivUserImg, MaterialTextView acrbAppsNum,
      AppCompatRatingBar acrbCompanyScore, AppCompatRatingBar acrbScore, ConstraintLayout clContent,
      ConstraintLayout clLoading, ConstraintLayout clRoot, ConstraintLayout clTop,
      PLEditText etAppEvalute, FrameLayout flContent, Group gCollection, Group gCompany,
      MaterialTextView mtvCompanyName, MediumBoldTextView mtvCompanyScore,
      MaterialTextView mtvDesc, MaterialTextView mtvName, ConstraintLayout sAppEvalute,
      Space sBottom, ShapeableImageView sivCompanyIcon, NestedScrollView svContent, Toolbar tl,
      TextView tvDrafts, MaterialTextView tvFollowedNum, TextView tvPublish, TextView tvScoreDesc,
      MediumBoldTextView tvTitle, View vLine) {
    // _localFieldCount is the number of observable values the base class reserves slots for when
    // listening for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.acivUserImg = acivUserImg;
    this.acrbAppsNum = acrbAppsNum;
    this.acrbCompanyScore = acrbCompanyScore;
    this.acrbScore = acrbScore;
    this.clContent = clContent;
    this.clLoading = clLoading;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.etAppEvalute = etAppEvalute;
    this.flContent = flContent;
    this.gCollection = gCollection;
    this.gCompany = gCompany;
    this.mtvCompanyName = mtvCompanyName;
    this.mtvCompanyScore = mtvCompanyScore;
    this.mtvDesc = mtvDesc;
    this.mtvName = mtvName;
    this.sAppEvalute = sAppEvalute;
    this.sBottom = sBottom;
    this.sivCompanyIcon = sivCompanyIcon;
    this.svContent = svContent;
    this.tl = tl;
    this.tvDrafts = tvDrafts;
    this.tvFollowedNum = tvFollowedNum;
    this.tvPublish = tvPublish;
    this.tvScoreDesc = tvScoreDesc;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * How a new model is pushed into the views is left to the concrete subclass. The annotation
   * allows null.
   */
  public abstract void setVm(@Nullable RemarkPublishVM vm);

  @Nullable
  public RemarkPublishVM getVm() {
    // Returns whatever was last stored in mVm, with no copy and no null check, so callers must
    // handle null.
    return mVm;
  }

  @NonNull
  public static ActivityRemarkPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root view is inflated detached. An activity
    // still has to pass getRoot() to setContentView.
    return (ActivityRemarkPublishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remark_publish, null, false, component);
  }

  @NonNull
  public static ActivityRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same as the overload above, but the parent supplies layout params. If attachToParent is
    // true, the root is also added to that parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemarkPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here or at the two-argument form, so the layout id is fixed to
    // activity_remark_publish.
    return (ActivityRemarkPublishBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_remark_publish, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static ActivityRemarkPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemarkPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is activity_remark_publish, which is the layout
    // id passed here.
    return (ActivityRemarkPublishBinding)ViewDataBinding.bind(component, view, R.layout.activity_remark_publish);
  }
}
