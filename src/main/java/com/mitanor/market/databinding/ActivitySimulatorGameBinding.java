/*
 * Declares the typed view holder for the simulator game screen. Every view with an id in
 * activity_simulator_game is exposed as a final field, including the SimulatorBrandLoadingView and
 * DotsProgress widgets, alongside a bindable SimulatorGameVM. The concrete subclasses in this
 * package look the views up once and pass them to the constructor, so callers reach views through
 * these fields without searching the hierarchy. The static inflate and bind methods all pass this
 * layout's resource id to the data binding library, which decides which concrete subclass to
 * build.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameVM;
import com.mitanor.market.widget.DotsProgress;
import com.mitanor.market.widget.SimulatorBrandLoadingView;

public abstract class ActivitySimulatorGameBinding extends ViewDataBinding {
  /**
   * The layout's root view itself, taken from slot 0 by the subclasses, rather than a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout unzipLayout;

  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final FrameLayout padContainer;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast;
   * loadingCoverLayer is typed the same way.
   */
  @NonNull
  public final View coverLayer;

  @NonNull
  public final ImageView gamePauseImage;

  @NonNull
  public final ImageView loadingCoverImage;

  @NonNull
  public final View loadingCoverLayer;

  @NonNull
  public final ProgressBar unzipProgress;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final Space startSpace;

  @NonNull
  public final SimulatorBrandLoadingView loadingBrandView;

  @NonNull
  public final SimulatorBrandLoadingView unzipBrandView;

  /**
   * Both descProgress and loadingProgress are DotsProgress widgets, not TextViews, even though
   * their constructor parameters carry a text-view style prefix.
   */
  @NonNull
  public final DotsProgress descProgress;

  @NonNull
  public final DotsProgress loadingProgress;

  @NonNull
  public final TextView loadingDescText;

  @NonNull
  public final TextView progressText;

  /**
   * The subclasses in this package only assign this field in setGameVm and schedule no rebind, so
   * no view updates when it changes.
   */
  @Bindable
  public SimulatorGameVM gameVm;

  /**
   * Parameters come in the fixed order the subclasses pass them. Most types appear two or three
   * times (FrameLayout, ImageView, View, Space, the brand view, DotsProgress, TextView), so a
   * swapped pair would still compile and silently wire a field to the wrong view.
   */
  public ActivitySimulatorGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ConstraintLayout idClUnzip,
      FrameLayout idFlGameContainer, FrameLayout idFlLoading, FrameLayout idFlPadContainer,
      ImageView idIvCover, View idIvCoverLayer, ImageView idIvGamePause,
      ImageView idIvLoadingCover, View idIvLoadingCoverLayer, ProgressBar idPbUnzip, Space idSEnd,
      Space idSStart, SimulatorBrandLoadingView idSblvLoadingBrand,
      SimulatorBrandLoadingView idSblvUnzipBrand, DotsProgress idTvDesc, DotsProgress idTvLoading,
      TextView idTvLoadingDesc, TextView idTvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.unzipLayout = idClUnzip;
    this.gameContainer = idFlGameContainer;
    this.loadingLayout = idFlLoading;
    this.padContainer = idFlPadContainer;
    this.coverImage = idIvCover;
    this.coverLayer = idIvCoverLayer;
    this.gamePauseImage = idIvGamePause;
    this.loadingCoverImage = idIvLoadingCover;
    this.loadingCoverLayer = idIvLoadingCoverLayer;
    this.unzipProgress = idPbUnzip;
    this.endSpace = idSEnd;
    this.startSpace = idSStart;
    this.loadingBrandView = idSblvLoadingBrand;
    this.unzipBrandView = idSblvUnzipBrand;
    this.descProgress = idTvDesc;
    this.loadingProgress = idTvLoading;
    this.loadingDescText = idTvLoadingDesc;
    this.progressText = idTvProgress;
  }

  /**
   * Abstract, so each concrete binding decides what setting the view model triggers.
   */
  public abstract void setGameVm(@Nullable SimulatorGameVM gameVm);

  @Nullable
  public SimulatorGameVM getGameVm() {
    return gameVm;
  }

  @NonNull
  public static ActivitySimulatorGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default DataBindingComponent, which is null unless one has been
    // set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimulatorGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimulatorGameBinding>inflateInternal(inflater, R.layout.activity_simulator_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is neither attached nor given layout params
    // from a container.
    return ViewDataBinding.<ActivitySimulatorGameBinding>inflateInternal(inflater, R.layout.activity_simulator_game, null, false, component);
  }

  public static ActivitySimulatorGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves a binding for an already-inflated view of this layout, and the result
    // is cast to this type.
    return (ActivitySimulatorGameBinding)bind(component, view, R.layout.activity_simulator_game);
  }
}
