/*
 * Gives typed access to six named views of the dialog_app_speed_multi_ver_desc layout: a content
 * ConstraintLayout, a cancel image, a RecyclerView, a title, an empty-state text and a plain
 * divider View. The bind and inflate overloads route to the data binding base class with this
 * layout's id and cast the result to this type. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogAppSpeedMultiVerDescBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView titleEmptyText;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Arguments come in alphabetical order of the layout ids, and each is stored in a differently
   * named field, for example idVLine in dividerLine and idTvTitleEmpty in titleEmptyText.
   */
  public DialogAppSpeedMultiVerDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClContent, ImageView idIvCancel, RecyclerView idRvAppList,
      MediumBoldTextView idTvTitle, TextView idTvTitleEmpty, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = idClContent;
    this.cancelIcon = idIvCancel;
    this.appList = idRvAppList;
    this.title = idTvTitle;
    this.titleEmptyText = idTvTitleEmpty;
    this.dividerLine = idVLine;
  }

  @Deprecated
  public static DialogAppSpeedMultiVerDescBinding bind(@NonNull View view,
      @Nullable Object package_) {
    // package_ is passed on as the binding component, and the unchecked cast expects a view
    // inflated from this layout.
    return (DialogAppSpeedMultiVerDescBinding)bind(package_, view, R.layout.dialog_app_speed_multi_ver_desc);
  }

  public static DialogAppSpeedMultiVerDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppSpeedMultiVerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppSpeedMultiVerDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppSpeedMultiVerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogAppSpeedMultiVerDescBinding)inflateInternal(inflater, R.layout.dialog_app_speed_multi_ver_desc, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppSpeedMultiVerDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (DialogAppSpeedMultiVerDescBinding)inflateInternal(inflater, R.layout.dialog_app_speed_multi_ver_desc, root, attachToRoot, component);
  }
}
