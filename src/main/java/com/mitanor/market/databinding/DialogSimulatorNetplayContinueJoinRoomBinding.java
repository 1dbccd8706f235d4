/*
 * Gives typed access to the views of the dialog_simulator_netplay_continue_join_room layout: title
 * and content text, the cancelButton and confirmButton text views, two divider views and the root
 * container. Every inflate or bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout resource and returns the subclass mapped to it. The seven view fields are final and
 * assigned once in the constructor.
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

public abstract class DialogSimulatorNetplayContinueJoinRoomBinding extends ViewDataBinding {
  @NonNull
  public final MyMediumBoldTextView cancelButton;

  /**
   * The root ConstraintLayout of the inflated tree, held among the other views rather than in a
   * separate root field.
   */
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
   * Each argument is a view already located by a subclass. _localFieldCount goes to the base
   * class, which uses it for observable-field tracking.
   */
  public DialogSimulatorNetplayContinueJoinRoomBinding(Object _bindingComponent, View _root,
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
  public static DialogSimulatorNetplayContinueJoinRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorNetplayContinueJoinRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorNetplayContinueJoinRoomBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_continue_join_room, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimulatorNetplayContinueJoinRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorNetplayContinueJoinRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorNetplayContinueJoinRoomBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_continue_join_room, null, false, component);
  }

  public static DialogSimulatorNetplayContinueJoinRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorNetplayContinueJoinRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind builds the binding for this layout ID, and the cast narrows
    // the result.
    return (DialogSimulatorNetplayContinueJoinRoomBinding)bind(component, view, R.layout.dialog_simulator_netplay_continue_join_room);
  }
}
