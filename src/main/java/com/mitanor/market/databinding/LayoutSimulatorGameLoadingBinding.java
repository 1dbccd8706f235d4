/*
 * Exposes the views of the game loading layout as final fields, among them a ProgressBar and a
 * DotsProgress. Static methods either inflate the layout_simulator_game_loading resource or bind
 * to a view already built from it. The inflate variants differ only in whether a parent is
 * supplied and attached to. The default-component variants forward to the ones that take a
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.DotsProgress;

public abstract class LayoutSimulatorGameLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final View ivCoverLayer;

  @NonNull
  public final ProgressBar pbUnzip;

  @NonNull
  public final Space sEnd;

  @NonNull
  public final Space sStart;

  @NonNull
  public final DotsProgress tvDesc;

  @NonNull
  public final TextView tvLoadingDesc;

  @NonNull
  public final TextView tvProgress;

  /**
   * Parameters arrive in alphabetical order, so sEnd comes before sStart even though the
   * implementation maps sStart to the lower slot, 4 against 6.
   */
  public LayoutSimulatorGameLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivCover, View ivCoverLayer,
      ProgressBar pbUnzip, Space sEnd, Space sStart, DotsProgress tvDesc, TextView tvLoadingDesc,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivCoverLayer = ivCoverLayer;
    this.pbUnzip = pbUnzip;
    this.sEnd = sEnd;
    this.sStart = sStart;
    this.tvDesc = tvDesc;
    this.tvLoadingDesc = tvLoadingDesc;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static LayoutSimulatorGameLoadingBinding inflateLayoutDefault(
      @NonNull LayoutInflater inflater) {
    // Forwards with the default component from DataBindingUtil, so the inflated root has no
    // parent.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSimulatorGameLoadingBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached, for the caller to add.
    return ViewDataBinding.<LayoutSimulatorGameLoadingBinding>inflateInternal(inflater, R.layout.layout_simulator_game_loading, null, false, component);
  }

  @NonNull
  public static LayoutSimulatorGameLoadingBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case nothing is attached whatever attachToRoot says.
    return inflateLayoutWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSimulatorGameLoadingBinding inflateLayoutWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSimulatorGameLoadingBinding>inflateInternal(inflater, R.layout.layout_simulator_game_loading, root, attachToRoot, component);
  }

  public static LayoutSimulatorGameLoadingBinding bindLayoutDefault(@NonNull View view) {
    // Wraps an existing view instead of inflating one, for a layout that was inflated elsewhere.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSimulatorGameLoadingBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding produced for this layout id is of another
    // type.
    return (LayoutSimulatorGameLoadingBinding) ViewDataBinding.bind(component, view, R.layout.layout_simulator_game_loading);
  }
}
