/*
 * Holds typed references to the views of the activity_j2me_game layout, so callers reach the game
 * area, the loading overlay, the pause button and the pads without looking views up by id. Each
 * inflate and bind overload ends in a ViewDataBinding call keyed on R.layout.activity_j2me_game.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). A
 * concrete subclass receives the views from the inflated tree and hands them to the constructor,
 * which is the only place the final fields are set.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.DotsProgress;
import com.mitanor.market.widget.SimulatorBrandLoadingView;

public abstract class ActivityJ2meGameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout gameContainer;

  @NonNull
  public final ImageView gamePauseButton;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final SimulatorBrandLoadingView loadingBrand;

  @NonNull
  public final DotsProgress loadingText;

  @NonNull
  public final ImageView loadingCover;

  @NonNull
  public final View loadingCoverLayer;

  @NonNull
  public final FrameLayout padContainer;

  @NonNull
  public final FrameLayout phonePadContainer;

  /**
   * This is the binding of an included layout, not a View. The pad's own views are reached through
   * it.
   */
  @NonNull
  public final LayoutJ2mePhonePadBinding phonePad;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final LinearLayout displayableContainer;

  /**
   * Parameters come in the order of their layout ids, not in field order, and each is stored under
   * a renamed field: idIvGamePause goes to gamePauseButton and idTvLoading goes to loadingText. A
   * subclass must pass its views in exactly this order. _localFieldCount is the number of observed
   * slots ViewDataBinding sets up for this binding.
   */
  public ActivityJ2meGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idFlGameContainer, FrameLayout idFlLoading, FrameLayout idFlPadContainer,
      FrameLayout idFlPhonePadContainer, FrameLayout idFlRoot, ImageView idIvGamePause,
      ImageView idIvLoadingCover, View idIvLoadingCoverLayer,
      LinearLayout idLlJ2meDisplayableContainer, LayoutJ2mePhonePadBinding idPhonePad,
      SimulatorBrandLoadingView idSblvLoadingBrand, DotsProgress idTvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameContainer = idFlGameContainer;
    this.loadingContainer = idFlLoading;
    this.padContainer = idFlPadContainer;
    this.phonePadContainer = idFlPhonePadContainer;
    this.rootContainer = idFlRoot;
    this.gamePauseButton = idIvGamePause;
    this.loadingCover = idIvLoadingCover;
    this.loadingCoverLayer = idIvLoadingCoverLayer;
    this.displayableContainer = idLlJ2meDisplayableContainer;
    this.phonePad = idPhonePad;
    this.loadingBrand = idSblvLoadingBrand;
    this.loadingText = idTvLoading;
  }

  @NonNull
  public static ActivityJ2meGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so root and attachToRoot are
    // passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJ2meGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and attachToRoot false. The caller must add the
    // returned root to a window or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJ2meGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJ2meGameBinding>inflateInternal(inflater, R.layout.activity_j2me_game, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityJ2meGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With a null root it stays detached
    // whatever the flag says.
    return ViewDataBinding.<ActivityJ2meGameBinding>inflateInternal(inflater, R.layout.activity_j2me_game, root, attachToRoot, component);
  }

  public static ActivityJ2meGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJ2meGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from activity_j2me_game, because the
    // lookup is keyed on that layout id.
    return (ActivityJ2meGameBinding)bind(component, view, R.layout.activity_j2me_game);
  }
}
