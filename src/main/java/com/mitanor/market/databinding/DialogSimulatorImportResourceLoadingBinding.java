/*
 * Gives typed access to the views of the dialog_simulator_import_resource_loading layout: a
 * progress bar, a failure image, a text view and two spacers inside the content container. The
 * inflate and bind factories all route to ViewDataBinding's inflateInternal or bind with this
 * layout resource, returning the subclass mapped to it. The fields are final and set once by the
 * constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogSimulatorImportResourceLoadingBinding extends ViewDataBinding {
  /**
   * This is the layout's root container itself; this binding has no separate root field.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView failedImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final Space startSpace;

  @NonNull
  public final TextView loadingText;

  /**
   * Parameters follow the field declaration order, and a subclass must pass each view in that
   * order.
   */
  public DialogSimulatorImportResourceLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, ImageView failedImage,
      ProgressBar loadingProgress, Space endSpace, Space startSpace, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.failedImage = failedImage;
    this.loadingProgress = loadingProgress;
    this.endSpace = endSpace;
    this.startSpace = startSpace;
    this.loadingText = loadingText;
  }

  /**
   * Uses the default DataBindingComponent. Root gives layout parameters, and it becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static DialogSimulatorImportResourceLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorImportResourceLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorImportResourceLoadingBinding>inflateInternal(inflater, R.layout.dialog_simulator_import_resource_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSimulatorImportResourceLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorImportResourceLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorImportResourceLoadingBinding>inflateInternal(inflater, R.layout.dialog_simulator_import_resource_loading, null, false, component);
  }

  public static DialogSimulatorImportResourceLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorImportResourceLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind for this layout ID and casts the result.
    return (DialogSimulatorImportResourceLoadingBinding)bind(component, view, R.layout.dialog_simulator_import_resource_loading);
  }
}
