/*
 * Holds the views and the bindable variables of the activity_remark_reply layout, so the reply
 * screen can be driven from a remark entry and three view models. Each static factory either
 * inflates that layout or binds an existing view tree through ViewDataBinding, then casts the
 * result to this type. The constructor copies every view reference into a final field, and three
 * fields hold bindings of included layouts. The four variables are read through plain getters, but
 * their setters are abstract, so a concrete subclass decides how each new value is stored and
 * pushed to the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.viewmodel.activity.other.RemarkReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
/**
 * Views are exposed as final, non-null fields, so callers reach them directly instead of calling
 * findViewById; remarkItem, remarkReplyItem and srlCommon are bindings for nested layouts, which
 * expose their own views and variables.
 */
public abstract class ActivityRemarkReplyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Group appGroup;

  @NonNull
  public final ItemRvRemarkBinding remarkItem;

  @NonNull
  public final ItemRemarkReplyBinding remarkReplyItem;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final ImageView appBgImage;

  @NonNull
  public final ImageView emojiDeleteImage;

  @NonNull
  public final ImageView gameModImage;

  @NonNull
  public final MaterialTextView gameNameText;

  @NonNull
  public final MaterialTextView gameTitleText;

  @NonNull
  public final InterceptNestedScrollView emojiScroll;

  @NonNull
  public final InterceptNestedScrollView contentScroll;

  @NonNull
  public final RecyclerView emojiRecycler;

  @NonNull
  public final RecyclerView gameLabelRecycler;

  @NonNull
  public final RecyclerView recentEmojiRecycler;

  @NonNull
  public final Space titleEndSpace;

  @NonNull
  public final ShapeableImageView gameIconImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView allReplyText;

  @NonNull
  public final MediumBoldTextView recentEmojiTitleText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View midLineView;

  @NonNull
  public final View remarkLineView;

  @NonNull
  public final View srlLineView;

  @Bindable
  public Remark mRemark;

  /**
   * Typed as the general BaseVM, so any BaseVM subclass can be bound as the emoji handler.
   */
  @Bindable
  public BaseVM mEmojiHandler;

  @Bindable
  public SrlCommonVM mSrlCommonVm;

  @Bindable
  public RemarkReplyVM mRemarkReplyVm;

  /**
   * Parameters arrive in the same order as the fields are declared, and each one is assigned to
   * exactly one field, so adding a view means changing both the parameter list and the
   * assignments.
   */
  public ActivityRemarkReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout idAbl, ConstraintLayout idClBottom, ConstraintLayout idClContent,
      CoordinatorLayout idClRoot, ConstraintLayout idClTl, CollapsingToolbarLayout idCtl,
      Group idGApp, ItemRvRemarkBinding idIRemark, ItemRemarkReplyBinding idIRemarkReply,
      IncludeSrlCommonBinding idISrl, ImageView idIvAppBg, ImageView idIvEmojiDelete,
      ImageView idIvGameMod, MaterialTextView idMtvGameName, MaterialTextView idMtvGameTitle,
      InterceptNestedScrollView idNlEmoji, InterceptNestedScrollView idNsvContent,
      RecyclerView idRvEmoji, RecyclerView idRvGameLabel, RecyclerView idRvRecentlyEmoji,
      Space idSTitleEnd, ShapeableImageView idSivGameIcon, Toolbar idTl,
      MediumBoldTextView idTvAllReply, MediumBoldTextView idTvRecentlyEmojiTitle,
      MediumBoldTextView idTvTitle, View idVLine, View idVLineMid, View idVLineRemark,
      View idVLineSrl) {
    // The superclass receives the binding component, the root view and the count of observable
    // local fields, which it uses to size its observer slots, before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = idAbl;
    this.bottomLayout = idClBottom;
    this.contentLayout = idClContent;
    this.rootLayout = idClRoot;
    this.topLayout = idClTl;
    this.collapsingToolbar = idCtl;
    this.appGroup = idGApp;
    this.remarkItem = idIRemark;
    this.remarkReplyItem = idIRemarkReply;
    this.srlCommon = idISrl;
    this.appBgImage = idIvAppBg;
    this.emojiDeleteImage = idIvEmojiDelete;
    this.gameModImage = idIvGameMod;
    this.gameNameText = idMtvGameName;
    this.gameTitleText = idMtvGameTitle;
    this.emojiScroll = idNlEmoji;
    this.contentScroll = idNsvContent;
    this.emojiRecycler = idRvEmoji;
    this.gameLabelRecycler = idRvGameLabel;
    this.recentEmojiRecycler = idRvRecentlyEmoji;
    this.titleEndSpace = idSTitleEnd;
    this.gameIconImage = idSivGameIcon;
    this.toolbar = idTl;
    this.allReplyText = idTvAllReply;
    this.recentEmojiTitleText = idTvRecentlyEmojiTitle;
    this.titleText = idTvTitle;
    this.lineView = idVLine;
    this.midLineView = idVLineMid;
    this.remarkLineView = idVLineRemark;
    this.srlLineView = idVLineSrl;
  }

  @Deprecated
  public static ActivityRemarkReplyBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast is valid only when the layout id passed here resolves to a binding of this class.
    return (ActivityRemarkReplyBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_remark_reply);
  }

  @Deprecated
  @NonNull
  public static ActivityRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached
    // anywhere and the caller must add it to a parent, for example through setContentView.
    return (ActivityRemarkReplyBinding) inflateInternal(inflater, R.layout.activity_remark_reply, null, false, _bindingComponent);
  }

  public static ActivityRemarkReplyBinding bind(@NonNull View view) {
    // Supplies the default binding component from DataBindingUtil, so callers that need no custom
    // component can use this non-deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemarkReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated two-argument inflate with the default component, which in turn uses
    // a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point that still runs through the deprecated four-argument overload, so
    // both paths share a single inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With a non-null root and attachToRoot true the inflated tree is added to root; with
    // attachToRoot false root only supplies layout parameters.
    return (ActivityRemarkReplyBinding) inflateInternal(inflater, R.layout.activity_remark_reply, root, attachToRoot, _bindingComponent);
  }

  @Nullable
  public Remark getRemark() {
    return this.mRemark;
  }

  /**
   * Concrete subclasses store the remark and trigger the view updates that depend on it; null is
   * accepted.
   */
  public abstract void setRemark(@Nullable Remark remark);

  @Nullable
  public BaseVM getEmojiHandler() {
    return this.mEmojiHandler;
  }

  public abstract void setEmojiHandler(@Nullable BaseVM emojiHandler);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return this.mSrlCommonVm;
  }

  /**
   * Accepts null, just as the other setters do, so any binding expression that uses this view
   * model has to allow for it being absent.
   */
  public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

  @Nullable
  public RemarkReplyVM getRemarkReplyVm() {
    return this.mRemarkReplyVm;
  }

  /**
   * Like the other three setters this must be implemented by a subclass; the getter above only
   * returns the last stored value.
   */
  public abstract void setRemarkReplyVm(@Nullable RemarkReplyVM remarkReplyVm);
}
