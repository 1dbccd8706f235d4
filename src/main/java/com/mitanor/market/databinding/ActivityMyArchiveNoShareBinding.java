/*
 * Declares the binding for the no-share archive layout. It holds final references to that layout's
 * views and its included swipe-refresh binding, two bindable view models, and static factories
 * that inflate or bind the layout. A concrete subclass supplies the setters and performs the
 * binding; this class only stores what the subclass constructor hands it. Every factory ends in a
 * ViewDataBinding call that resolves R.layout.activity_my_archive_no_share to its binding object.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.archive.MyArchiveNoShareVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityMyArchiveNoShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appContent;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final AppBarLayout idAppBar;

  @NonNull
  public final TextView archiveShareHit;

  @NonNull
  public final TextView archiveSharePrompt;

  /**
   * This is the binding of an included layout, not a plain view; the subclass pushes a model into
   * it and runs its bindings.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final ConstraintLayout rlArchive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final MaterialTextView uploadArchive;

  @NonNull
  public final View lineView;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final ImageView tagImage;

  /**
   * The getters below read these fields back; the subclass setters write them and schedule a
   * rebind.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  @Bindable
  public MyArchiveNoShareVM mViewVM;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. Each view
   * argument comes from the subclass's mapped bindings array, in the order shown.
   */
  public ActivityMyArchiveNoShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appContent, TextView appName, TextView appVersion, AppBarLayout idAppBar,
      TextView archiveShareHit, TextView archiveSharePrompt, IncludeSrlCommonBinding srlCommon,
      ConstraintLayout rlArchive, Toolbar toolbar, TextView submitButton, MediumBoldTextView titleText,
      MaterialTextView uploadArchive, View lineView, ShapeableImageView logoImage, ImageView tagImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appContent = appContent;
    this.appName = appName;
    this.appVersion = appVersion;
    this.idAppBar = idAppBar;
    this.archiveShareHit = archiveShareHit;
    this.archiveSharePrompt = archiveSharePrompt;
    this.srlCommon = srlCommon;
    this.rlArchive = rlArchive;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.uploadArchive = uploadArchive;
    this.lineView = lineView;
    this.logoImage = logoImage;
    this.tagImage = tagImage;
  }

  /**
   * Abstract so that the subclass can mark its dirty bit and request a rebind whenever a model is
   * set.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  public abstract void setViewVM(@Nullable MyArchiveNoShareVM viewVM);

  @Nullable
  public MyArchiveNoShareVM getViewVM() {
    return mViewVM;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless one was installed
   * through DataBindingUtil.
   */
  @NonNull
  public static ActivityMyArchiveNoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyArchiveNoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMyArchiveNoShareBinding>inflateInternal(inflater, R.layout.activity_my_archive_no_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyArchiveNoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyArchiveNoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMyArchiveNoShareBinding>inflateInternal(inflater, R.layout.activity_my_archive_no_share, null, false, component);
  }

  public static ActivityMyArchiveNoShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyArchiveNoShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_archive_no_share.
    return (ActivityMyArchiveNoShareBinding)bind(component, view, R.layout.activity_my_archive_no_share);
  }
}
