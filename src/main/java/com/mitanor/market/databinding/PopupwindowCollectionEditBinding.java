/*
 * Holds typed references to the six views of popupwindow_collection_edit: a ConstraintLayout root,
 * an edit icon with its label, a divider view, and a delete icon with its label. The inflate
 * methods create that layout through ViewDataBinding.inflateInternal. The bind methods attach to a
 * view that was already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions. The concrete
 * subclass supplies every view through the constructor, so each field stays final and non-null
 * once constructed.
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

import com.mitanor.market.R;

public abstract class PopupwindowCollectionEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final View vLine;

  /**
   * Views are taken in field order: root, delete icon, edit icon, delete label, edit label, then
   * divider; the subclass must pass them in that order.
   */
  public PopupwindowCollectionEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivDelete, ImageView ivEdit,
      TextView tvDelete, TextView tvEdit, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.vLine = vLine;
  }

  /**
   * A non-null root supplies layout parameters for the popup content, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static PopupwindowCollectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowCollectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowCollectionEditBinding>inflateInternal(inflater, R.layout.popupwindow_collection_edit, root, attachToRoot, component);
  }

  @NonNull
  public static PopupwindowCollectionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowCollectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root view must be placed by the caller.
    return ViewDataBinding.<PopupwindowCollectionEditBinding>inflateInternal(inflater, R.layout.popupwindow_collection_edit, null, false, component);
  }

  public static PopupwindowCollectionEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowCollectionEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets bind verify that the view was inflated from popupwindow_collection_edit;
    // the result is cast to this type.
    return (PopupwindowCollectionEditBinding)bind(component, view, R.layout.popupwindow_collection_edit);
  }
}
