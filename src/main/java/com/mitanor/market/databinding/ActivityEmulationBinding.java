/*
 * Declares the view holder for the emulation screen's layout: one final reference per view, 21 in
 * all, set once by the constructor. Static inflate and bind factories build an instance for
 * R.layout.activity_emulation. It declares no variables or watched fields of its own. Subclasses
 * supply the rebinding methods and pass already-found views to this constructor. Callers get an
 * instance either by inflating the layout or by binding a view already inflated from it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.DotsProgress;
import com.mitanor.market.widget.SimulatorBrandLoadingView;
import com.mitanor.market.widget.simulator.EmulationSurfaceView;

public abstract class ActivityEmulationBinding extends ViewDataBinding {
  /**
   * The fields below are final, each set once from the matching idXxx constructor parameter, and
   * annotated non-null for callers.
   */
  @NonNull
  public final ConstraintLayout mClUnzip;

  @NonNull
  public final EmulationSurfaceView mEsvContent;

  @NonNull
  public final FrameLayout mFlLoading;

  @NonNull
  public final FrameLayout mFlPadContainer;

  @NonNull
  public final FrameLayout mFlRoot;

  @NonNull
  public final ImageView mIvCover;

  @NonNull
  public final View mIvCoverLayer;

  @NonNull
  public final ImageView mIvGamePause;

  @NonNull
  public final ImageView mIvLoadingCover;

  @NonNull
  public final View mIvLoadingCoverLayer;

  @NonNull
  public final ProgressBar mPbUnzip;

  @NonNull
  public final Space mSEnd;

  @NonNull
  public final Space mSEndCover;

  @NonNull
  public final Space mSStart;

  @NonNull
  public final Space mSStartCover;

  @NonNull
  public final SimulatorBrandLoadingView mSblvLoadingBrand;

  @NonNull
  public final SimulatorBrandLoadingView mSblvUnzipBrand;

  @NonNull
  public final DotsProgress mTvDesc;

  @NonNull
  public final DotsProgress mTvLoading;

  @NonNull
  public final TextView mTvLoadingDesc;

  @NonNull
  public final TextView mTvProgress;

  /**
   * Takes the binding component, the root view and the count of watched observable fields for the
   * superclass, then the 21 views in the order the fields are declared.
   */
  public ActivityEmulationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClUnzip, EmulationSurfaceView idEsvContent, FrameLayout idFlLoading,
      FrameLayout idFlPadContainer, FrameLayout idFlRoot, ImageView idIvCover, View idIvCoverLayer,
      ImageView idIvGamePause, ImageView idIvLoadingCover, View idIvLoadingCoverLayer,
      ProgressBar idPbUnzip, Space idSEnd, Space idSEndCover, Space idSStart, Space idSStartCover,
      SimulatorBrandLoadingView idSblvLoadingBrand, SimulatorBrandLoadingView idSblvUnzipBrand,
      DotsProgress idTvDesc, DotsProgress idTvLoading, TextView idTvLoadingDesc,
      TextView idTvProgress) {
    // The superclass must be built before any field is assigned; the assignments that follow only
    // copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.mClUnzip = idClUnzip;
    this.mEsvContent = idEsvContent;
    this.mFlLoading = idFlLoading;
    this.mFlPadContainer = idFlPadContainer;
    this.mFlRoot = idFlRoot;
    this.mIvCover = idIvCover;
    this.mIvCoverLayer = idIvCoverLayer;
    this.mIvGamePause = idIvGamePause;
    this.mIvLoadingCover = idIvLoadingCover;
    this.mIvLoadingCoverLayer = idIvLoadingCoverLayer;
    this.mPbUnzip = idPbUnzip;
    this.mSEnd = idSEnd;
    this.mSEndCover = idSEndCover;
    this.mSStart = idSStart;
    this.mSStartCover = idSStartCover;
    this.mSblvLoadingBrand = idSblvLoadingBrand;
    this.mSblvUnzipBrand = idSblvUnzipBrand;
    this.mTvDesc = idTvDesc;
    this.mTvLoading = idTvLoading;
    this.mTvLoadingDesc = idTvLoadingDesc;
    this.mTvProgress = idTvProgress;
  }

  /**
   * Inflates the layout with the default DataBindingComponent. attachToRoot decides whether the
   * new views are added to root.
   */
  @NonNull
  public static ActivityEmulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to the library's inflateInternal, which inflates the layout and returns
   * the binding the library creates for it, cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityEmulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmulationBinding>inflateInternal(inflater, R.layout.activity_emulation, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing null and false. The result is not attached, and
   * no parent layout params are applied.
   */
  @NonNull
  public static ActivityEmulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmulationBinding>inflateInternal(inflater, R.layout.activity_emulation, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_emulation, using the default component.
   */
  public static ActivityEmulationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library's bind looks up the binding for the given layout id on this view, and the result
   * is cast to this type.
   */
  @Deprecated
  public static ActivityEmulationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmulationBinding)bind(component, view, R.layout.activity_emulation);
  }
}
