/*
 * Gives typed access to the dialog_rich_loading views: a content container, a progress bar, a
 * failure image, a loading text and two Space views. It declares no variables, so a caller
 * inflates or binds the layout and then works with these views directly. Each static factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.dialog_rich_loading, and the concrete
 * DialogRichLoadingBindingImpl passes the views to the constructor.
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

public abstract class DialogRichLoadingBinding extends ViewDataBinding {
  /**
   * Receives the layout root, slot 0 in the subclass, rather than a view found by id.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ImageView imageFailed;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceStart;

  @NonNull
  public final TextView textLoading;

  /**
   * Views are passed in the order the subclass reads them from its bindings array.
   */
  public DialogRichLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClContent, ImageView idIvFailed, ProgressBar idPbLoading, Space idSEnd,
      Space idSStart, TextView idTvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = idClContent;
    this.imageFailed = idIvFailed;
    this.progressLoading = idPbLoading;
    this.spaceEnd = idSEnd;
    this.spaceStart = idSStart;
    this.textLoading = idTvLoading;
  }

  @NonNull
  public static DialogRichLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRichLoadingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is not yet in any view hierarchy.
    return (DialogRichLoadingBinding)ViewDataBinding.<DialogRichLoadingBinding>inflateInternal(inflater, R.layout.dialog_rich_loading, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogRichLoadingBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies LayoutParams for the inflated view; attachToRoot decides whether it
    // is also added.
    return (DialogRichLoadingBinding)ViewDataBinding.<DialogRichLoadingBinding>inflateInternal(inflater, R.layout.dialog_rich_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRichLoadingBinding inflateDefaultWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated form of inflateWithRoot using the default component.
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRichLoadingBinding bindDefault(@NonNull View view) {
    // Wraps an existing dialog_rich_loading view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRichLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under the dialog_rich_loading layout id and casts it.
    return (DialogRichLoadingBinding)bind(component, view, R.layout.dialog_rich_loading);
  }
}
