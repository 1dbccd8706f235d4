/*
 * Gives typed access to the views of the dialog_simulator_edit_game_state_name layout: a title, a
 * text input, a text view kept as titleLengthText, cancel and confirm text views, and a divider.
 * Callers get an instance from bind, inflate or inflateWithRoot. Each of these adds the library's
 * default component and calls a component-taking variant. That variant casts the data binding
 * library's general result to this type. A concrete subclass locates the views in the inflated
 * hierarchy and passes them to the constructor, which fixes them in final fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;

public abstract class DialogSimulatorEditGameStateNameBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final TextView titleLengthText;

  @NonNull
  public final MyMediumBoldTextView titleText;

  /**
   * Each view argument is stored in the field of matching type and position. The parameters follow
   * the alphabetical order of the layout ids, not the order the views hold in the layout. A caller
   * passing views by layout order would put them in the wrong fields. _localFieldCount is the
   * number of observed fields.
   */
  public DialogSimulatorEditGameStateNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View btnDivider, TextView cancel, TextView confirm,
      EditText idEtTitle, TextView idTvTitleLen, MyMediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = btnDivider;
    this.cancelText = cancel;
    this.confirmText = confirm;
    this.titleInput = idEtTitle;
    this.titleLengthText = idTvTitleLen;
    this.titleText = title;
  }

  @Deprecated
  public static DialogSimulatorEditGameStateNameBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout rather than creating one. The cast
    // narrows the library's ViewDataBinding result to this class.
    return (DialogSimulatorEditGameStateNameBinding)bind(component, view, R.layout.dialog_simulator_edit_game_state_name);
  }

  public static DialogSimulatorEditGameStateNameBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent returns whatever was set through setDefaultComponent, or
    // null if nothing was set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorEditGameStateNameBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new hierarchy is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorEditGameStateNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root view gets layout parameters only once
    // it is added to a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorEditGameStateNameBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same call as inflateWithRootAndComponent with a null parent and attachToRoot false.
    return (DialogSimulatorEditGameStateNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_simulator_edit_game_state_name, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorEditGameStateNameBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogSimulatorEditGameStateNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_simulator_edit_game_state_name, root, attachToRoot, component);
  }
}
