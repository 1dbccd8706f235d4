/*
 * Declares the typed handle for the popupwindow_game_set_edit layout, which holds only views: a
 * root ConstraintLayout, edit and delete icons with their labels, and a divider. With no bindable
 * variables, its use is reaching those six views. Each inflate overload ends in inflateInternal
 * and each bind overload ends in the base bind, both with that layout id.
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

public abstract class PopupwindowGameSetEditBinding extends ViewDataBinding {
  /**
   * All six fields are final and set only by the constructor from the views the subclass resolves.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final View divider;

  public PopupwindowGameSetEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView editIcon, ImageView deleteIcon,
      TextView editText, TextView deleteText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.editText = editText;
    this.deleteText = deleteText;
    this.divider = divider;
  }

  @NonNull
  public static PopupwindowGameSetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then the component overload, which passes no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupwindowGameSetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupwindowGameSetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the popup content is not added to root; root then only supplies
    // layout parameters.
    return ViewDataBinding.<PopupwindowGameSetEditBinding>inflateInternal(inflater, R.layout.popupwindow_game_set_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupwindowGameSetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupwindowGameSetEditBinding>inflateInternal(inflater, R.layout.popupwindow_game_set_edit, null, false, component);
  }

  public static PopupwindowGameSetEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowGameSetEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from popupwindow_game_set_edit, the id the base bind looks up.
    return (PopupwindowGameSetEditBinding)bind(component, view, R.layout.popupwindow_game_set_edit);
  }
}
