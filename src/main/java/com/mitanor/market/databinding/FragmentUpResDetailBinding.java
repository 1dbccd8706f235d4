/*
 * Holds typed references to the views of the fragment_up_res_detail layout, plus the UpResDetailVM
 * variable that layout binds to. Each static inflate and bind overload ends in a ViewDataBinding
 * call that is given R.layout.fragment_up_res_detail. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The constructor hands the root, component and local
 * field count to ViewDataBinding, then stores each view in a final field. The view model lives in
 * mVm, is read through getVm and is written only through the abstract setVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.fragment.upShare.UpResDetailVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Abstract, so every instance comes from inflate or bind, and the object they return supplies
 * setVm and the binding logic.
 */
public abstract class FragmentUpResDetailBinding extends ViewDataBinding {
  /**
   * The final view fields are assigned once in the constructor and keep pointing at the same views
   * for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clUpResInfo;

  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * A ConstraintLayout Group shows or hides all the views it references together, so setting
   * visibility here overrides the visibility of each member.
   */
  @NonNull
  public final Group gAppreciate;

  @NonNull
  public final Group gRemark;

  @NonNull
  public final ImageView ivUpResRemarkMore;

  @NonNull
  public final ImageView ivUpResSameKindMore;

  @NonNull
  public final ImageView ivUpResUploaderMore;

  @NonNull
  public final LinearLayout llInformation;

  @NonNull
  public final OverlayAvatarLayout oalReward;

  /**
   * Each RecyclerView field draws nothing until it is given an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final RecyclerView rvUpResImages;

  @NonNull
  public final RecyclerView rvUpResSameKind;

  @NonNull
  public final RecyclerView rvUpResUploaderRes;

  /**
   * Space widgets only reserve room in the layout and draw nothing.
   */
  @NonNull
  public final Space sBottomEnd;

  @NonNull
  public final Space sBottomStart;

  @NonNull
  public final Space sEnd;

  @NonNull
  public final Space sStart;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppExt;

  @NonNull
  public final MediumBoldTextView tvAppName;

  @NonNull
  public final TextView tvAppreciateNum;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvFeedbackUpdate;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHistoryVersion;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvRemarkMore;

  @NonNull
  public final TextView tvResExt;

  @NonNull
  public final TextView tvResExtDesc;

  @NonNull
  public final TextView tvResVersion;

  @NonNull
  public final TextView tvRewardMore;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvUpResDesc;

  @NonNull
  public final TextView tvUpResDisclaimer;

  @NonNull
  public final TextView tvUpResRemarkMore;

  @NonNull
  public final MediumBoldTextView tvUpResRemarkTitle;

  @NonNull
  public final TextView tvUpResSameKindMore;

  @NonNull
  public final MediumBoldTextView tvUpResSameKindTitle;

  @NonNull
  public final MediumBoldTextView tvUpResTitle;

  @NonNull
  public final TextView tvUpResUploaderMore;

  @NonNull
  public final MediumBoldTextView tvUpResUploaderTitle;

  @NonNull
  public final View vBottomAppreciate;

  @NonNull
  public final View vBottomFav;

  @NonNull
  public final View vBottomQuote;

  @NonNull
  public final View vLine03;

  @NonNull
  public final View vLine04;

  @NonNull
  public final View vOtherUpBg;

  @NonNull
  public final View vResExt;

  @NonNull
  public final View vResPermission;

  @NonNull
  public final View vResPrivacy;

  @NonNull
  public final View vSameUpBg;

  @NonNull
  public final View vTransfer;

  @Bindable
  public UpResDetailVM mVm;

  /**
   * The view arguments are taken in the same order as the fields and assigned one to one, so
   * adding a view to the layout means adding both a field and a parameter here.
   */
  public FragmentUpResDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUpResInfo, DownloadProgressButton dpbGame, Group gAppreciate, Group gRemark,
      ImageView ivUpResRemarkMore, ImageView ivUpResSameKindMore, ImageView ivUpResUploaderMore,
      LinearLayout llInformation, OverlayAvatarLayout oalReward, RecyclerView rvRemark,
      RecyclerView rvUpResImages, RecyclerView rvUpResSameKind, RecyclerView rvUpResUploaderRes,
      Space sBottomEnd, Space sBottomStart, Space sEnd, Space sStart, ShapeableImageView sivAppIcon,
      TextView tvAppExt, MediumBoldTextView tvAppName, TextView tvAppreciateNum,
      TextView tvCreatedTime, TextView tvFav, TextView tvFeedbackUpdate, TextView tvFollow,
      TextView tvHistoryVersion, TextView tvPermission, TextView tvPrivacy, TextView tvQuote,
      TextView tvRemarkMore, TextView tvResExt, TextView tvResExtDesc, TextView tvResVersion,
      TextView tvRewardMore, TextView tvTransfer, TextView tvUpResDesc, TextView tvUpResDisclaimer,
      TextView tvUpResRemarkMore, MediumBoldTextView tvUpResRemarkTitle,
      TextView tvUpResSameKindMore, MediumBoldTextView tvUpResSameKindTitle,
      MediumBoldTextView tvUpResTitle, TextView tvUpResUploaderMore,
      MediumBoldTextView tvUpResUploaderTitle, View vBottomAppreciate, View vBottomFav,
      View vBottomQuote, View vLine03, View vLine04, View vOtherUpBg, View vResExt,
      View vResPermission, View vResPrivacy, View vSameUpBg, View vTransfer) {
    // ViewDataBinding keeps the root and component, and sizes its observer slots by
    // _localFieldCount. This must run before the view fields are assigned, because Java requires
    // the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.clUpResInfo = clUpResInfo;
    this.dpbGame = dpbGame;
    this.gAppreciate = gAppreciate;
    this.gRemark = gRemark;
    this.ivUpResRemarkMore = ivUpResRemarkMore;
    this.ivUpResSameKindMore = ivUpResSameKindMore;
    this.ivUpResUploaderMore = ivUpResUploaderMore;
    this.llInformation = llInformation;
    this.oalReward = oalReward;
    this.rvRemark = rvRemark;
    this.rvUpResImages = rvUpResImages;
    this.rvUpResSameKind = rvUpResSameKind;
    this.rvUpResUploaderRes = rvUpResUploaderRes;
    this.sBottomEnd = sBottomEnd;
    this.sBottomStart = sBottomStart;
    this.sEnd = sEnd;
    this.sStart = sStart;
    this.sivAppIcon = sivAppIcon;
    this.tvAppExt = tvAppExt;
    this.tvAppName = tvAppName;
    this.tvAppreciateNum = tvAppreciateNum;
    this.tvCreatedTime = tvCreatedTime;
    this.tvFav = tvFav;
    this.tvFeedbackUpdate = tvFeedbackUpdate;
    this.tvFollow = tvFollow;
    this.tvHistoryVersion = tvHistoryVersion;
    this.tvPermission = tvPermission;
    this.tvPrivacy = tvPrivacy;
    this.tvQuote = tvQuote;
    this.tvRemarkMore = tvRemarkMore;
    this.tvResExt = tvResExt;
    this.tvResExtDesc = tvResExtDesc;
    this.tvResVersion = tvResVersion;
    this.tvRewardMore = tvRewardMore;
    this.tvTransfer = tvTransfer;
    this.tvUpResDesc = tvUpResDesc;
    this.tvUpResDisclaimer = tvUpResDisclaimer;
    this.tvUpResRemarkMore = tvUpResRemarkMore;
    this.tvUpResRemarkTitle = tvUpResRemarkTitle;
    this.tvUpResSameKindMore = tvUpResSameKindMore;
    this.tvUpResSameKindTitle = tvUpResSameKindTitle;
    this.tvUpResTitle = tvUpResTitle;
    this.tvUpResUploaderMore = tvUpResUploaderMore;
    this.tvUpResUploaderTitle = tvUpResUploaderTitle;
    this.vBottomAppreciate = vBottomAppreciate;
    this.vBottomFav = vBottomFav;
    this.vBottomQuote = vBottomQuote;
    this.vLine03 = vLine03;
    this.vLine04 = vLine04;
    this.vOtherUpBg = vOtherUpBg;
    this.vResExt = vResExt;
    this.vResPermission = vResPermission;
    this.vResPrivacy = vResPrivacy;
    this.vSameUpBg = vSameUpBg;
    this.vTransfer = vTransfer;
  }

  /**
   * The only setter for the view model; writing mVm directly skips whatever update the
   * implementing class performs.
   */
  public abstract void setVm(@Nullable UpResDetailVM vm);

  /**
   * May return null if no view model has been set yet, or if null was passed to setVm.
   */
  @Nullable
  public UpResDetailVM getVm() {
    return mVm;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params for the inflated root view, and the
   * view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentUpResDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and no attaching, so the layout's root view gets no parent-derived
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentUpResDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpResDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated in favour of the overload without a component; that overload calls this one with
   * the default component.
   */
  @Deprecated
  @NonNull
  public static FragmentUpResDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties this binding class to one XML file. Passing a different id
    // would produce a binding of another type and make the generic call fail.
    return ViewDataBinding.<FragmentUpResDetailBinding>inflateInternal(inflater, R.layout.fragment_up_res_detail, root, attachToRoot, component);
  }

  /**
   * Deprecated counterpart of inflate(inflater), taking an explicit component.
   */
  @Deprecated
  @NonNull
  public static FragmentUpResDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null root and attachToRoot false, whatever component is given.
    return ViewDataBinding.<FragmentUpResDetailBinding>inflateInternal(inflater, R.layout.fragment_up_res_detail, null, false, component);
  }

  /**
   * Deprecated counterpart of bind(view), taking an explicit component.
   */
  @Deprecated
  public static FragmentUpResDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so binding a view from another layout would return a
    // binding of a different type and fail the cast.
    return (FragmentUpResDetailBinding)bind(component, view, R.layout.fragment_up_res_detail);
  }
}
