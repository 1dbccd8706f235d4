/*
 * Typed holder for the three named views of the dialog_app_multi_ver_dl_child layout: a
 * RecyclerView, a WebView and a bottom Space. Each bind and inflate overload ends in the data
 * binding base class with this layout's resource id, and the returned binding is cast to this
 * type. The overloads without a component use DataBindingUtil.getDefaultComponent(). After
 * construction, callers reach the views only through the final fields, which never change.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class DialogAppMultiVerDlChildBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final WebView h5DescView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor takes the RecyclerView first, then the Space, then the WebView, which differs
   * from the field declaration order. The subclass passes its slots in this parameter order, so
   * the two must change together.
   */
  public DialogAppMultiVerDlChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRvVer, Space idSBottom, WebView idWvH5Desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = idRvVer;
    this.bottomSpace = idSBottom;
    this.h5DescView = idWvH5Desc;
  }

  @Deprecated
  public static DialogAppMultiVerDlChildBinding bind(@NonNull View view,
      @Nullable Object package_) {
    return (DialogAppMultiVerDlChildBinding)bind(package_, view, R.layout.dialog_app_multi_ver_dl_child);
  }

  public static DialogAppMultiVerDlChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppMultiVerDlChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true,
    // receives it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppMultiVerDlChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppMultiVerDlChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogAppMultiVerDlChildBinding)inflateInternal(inflater, R.layout.dialog_app_multi_ver_dl_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppMultiVerDlChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAppMultiVerDlChildBinding)inflateInternal(inflater, R.layout.dialog_app_multi_ver_dl_child, root, attachToRoot, component);
  }
}
