/*
 * Exposes typed handles for a title and a radio group of rotation choices (default, 0, 90, 180,
 * 270) in the screen-rotation layout, along with static factories. No bindable variables are
 * declared, so the final view fields are the binding's only public state. Overloads without a
 * component forward to the default-component versions, which inflate
 * R.layout.fragment_symbian_screen_rotation or bind an existing view of that layout.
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

public abstract class FragmentSymbianScreenRotationBinding extends ViewDataBinding {
  /**
   * Title view, typed as the picture library's MediumBoldTextView.
   */
  @NonNull
  public final MediumBoldTextView mtvTitle;

  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb180;

  @NonNull
  public final RadioButton rb270;

  @NonNull
  public final RadioButton rb90;

  /**
   * Choice for the default rotation, kept separate from the four explicit angle buttons.
   */
  @NonNull
  public final RadioButton rbDefault;

  /**
   * Group containing the rotation buttons; nothing here sets a checked state, so the selection
   * comes from the layout or from callers.
   */
  @NonNull
  public final RadioGroup rgRotation;

  /**
   * The parameter order differs from the subclass's index order, so each index must be matched to
   * its own parameter and not passed in sequence.
   */
  public FragmentSymbianScreenRotationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldTextView mtvTitle, RadioButton rb0, RadioButton rb180,
      RadioButton rb270, RadioButton rb90, RadioButton rbDefault, RadioGroup rgRotation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtvTitle = mtvTitle;
    this.rb0 = rb0;
    this.rb180 = rb180;
    this.rb270 = rb270;
    this.rb90 = rb90;
    this.rbDefault = rbDefault;
    this.rgRotation = rgRotation;
  }

  @NonNull
  public static FragmentSymbianScreenRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSymbianScreenRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentSymbianScreenRotationBinding>inflateInternal(inflater, R.layout.fragment_symbian_screen_rotation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSymbianScreenRotationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSymbianScreenRotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSymbianScreenRotationBinding>inflateInternal(inflater, R.layout.fragment_symbian_screen_rotation, null, false, component);
  }

  public static FragmentSymbianScreenRotationBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSymbianScreenRotationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the rotation layout; the result is cast to this type.
    return (FragmentSymbianScreenRotationBinding)bind(component, view, R.layout.fragment_symbian_screen_rotation);
  }
}
