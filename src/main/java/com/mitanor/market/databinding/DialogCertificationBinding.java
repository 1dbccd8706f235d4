/*
 * Declares the views of the certification dialog and the bindable vm variable, along with the bind
 * and inflate entry points for dialog_certification. The views arrive through the constructor and
 * never change afterwards. vm is the only mutable member: getVm reads it, and the abstract setVm
 * writes it so the concrete binding can mark itself dirty and rebind. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated component-taking
 * overloads, which call bind or inflateInternal with this layout and cast the result.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.DialogCertificationVM;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogCertificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final MaterialTextView mtvSubmit;

  @NonNull
  public final View idNumberLine;

  @NonNull
  public final View realNameLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEmpty;

  /**
   * Public and writable, but assigning it directly schedules no rebind; setVm is the path that
   * marks the binding dirty.
   */
  @Bindable
  public DialogCertificationVM vm;

  /**
   * Parameter order differs from field order: the two divider views idNumberLine and realNameLine
   * come last here, after tvTitleEmpty.
   */
  public DialogCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, EditText etIdNumber, EditText etRealName,
      MaterialTextView mtvSubmit, TextView tvDesc, TextView tvTitle, TextView tvTitleEmpty,
      View idNumberLine, View realNameLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.etIdNumber = etIdNumber;
    this.etRealName = etRealName;
    this.mtvSubmit = mtvSubmit;
    this.idNumberLine = idNumberLine;
    this.realNameLine = realNameLine;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  @Deprecated
  public static DialogCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCertificationBinding)bind(component, view, R.layout.dialog_certification);
  }

  public static DialogCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root view detached.
    return (DialogCertificationBinding)inflateInternal(inflater, R.layout.dialog_certification, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCertificationBinding)inflateInternal(inflater, R.layout.dialog_certification, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public DialogCertificationVM getVm() {
    return vm;
  }

  /**
   * Implementations must store the model and request a rebind so the views pick up its fields.
   */
  public abstract void setVm(@Nullable DialogCertificationVM vm);
}
