/*
 * Abstract binding for the landscape simulator game layout. It exposes only the root
 * ConstraintLayout and a FrameLayout container, and declares no bindable variables. Inflate and
 * bind factories route through DataBindingUtil's default component to the deprecated variants.
 * Those call inflateInternal or bind with the activity_simulator_game_land layout id and cast the
 * result.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ActivitySimulatorGameLandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout gameContainer;

  /**
   * The subclass passes 0 as the local field count, since this layout observes nothing.
   */
  public ActivitySimulatorGameLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, FrameLayout idFlGameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameContainer = idFlGameContainer;
  }

  @Deprecated
  public static ActivitySimulatorGameLandBinding bindWithComponent(@NonNull View view,
        @Nullable Object componentContainer) {
    // The view passed in must be the root of an inflated activity_simulator_game_land layout.
    return (ActivitySimulatorGameLandBinding)bind(componentContainer, view, R.layout.activity_simulator_game_land);
  }

  public static ActivitySimulatorGameLandBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimulatorGameLandBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is also added to root.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimulatorGameLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameLandBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object componentContainer) {
    // A null root and no attaching leave the caller to attach the returned root view itself.
    return (ActivitySimulatorGameLandBinding)inflateInternal(inflater, R.layout.activity_simulator_game_land, null, false, componentContainer);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameLandBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object componentContainer) {
    return (ActivitySimulatorGameLandBinding)inflateInternal(inflater, R.layout.activity_simulator_game_land, root, attachToRoot, componentContainer);
  }
}
