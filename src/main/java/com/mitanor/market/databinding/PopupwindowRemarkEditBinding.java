package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class PopupwindowRemarkEditBinding extends ViewDataBinding {
  protected PopupwindowRemarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupwindowRemarkEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowRemarkEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowRemarkEditBinding>inflateInternal(inflater, R.layout.popupwindow_remark_edit, root, attachToRoot, component);
  }

  @NonNull
  public static PopupwindowRemarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowRemarkEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowRemarkEditBinding>inflateInternal(inflater, R.layout.popupwindow_remark_edit, null, false, component);
  }

  public static PopupwindowRemarkEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowRemarkEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupwindowRemarkEditBinding)bind(component, view, R.layout.popupwindow_remark_edit);
  }
}
