/*
 * Declares the view fields and one view-model variable for layout
 * dialog_simulator_game_classify_filter, plus static inflate and bind entry points. Every inflate
 * and bind path ends in an overload that takes the component explicitly and passes the layout
 * resource to ViewDataBinding. The view model lives in the @Bindable field mViewModel.
 * getViewModel reads it, while setViewModel is left to the subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.SimulatorClassifyFilterVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSimulatorGameClassifyFilterBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor; the concrete subclass chooses which inflated view goes into
   * each field.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Null until setViewModel stores something; getViewModel returns it as is, so callers must
   * handle null.
   */
  @Bindable
  public SimulatorClassifyFilterVM mViewModel;

  public DialogSimulatorGameClassifyFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvClose, RecyclerView idRvContent, TextView idTvReset,
      TextView idTvSure, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = idIvClose;
    this.rvContent = idRvContent;
    this.tvReset = idTvReset;
    this.tvSure = idTvSure;
    this.tvTitle = idTvTitle;
  }

  /**
   * Subclasses decide how storing the model affects rebinding.
   */
  public abstract void setViewModel(@Nullable SimulatorClassifyFilterVM viewModel);

  @Nullable
  public SimulatorClassifyFilterVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSimulatorGameClassifyFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component, then builds a tree with no parent that is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameClassifyFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameClassifyFilterBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_classify_filter, null, false, component);
  }

  @NonNull
  public static DialogSimulatorGameClassifyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the inflater size the root from that parent
    // without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSimulatorGameClassifyFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorGameClassifyFilterBinding>inflateInternal(inflater, R.layout.dialog_simulator_game_classify_filter, root, attachToRoot, component);
  }

  public static DialogSimulatorGameClassifyFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSimulatorGameClassifyFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding ViewDataBinding returns for this layout, so the view must come from
    // it.
    return (DialogSimulatorGameClassifyFilterBinding)bind(component, view, R.layout.dialog_simulator_game_classify_filter);
  }
}
