/*
 * Gives typed access to the four named views of the dialog_app_multi_ver_dl layout: a fragment
 * container, a close image, a title and a version description text. Callers either inflate the
 * layout with one of the inflate overloads or attach to an already inflated view with bind. Each
 * path ends in the data binding base class with this layout's resource id, and the result is cast
 * to this type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), so they all share the same steps.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogAppMultiVerDlBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView verDesc;

  /**
   * Parameter names follow the layout ids, but the fields have other names: idFcvContent is stored
   * in contentContainer and idIvClose in closeIcon. The local field count goes to the base class
   * unchanged.
   */
  public DialogAppMultiVerDlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView idFcvContent, ImageView idIvClose, MediumBoldTextView idTvTitle,
      TextView idTvVerDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = idFcvContent;
    this.closeIcon = idIvClose;
    this.title = idTvTitle;
    this.verDesc = idTvVerDesc;
  }

  @Deprecated
  public static DialogAppMultiVerDlBinding bind(@NonNull View view,
      @Nullable Object package_) {
    // The base lookup is keyed by the layout id passed here, and the cast is unchecked, so the
    // view must come from this layout.
    return (DialogAppMultiVerDlBinding)bind(package_, view, R.layout.dialog_app_multi_ver_dl);
  }

  public static DialogAppMultiVerDlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppMultiVerDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppMultiVerDlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppMultiVerDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogAppMultiVerDlBinding)inflateInternal(inflater, R.layout.dialog_app_multi_ver_dl, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppMultiVerDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAppMultiVerDlBinding)inflateInternal(inflater, R.layout.dialog_app_multi_ver_dl, root, attachToRoot, component);
  }
}
