/*
 * Holds typed references to the views of the dialog_netplay_create_room layout: room name and
 * password inputs, a spectator row with its switch, cancel and create buttons and a title. The
 * static inflate and bind overloads without a component fill in DataBindingUtil's default
 * component and forward to deprecated siblings, which pass the layout resource to ViewDataBinding.
 * A subclass supplies the seven views through the constructor, and the final fields keep them for
 * the binding's lifetime.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;

public abstract class DialogNetplayCreateRoomBinding extends ViewDataBinding {
  @NonNull
  public final EditText roomNameInput;

  @NonNull
  public final EditText roomPasswordInput;

  @NonNull
  public final LinearLayout spectatorRow;

  @NonNull
  public final Switch spectatorSwitch;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final MyMediumBoldTextView title;

  /**
   * Parameters arrive under their layout ids and are stored under readable names, for example
   * idScSpectator becomes spectatorSwitch and idTvCreate becomes createButton; _localFieldCount is
   * the number of observable fields ViewDataBinding tracks.
   */
  public DialogNetplayCreateRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText idEtRoomName, EditText idEtRoomPassword,
      LinearLayout idLlSpectatorRow, Switch idScSpectator, TextView idTvCancel, TextView idTvCreate,
      MyMediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomNameInput = idEtRoomName;
    this.roomPasswordInput = idEtRoomPassword;
    this.spectatorRow = idLlSpectatorRow;
    this.spectatorSwitch = idScSpectator;
    this.cancelButton = idTvCancel;
    this.createButton = idTvCreate;
    this.title = idTvTitle;
  }

  @NonNull
  public static DialogNetplayCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetplayCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only to compute layout
    // parameters.
    return ViewDataBinding.<DialogNetplayCreateRoomBinding>inflateInternal(inflater, R.layout.dialog_netplay_create_room, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetplayCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetplayCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<DialogNetplayCreateRoomBinding>inflateInternal(inflater, R.layout.dialog_netplay_create_room, null, false, component);
  }

  public static DialogNetplayCreateRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetplayCreateRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout resource and casts the result to this
    // type.
    return (DialogNetplayCreateRoomBinding)bind(component, view, R.layout.dialog_netplay_create_room);
  }
}
