/*
 * Gives typed access to the views of the dialog_simulator_netplay_exit_room layout, plus factories
 * that inflate it or bind to a view inflated from it. Its fields and constructor match the
 * continue-join-room binding view for view. However, every factory here passes
 * dialog_simulator_netplay_exit_room, so each binding is tied to its own layout. The fields are
 * final and set once in the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;

public abstract class DialogSimulatorNetplayExitRoomBinding extends ViewDataBinding {
  @NonNull
  public final MyMediumBoldTextView cancelButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MyMediumBoldTextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final MyMediumBoldTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  /**
   * A subclass passes each view it found in the inflated tree. _localFieldCount is handed to the
   * base class for observable-field tracking.
   */
  public DialogSimulatorNetplayExitRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyMediumBoldTextView cancelButton, ConstraintLayout rootLayout,
      MyMediumBoldTextView confirmButton, TextView contentText, MyMediumBoldTextView titleText,
      View divider, View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
    this.divider = divider;
    this.secondDivider = secondDivider;
  }

  @NonNull
  public static DialogSimulatorNetplayExitRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, and the tree is added to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorNetplayExitRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorNetplayExitRoomBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_exit_room, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimulatorNetplayExitRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorNetplayExitRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorNetplayExitRoomBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_exit_room, null, false, component);
  }

  /**
   * Binds to a view inflated from this layout, going through ViewDataBinding's static bind with
   * this layout ID.
   */
  public static DialogSimulatorNetplayExitRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorNetplayExitRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSimulatorNetplayExitRoomBinding)bind(component, view, R.layout.dialog_simulator_netplay_exit_room);
  }
}
