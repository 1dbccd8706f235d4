/*
 * Declares the typed view fields of the selected-app dialog layout and the static entry points
 * that inflate it or attach to an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_selected_app, and both bind overloads end
 * in ViewDataBinding.bind with the same layout, so the object returned is the subclass the
 * data-binding runtime builds for that layout. The bindable viewModel field is the only data the
 * layout carries, and subclasses must implement setViewModel to store it and schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.SelectAppVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSelectedAppBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvAppList;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTitleEmpty;

  /**
   * Read at click time by the subclass's click callback; getViewModel returns it as is, so it is
   * null until setViewModel runs.
   */
  @Bindable
  public SelectAppVM viewModel;

  public DialogSelectedAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, RecyclerView rvAppList, MediumBoldTextView tvTitle,
      TextView tvTitleEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.rvAppList = rvAppList;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  public abstract void setViewModel(@Nullable SelectAppVM viewModel);

  @Nullable
  public SelectAppVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogSelectedAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached to any view group and the caller must
    // add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectedAppBinding>inflateInternal(inflater, R.layout.dialog_selected_app, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectedAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSelectedAppBinding>inflateInternal(inflater, R.layout.dialog_selected_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads differ from the deprecated ones only in passing
    // DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectedAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectedAppBinding) ViewDataBinding.bind(component, view, R.layout.dialog_selected_app);
  }

  public static DialogSelectedAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
