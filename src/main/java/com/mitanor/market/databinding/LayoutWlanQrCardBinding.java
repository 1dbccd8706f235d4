package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutWlanQrCardBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View ivCloseInvitation;

  @NonNull
  public final android.view.View tvShareInvitation;

  @NonNull
  public final android.view.View tvTitle;

  protected LayoutWlanQrCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View idIvCloseInvitation,
      android.view.View idTvShareInvitation,
      android.view.View idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseInvitation = idIvCloseInvitation;
    this.tvShareInvitation = idTvShareInvitation;
    this.tvTitle = idTvTitle;
  }

  @NonNull
  public static LayoutWlanQrCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWlanQrCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWlanQrCardBinding>inflateInternal(inflater, R.layout.layout_wlan_qr_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWlanQrCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWlanQrCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWlanQrCardBinding>inflateInternal(inflater, R.layout.layout_wlan_qr_card, null, false, component);
  }

  public static LayoutWlanQrCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWlanQrCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWlanQrCardBinding)bind(component, view, R.layout.layout_wlan_qr_card);
  }
}
