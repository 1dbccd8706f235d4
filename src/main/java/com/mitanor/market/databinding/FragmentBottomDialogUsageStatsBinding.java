/*
 * Declares the view references and the viewModel slot for the usage-stats bottom sheet. Its
 * inflate and bind overloads resolve R.layout.fragment_bottom_dialog_usage_stats and cast the
 * result to this type. The subclass fills the four view fields in its constructor and implements
 * setViewModel, which is where rebinding is triggered; getViewModel just returns the field.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.UsageStatsVM;

public abstract class FragmentBottomDialogUsageStatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final TextView tvFirstStep;

  @NonNull
  public final TextView tvSecondStep;

  /**
   * Writing this field directly skips the dirty bit, the property notification and the rebind that
   * the subclass's setViewModel performs.
   */
  @Bindable
  public UsageStatsVM viewModel;

  /**
   * Only views the subclass must reach get a field here; the root ConstraintLayout is held by the
   * subclass instead.
   */
  public FragmentBottomDialogUsageStatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvClose, ImageView idIvNote, TextView idTvFirstStep,
      TextView idTvSecondStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = idIvClose;
    this.ivNote = idIvNote;
    this.tvFirstStep = idTvFirstStep;
    this.tvSecondStep = idTvSecondStep;
  }

  /**
   * Implementations must store the model and also schedule a rebind, because the step texts are
   * read from the model only during executeBindings.
   */
  public abstract void setViewModel(@Nullable UsageStatsVM viewModel);

  @Nullable
  public UsageStatsVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentBottomDialogUsageStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomDialogUsageStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDialogUsageStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentBottomDialogUsageStatsBinding)inflateInternal(inflater, R.layout.fragment_bottom_dialog_usage_stats, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDialogUsageStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentBottomDialogUsageStatsBinding)inflateInternal(inflater, R.layout.fragment_bottom_dialog_usage_stats, root, attachToRoot, bindingComponent);
  }

  public static FragmentBottomDialogUsageStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomDialogUsageStatsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentBottomDialogUsageStatsBinding)bind(bindingComponent, view, R.layout.fragment_bottom_dialog_usage_stats);
  }
}
