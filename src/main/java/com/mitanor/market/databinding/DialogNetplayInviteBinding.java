/*
 * Holds typed references to the views of the dialog_netplay_invite layout: a root container, a
 * game icon and name, a room row with the room name, a title, join and cancel buttons and two line
 * views. The static inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to deprecated siblings, which pass the layout resource to
 * ViewDataBinding. A subclass supplies the ten views through the constructor, and the final fields
 * hold them for the binding's whole life.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;

public abstract class DialogNetplayInviteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final LinearLayoutCompat roomLayout;

  @NonNull
  public final MyMediumBoldTextView cancelButton;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final MyMediumBoldTextView joinButton;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final MyMediumBoldTextView title;

  @NonNull
  public final View topLine;

  @NonNull
  public final View bottomLine;

  /**
   * Parameters arrive under their layout ids and are stored under readable names: idVLine becomes
   * topLine and idVLine2 becomes bottomLine, and idClRoot is kept as rootLayout alongside the
   * binding's own root view. _localFieldCount is the number of observable fields ViewDataBinding
   * tracks.
   */
  public DialogNetplayInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvGameIcon, LinearLayoutCompat idLlRoom,
      MyMediumBoldTextView idTvCancel, TextView idTvGameName, MyMediumBoldTextView idTvJoin,
      TextView idTvRoomName, MyMediumBoldTextView idTvTitle, View idVLine, View idVLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameIcon = idIvGameIcon;
    this.roomLayout = idLlRoom;
    this.cancelButton = idTvCancel;
    this.gameName = idTvGameName;
    this.joinButton = idTvJoin;
    this.roomName = idTvRoomName;
    this.title = idTvTitle;
    this.topLine = idVLine;
    this.bottomLine = idVLine2;
  }

  @NonNull
  public static DialogNetplayInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom component need only
    // this three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetplayInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only to build layout
    // parameters for the new root view.
    return ViewDataBinding.<DialogNetplayInviteBinding>inflateInternal(inflater, R.layout.dialog_netplay_invite, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetplayInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNetplayInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container to show it.
    return ViewDataBinding.<DialogNetplayInviteBinding>inflateInternal(inflater, R.layout.dialog_netplay_invite, null, false, component);
  }

  public static DialogNetplayInviteBinding bind(@NonNull View view) {
    // Binds with the default component, for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetplayInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this layout resource and casts the returned binding
    // to this type.
    return (DialogNetplayInviteBinding)bind(component, view, R.layout.dialog_netplay_invite);
  }
}
