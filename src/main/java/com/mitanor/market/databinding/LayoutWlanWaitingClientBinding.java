package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutWlanWaitingClientBinding extends ViewDataBinding {
  protected LayoutWlanWaitingClientBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutWlanWaitingClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWlanWaitingClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWlanWaitingClientBinding>inflateInternal(inflater, R.layout.layout_wlan_waiting_client, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWlanWaitingClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWlanWaitingClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutWlanWaitingClientBinding>inflateInternal(inflater, R.layout.layout_wlan_waiting_client, null, false, component);
  }

  public static LayoutWlanWaitingClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWlanWaitingClientBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutWlanWaitingClientBinding)bind(component, view, R.layout.layout_wlan_waiting_client);
  }
}
