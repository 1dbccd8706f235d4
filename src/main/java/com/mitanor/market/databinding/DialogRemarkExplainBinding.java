/*
 * Holds typed references to the four views of the dialog_remark_explain layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.dialog_remark_explain, and
 * the data binding library returns the concrete DialogRemarkExplainBindingImpl, whose constructor
 * fills these final fields. The entry points that take no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogRemarkExplainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBoxNoRemind;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * The views arrive already looked up by the subclass; _localFieldCount is the number of
   * observable fields it tracks, which DialogRemarkExplainBindingImpl passes as 0.
   */
  public DialogRemarkExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox idCbNoRemind, TextView idTvBack, TextView idTvMessage, TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxNoRemind = idCbNoRemind;
    this.textBack = idTvBack;
    this.textMessage = idTvMessage;
    this.textTitle = idTvTitle;
  }

  @NonNull
  public static DialogRemarkExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRemarkExplainBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root's layout_ attributes do not
    // become LayoutParams until a container adds the view.
    return (DialogRemarkExplainBinding)ViewDataBinding.<DialogRemarkExplainBinding>inflateInternal(inflater, R.layout.dialog_remark_explain, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogRemarkExplainBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies LayoutParams for the inflated root view; attachToRoot decides
    // whether the view is also added to root.
    return (DialogRemarkExplainBinding)ViewDataBinding.<DialogRemarkExplainBinding>inflateInternal(inflater, R.layout.dialog_remark_explain, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRemarkExplainBinding inflateDefaultWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRemarkExplainBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRemarkExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_remark_explain instead of inflating a new one.
    return (DialogRemarkExplainBinding)bind(component, view, R.layout.dialog_remark_explain);
  }
}
