/*
 * Holds typed handles to the views of layout_simulator_game_menu_land and provides static ways to
 * create them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id.
 * Each bind overload ends in ViewDataBinding.bind with the same id. The data binding library, not
 * this class, picks the concrete subclass that finds the views. The constructor only stores the
 * views it is given, in parameter order.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class LayoutSimulatorGameMenuLandBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final FrameLayout flGeneralSettingLoading;

  @NonNull
  public final ConstraintLayout llMenuSelection;

  @NonNull
  public final ProgressBar pbGeneralSettingLoading;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAutoHidePad;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvExitGame;

  @NonNull
  public final TextView tvIsVisiPadBtn;

  /**
   * Unlike the other tv fields, this one is typed CheckedTextView, so the view in that slot of the
   * layout must be one, or the subclass cast fails.
   */
  @NonNull
  public final CheckedTextView tvPlace;

  @NonNull
  public final TextView tvQuickLoadState;

  @NonNull
  public final TextView tvQuickSaveState;

  @NonNull
  public final TextView tvResetGame;

  @NonNull
  public final TextView tvRumble;

  @NonNull
  public final View vBgCollapsed;

  @NonNull
  public final View vBgExpanded;

  /**
   * Subclasses pass the views by position, so this parameter order must match the casts in
   * LayoutSimulatorGameMenuLandBindingImpl and LayoutSimulatorGameMenuLandBindingLandImpl.
   * _localFieldCount sizes the base class's tracking of observed fields; both subclasses pass 0.
   */
  public LayoutSimulatorGameMenuLandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, FragmentContainerView idFcvContent,
      FrameLayout idFlGeneralSettingLoading, ConstraintLayout idLlMenuSelection,
      ProgressBar idPbGeneralSettingLoading, RecyclerView idRvMenu, TextView idTvAudio,
      TextView idTvAutoHidePad, TextView idTvBack, TextView idTvExitGame, TextView idTvIsVisiPadBtn,
      CheckedTextView idTvPlace, TextView idTvQuickLoadState, TextView idTvQuickSaveState,
      TextView idTvResetGame, TextView idTvRumble, View idVBgCollapsed, View idVBgExpanded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.fcvContent = idFcvContent;
    this.flGeneralSettingLoading = idFlGeneralSettingLoading;
    this.llMenuSelection = idLlMenuSelection;
    this.pbGeneralSettingLoading = idPbGeneralSettingLoading;
    this.rvMenu = idRvMenu;
    this.tvAudio = idTvAudio;
    this.tvAutoHidePad = idTvAutoHidePad;
    this.tvBack = idTvBack;
    this.tvExitGame = idTvExitGame;
    this.tvIsVisiPadBtn = idTvIsVisiPadBtn;
    this.tvPlace = idTvPlace;
    this.tvQuickLoadState = idTvQuickLoadState;
    this.tvQuickSaveState = idTvQuickSaveState;
    this.tvResetGame = idTvResetGame;
    this.tvRumble = idTvRumble;
    this.vBgCollapsed = idVBgCollapsed;
    this.vBgExpanded = idVBgExpanded;
  }

  @NonNull
  public static LayoutSimulatorGameMenuLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSimulatorGameMenuLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSimulatorGameMenuLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, creates the matching binding for its root and returns
    // it already cast to this type.
    return ViewDataBinding.<LayoutSimulatorGameMenuLandBinding>inflateInternal(inflater, R.layout.layout_simulator_game_menu_land, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSimulatorGameMenuLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSimulatorGameMenuLandBinding>inflateInternal(inflater, R.layout.layout_simulator_game_menu_land, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_simulator_game_menu_land, because the layout
   * id passed below decides which binding is built.
   */
  public static LayoutSimulatorGameMenuLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimulatorGameMenuLandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (LayoutSimulatorGameMenuLandBinding)bind(component, view, R.layout.layout_simulator_game_menu_land);
  }
}
