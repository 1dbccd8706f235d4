/*
 * Gives typed access to the views of the dialog_simulator_game_aspect_ratio layout. These are a
 * back ImageView, a title, a RadioGroup, and four RadioButtons held as ratio169Button,
 * ratio43Button, fullScreenButton and originalButton. The title is a MediumBoldTextView from the
 * com.luck.picture.lib widget package, not the MyMediumBoldTextView used by the other dialog
 * bindings. Code that handles titles across these bindings must therefore treat it as a separate
 * type. bind, inflate and inflateWithRoot add the default component and call the component-taking
 * variants, which cast the library's result to this class.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSimulatorGameAspectRatioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final RadioButton ratio169Button;

  @NonNull
  public final RadioButton ratio43Button;

  @NonNull
  public final RadioButton fullScreenButton;

  @NonNull
  public final RadioButton originalButton;

  @NonNull
  public final RadioGroup ratioGroup;

  /**
   * The seven view parameters follow the alphabetical order of their layout ids, so
   * idRbAspectRatio169 comes before idRbAspectRatio43. Each is copied into the field of the same
   * position. _localFieldCount is the number of observed fields.
   */
  public DialogSimulatorGameAspectRatioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvBack, MediumBoldTextView idMtvTitle,
      RadioButton idRbAspectRatio169, RadioButton idRbAspectRatio43, RadioButton idRbFullScreen,
      RadioButton idRbOriginal, RadioGroup idRgAspectRatio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = idIvBack;
    this.titleText = idMtvTitle;
    this.ratio169Button = idRbAspectRatio169;
    this.ratio43Button = idRbAspectRatio43;
    this.fullScreenButton = idRbFullScreen;
    this.originalButton = idRbOriginal;
    this.ratioGroup = idRgAspectRatio;
  }

  @Deprecated
  public static DialogSimulatorGameAspectRatioBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from the aspect-ratio layout. The cast narrows the
    // ViewDataBinding the library returns.
    return (DialogSimulatorGameAspectRatioBinding)bind(component, view, R.layout.dialog_simulator_game_aspect_ratio);
  }

  public static DialogSimulatorGameAspectRatioBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or null
    // if it was never called.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorGameAspectRatioBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only sets its
    // layout parameters, and a null root sets none.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorGameAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view lacks container layout parameters until it is
    // attached to one.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorGameAspectRatioBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The same as inflateWithRootAndComponent with a null parent and attachToRoot false.
    return (DialogSimulatorGameAspectRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_simulator_game_aspect_ratio, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorGameAspectRatioBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every factory method of this class ends here, so the layout resource named here decides what
    // all of them inflate.
    return (DialogSimulatorGameAspectRatioBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_simulator_game_aspect_ratio, root, attachToRoot, component);
  }
}
