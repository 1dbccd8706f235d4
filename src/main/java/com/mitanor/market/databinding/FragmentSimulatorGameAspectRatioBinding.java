/*
 * Gives typed access to the views of the simulator aspect-ratio layout: a title text view, a radio
 * group and four radio buttons. It has no view model, so the class only stores the views passed to
 * its constructor. Its static methods inflate R.layout.fragment_simulator_game_aspect_ratio or
 * bind an existing view of it. Each one supplies the default binding component when none is given
 * and ends in inflateInternal or the library bind call.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Left abstract; the ViewDataBinding callbacks are implemented by the subclass that the static
 * methods return.
 */
public abstract class FragmentSimulatorGameAspectRatioBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final RadioButton aspectRatio169Rb;

  @NonNull
  public final RadioButton aspectRatio43Rb;

  @NonNull
  public final RadioButton fullScreenRb;

  @NonNull
  public final RadioButton originalRb;

  @NonNull
  public final RadioGroup aspectRatioRg;

  /**
   * Parameter names differ from the fields they fill, e.g. idRbAspectRatio43 goes into
   * aspectRatio43Rb, and callers must pass the views in this declared order.
   */
  public FragmentSimulatorGameAspectRatioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldTextView idMtvTitle, RadioButton idRbAspectRatio169,
      RadioButton idRbAspectRatio43, RadioButton idRbFullScreen, RadioButton idRbOriginal,
      RadioGroup idRgAspectRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = idMtvTitle;
    this.aspectRatio169Rb = idRbAspectRatio169;
    this.aspectRatio43Rb = idRbAspectRatio43;
    this.fullScreenRb = idRbFullScreen;
    this.originalRb = idRbOriginal;
    this.aspectRatioRg = idRgAspectRatio;
  }

  @Deprecated
  public static FragmentSimulatorGameAspectRatioBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of the aspect-ratio layout.
    return (FragmentSimulatorGameAspectRatioBinding) bind(component, view, R.layout.fragment_simulator_game_aspect_ratio);
  }

  public static FragmentSimulatorGameAspectRatioBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise a
    // given root only supplies layout params.
    return inflateWithComponentAndRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimulatorGameAspectRatioBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is not attached to any view group.
    return inflateInternal(inflater, R.layout.fragment_simulator_game_aspect_ratio, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSimulatorGameAspectRatioBinding inflateWithComponentAndRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate overload reaches this call with the same layout id.
    return inflateInternal(inflater, R.layout.fragment_simulator_game_aspect_ratio, root, attachToRoot, component);
  }
}
