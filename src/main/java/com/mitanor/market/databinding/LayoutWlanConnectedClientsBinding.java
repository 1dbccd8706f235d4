/*
 * Holds typed references to the ten views of the layout_wlan_connected_clients layout, including
 * two ConstraintLayout Group objects, singleClientGroup and multiClientGroup, each of which sets
 * the visibility of the views it references as one. Static inflate overloads use either the
 * caller's component or the default from DataBindingUtil, then inflate the layout through
 * inflateInternal; bind attaches to an existing view of that layout. The constructor stores each
 * view once in a final field for callers to read directly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout;
import com.mitanor.market.R;

public abstract class LayoutWlanConnectedClientsBinding extends ViewDataBinding {
  @NonNull
  public final Group multiClientGroup;

  @NonNull
  public final Group singleClientGroup;

  @NonNull
  public final ImageView ivPlayerClient;

  @NonNull
  public final ImageView ivQrCodeTypeClient;

  @NonNull
  public final OverlayAvatarLayout oalClients;

  @NonNull
  public final TextView tvPlayerNameClient;

  @NonNull
  public final TextView tvPlayerNumClient;

  @NonNull
  public final AppCompatTextView tvPlayerReadyMultiClient;

  @NonNull
  public final AppCompatTextView tvPlayerStatusClient;

  @NonNull
  public final TextView tvPlayerStatusMultiClient;

  /**
   * Parameters follow the field order, not the layout's slot order; the subclass does that mapping
   * with its casts, so changing the order here means changing those casts too.
   */
  public LayoutWlanConnectedClientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group multiClientGroup, Group singleClientGroup,
      ImageView ivPlayerClient, ImageView ivQrCodeTypeClient, OverlayAvatarLayout oalClients,
      TextView tvPlayerNameClient, TextView tvPlayerNumClient,
      AppCompatTextView tvPlayerReadyMultiClient, AppCompatTextView tvPlayerStatusClient,
      TextView tvPlayerStatusMultiClient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiClientGroup = multiClientGroup;
    this.singleClientGroup = singleClientGroup;
    this.ivPlayerClient = ivPlayerClient;
    this.ivQrCodeTypeClient = ivQrCodeTypeClient;
    this.oalClients = oalClients;
    this.tvPlayerNameClient = tvPlayerNameClient;
    this.tvPlayerNumClient = tvPlayerNumClient;
    this.tvPlayerReadyMultiClient = tvPlayerReadyMultiClient;
    this.tvPlayerStatusClient = tvPlayerStatusClient;
    this.tvPlayerStatusMultiClient = tvPlayerStatusMultiClient;
  }

  @NonNull
  public static LayoutWlanConnectedClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root during inflation; false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWlanConnectedClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWlanConnectedClientsBinding>inflateInternal(inflater, R.layout.layout_wlan_connected_clients, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWlanConnectedClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWlanConnectedClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout parameters are generated for the root until it is added to
    // a container.
    return ViewDataBinding.<LayoutWlanConnectedClientsBinding>inflateInternal(inflater, R.layout.layout_wlan_connected_clients, null, false, component);
  }

  public static LayoutWlanConnectedClientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWlanConnectedClientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id to build the matching binding for an already inflated view, then casts it
    // to this type.
    return (LayoutWlanConnectedClientsBinding)bind(component, view, R.layout.layout_wlan_connected_clients);
  }
}
