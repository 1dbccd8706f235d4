/*
 * Holds typed references to the views of the activity_share_archive layout, to the included
 * part_add_imgs binding, and to the bound ShareArchiveVM. The static bind and inflate methods fill
 * in DataBindingUtil's default component and delegate to their WithComponent counterparts. Those
 * ask ViewDataBinding to bind or inflate that layout and cast the result to this type. After
 * creation a caller hands over the view model through setShareArchiveVM, whose implementation
 * decides how each view follows it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.archive.ShareArchiveVM;
import com.mitanor.market.widget.PLEditText;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityShareArchiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAppEvaluate;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final PLEditText etAppEvaluate;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Group gApp;

  @NonNull
  public final Group gNotApp;

  /**
   * This is a whole binding for the included part_add_imgs layout, not a single view, so it has
   * its own pending bindings and lifecycle owner that the implementation forwards to.
   */
  @NonNull
  public final PartAddImgsBinding remarkAddImgs;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final MaterialTextView mtvGameName;

  @NonNull
  public final RecyclerView rvGameLabel;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * Stored from the constructor parameter named tl.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvSelectedDesc;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTopDesc;

  @NonNull
  public final View vLine;

  /**
   * Returned by getShareArchiveVM and null until a view model is set. The implementation's
   * setShareArchiveVM also marks the views dirty, so assigning this public field directly leaves
   * the screen showing the old values.
   */
  @Bindable
  public ShareArchiveVM mShareArchiveVM;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for this binding.
   * Each view argument is stored unchanged into the field of the same meaning, in the order the
   * subclass passes them.
   */
  public ActivityShareArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAppEvaluate, ConstraintLayout clContent,
      ConstraintLayout clLoading, ConstraintLayout clRoot,
      ConstraintLayout clTop, PLEditText etAppEvaluate, FrameLayout flContent, Group gApp,
      Group gNotApp, PartAddImgsBinding remarkAddImgs, ImageView ivArrow, ImageView ivGameMod,
      MaterialTextView mtvGameName, RecyclerView rvGameLabel, Space sBottom,
      ShapeableImageView sivGameIcon, NestedScrollView svContent, Toolbar tl, TextView tvPublish,
      TextView tvSelectedDesc, MediumBoldTextView tvTitle, TextView tvTopDesc, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAppEvaluate = clAppEvaluate;
    this.clContent = clContent;
    this.clLoading = clLoading;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.etAppEvaluate = etAppEvaluate;
    this.flContent = flContent;
    this.gApp = gApp;
    this.gNotApp = gNotApp;
    this.remarkAddImgs = remarkAddImgs;
    this.ivArrow = ivArrow;
    this.ivGameMod = ivGameMod;
    this.mtvGameName = mtvGameName;
    this.rvGameLabel = rvGameLabel;
    this.sBottom = sBottom;
    this.sivGameIcon = sivGameIcon;
    this.svContent = svContent;
    this.toolbar = tl;
    this.tvPublish = tvPublish;
    this.tvSelectedDesc = tvSelectedDesc;
    this.tvTitle = tvTitle;
    this.tvTopDesc = tvTopDesc;
    this.vLine = vLine;
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind of every
   * view that depends on it.
   */
  public abstract void setShareArchiveVM(@Nullable ShareArchiveVM shareArchiveVM);

  @Nullable
  public ShareArchiveVM getShareArchiveVM() {
    return mShareArchiveVM;
  }

  @Deprecated
  public static ActivityShareArchiveBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // Binds a root view that was already inflated from activity_share_archive, using the given
    // component for binding adapters.
    return (ActivityShareArchiveBinding) ViewDataBinding.bind(component, root, R.layout.activity_share_archive);
  }

  public static ActivityShareArchiveBinding bind(@NonNull View root) {
    // Same as bindWithComponent with the default component.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareArchiveBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot mean the root view gets no layout params from a
    // container.
    return (ActivityShareArchiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_archive, null, false, component);
  }

  @NonNull
  public static ActivityShareArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the root should take layout params from a parent or be attached to
    // it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareArchiveBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The passed root and attachToRoot go straight to ViewDataBinding.inflateInternal with this
    // layout id.
    return (ActivityShareArchiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_archive, root, attachToRoot, component);
  }
}
