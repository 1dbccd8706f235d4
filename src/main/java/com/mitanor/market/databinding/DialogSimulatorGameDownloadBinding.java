/*
 * Declares typed fields for the twenty views of layout dialog_simulator_game_download and the
 * static inflate and bind entry points that produce an instance. The constructor receives every
 * view and stores it, so a subclass only has to pick the right inflated view for each parameter.
 * The inflate overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those pass the layout resource to
 * ViewDataBinding.inflateInternal. bind does the same for an existing view. No variables are
 * declared, so the class exposes views only.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;

public abstract class DialogSimulatorGameDownloadBinding extends ViewDataBinding {
  /**
   * A FrameLayout, unlike the ConstraintLayout fields beside it.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clDownload;

  /**
   * Typed as a LinearLayout while the other cl fields are ConstraintLayouts, so casting it to
   * ConstraintLayout would throw.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ConstraintLayout clSource;

  @NonNull
  public final ConstraintLayout clSourceDesc;

  /**
   * Typed as DownloadProgressButton, so callers reach its own methods without casting.
   */
  @NonNull
  public final DownloadProgressButton dpbGame;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView sivAppLogo;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final TextView tvCanUseSpace;

  @NonNull
  public final TextView tvDownloadDir;

  @NonNull
  public final TextView tvDownloadUrl;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyDesc;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final TextView tvSource;

  /**
   * Takes twenty views in field order; several share the TextView, ImageView or ConstraintLayout
   * type, so a swapped argument still compiles but fills the wrong field.
   */
  public DialogSimulatorGameDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout idAdView, ConstraintLayout idClBottom,
      ConstraintLayout idClDownload, LinearLayout idClRoot, ConstraintLayout idClSource,
      ConstraintLayout idClSourceDesc, DownloadProgressButton idDpbGame, ImageView idIvClose,
      ImageView idIvRefresh, ProgressBar idPbLoading, ImageView idSivAppLogo, TextView idTvAppSize,
      TextView idTvAppTitle, TextView idTvCanUseSpace, TextView idTvDownloadDir, TextView idTvDownloadUrl,
      TextView idTvPrivacy, TextView idTvPrivacyDesc, TextView idTvSearchResult, TextView idTvSource) {
    // _localFieldCount goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = idAdView;
    this.clBottom = idClBottom;
    this.clDownload = idClDownload;
    this.clRoot = idClRoot;
    this.clSource = idClSource;
    this.clSourceDesc = idClSourceDesc;
    this.dpbGame = idDpbGame;
    this.ivClose = idIvClose;
    this.ivRefresh = idIvRefresh;
    this.pbLoading = idPbLoading;
    this.sivAppLogo = idSivAppLogo;
    this.tvAppSize = idTvAppSize;
    this.tvAppTitle = idTvAppTitle;
    this.tvCanUseSpace = idTvCanUseSpace;
    this.tvDownloadDir = idTvDownloadDir;
    this.tvDownloadUrl = idTvDownloadUrl;
    this.tvPrivacy = idTvPrivacy;
    this.tvPrivacyDesc = idTvPrivacyDesc;
    this.tvSearchResult = idTvSearchResult;
    this.tvSource = idTvSource;
  }

  @NonNull
  public static DialogSimulatorGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameDownloadBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimulatorGameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view comes back unattached and its layout_ attributes
    // are not applied.
    return ViewDataBinding.<DialogSimulatorGameDownloadBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_download, null, false, component);
  }

  public static DialogSimulatorGameDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorGameDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_simulator_game_download.
    return (DialogSimulatorGameDownloadBinding)bind(component, view, R.layout.dialog_simulator_game_download);
  }
}
