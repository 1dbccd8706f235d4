/*
 * Declares the typed view fields and static factories for the dialog_oppo_uninstall layout: a root
 * LinearLayout, a bottom bar with cancel and next buttons, title, tips, summary and a divider. It
 * also has one bindable PermissionInfo variable that subclasses store through the abstract setter,
 * and that getPermissionInfo reads back. Inflate overloads call inflateInternal with this layout
 * id, and bind overloads call ViewDataBinding.bind. The runtime returns the concrete subclass
 * whose constructor fills the final fields in a single pass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PermissionInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogOppoUninstallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout rlOppoHint;

  @NonNull
  public final MediumBoldTextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvNext;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vLine1;

  @NonNull
  public final TextView summary;

  /**
   * Holds the layout variable. It is null until setPermissionInfo stores a value.
   */
  @Bindable
  public PermissionInfo mPermissionInfo;

  /**
   * The argument order binds each view to a field. Several MediumBoldTextView and TextView
   * parameters sit next to each other, so a swapped pair still compiles.
   */
  public DialogOppoUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idLlBottom, LinearLayout idRlOppoHint, MediumBoldTextView idTvCancel,
      MediumBoldTextView idTvNext, TextView idTvTips, MediumBoldTextView idTvTitle, View idVLine1,
      TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = idLlBottom;
    this.rlOppoHint = idRlOppoHint;
    this.tvCancel = idTvCancel;
    this.tvNext = idTvNext;
    this.tvTips = idTvTips;
    this.tvTitle = idTvTitle;
    this.vLine1 = idVLine1;
    this.summary = summary;
  }

  /**
   * The implementing class controls how the value is kept and whether the views are refreshed.
   */
  public abstract void setPermissionInfo(@Nullable PermissionInfo permissionInfo);

  @Nullable
  public PermissionInfo getPermissionInfo() {
    return mPermissionInfo;
  }

  @NonNull
  public static DialogOppoUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOppoUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOppoUninstallBinding>inflateInternal(inflater, R.layout.dialog_oppo_uninstall, null, false, component);
  }

  @NonNull
  public static DialogOppoUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOppoUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component is passed to the runtime together with the dialog_oppo_uninstall
    // layout id.
    return ViewDataBinding.<DialogOppoUninstallBinding>inflateInternal(inflater, R.layout.dialog_oppo_uninstall, root, attachToRoot, component);
  }

  public static DialogOppoUninstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOppoUninstallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view tree was inflated from dialog_oppo_uninstall.
    return (DialogOppoUninstallBinding)ViewDataBinding.bind(component, view, R.layout.dialog_oppo_uninstall);
  }
}
