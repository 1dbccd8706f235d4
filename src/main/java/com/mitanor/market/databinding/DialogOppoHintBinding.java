/*
 * Gives typed access to the nineteen views of the dialog_oppo_hint layout: three step images, each
 * with a description and an explanation text, plus the title, tips, summary and bottom buttons. It
 * also carries one bindable PermissionInfo variable. The variable is written only through the
 * abstract setPermissionInfo, which a subclass implements, and read back through
 * getPermissionInfo. As in the other bindings, the static inflate and bind methods hand the layout
 * id to ViewDataBinding, which returns the concrete subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PermissionInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogOppoHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStep01;

  @NonNull
  public final ImageView ivStep02;

  @NonNull
  public final ImageView ivStep03;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout nsvContent;

  /**
   * Despite its prefix, this LinearLayout is the layout's root, and the subclass fills it from
   * slot 0.
   */
  @NonNull
  public final LinearLayout rlOppoHint;

  @NonNull
  public final MediumBoldTextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvNext;

  @NonNull
  public final TextView tvStep01Desc;

  @NonNull
  public final TextView tvStep01Explain;

  @NonNull
  public final TextView tvStep02Desc;

  @NonNull
  public final TextView tvStep02Explain;

  @NonNull
  public final TextView tvStep03Desc;

  @NonNull
  public final TextView tvStep03Explain;

  @NonNull
  public final TextView tvTipDesc;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vLine1;

  @NonNull
  public final TextView summary;

  /**
   * Backing field for the layout variable. It stays null until a setter call stores a value.
   */
  @Bindable
  public PermissionInfo mPermissionInfo;

  /**
   * Parameter order fixes each field's view. Eight TextView arguments and three MediumBoldTextView
   * arguments in a row mean a swap is not caught by the compiler.
   */
  public DialogOppoHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idIvStep01, ImageView idIvStep02, ImageView idIvStep03, LinearLayout idLlBottom,
      ConstraintLayout idNsvContent, LinearLayout idRlOppoHint, MediumBoldTextView idTvCancel,
      MediumBoldTextView idTvNext, TextView idTvStep01Desc, TextView idTvStep01Explain,
      TextView idTvStep02Desc, TextView idTvStep02Explain, TextView idTvStep03Desc,
      TextView idTvStep03Explain, TextView idTvTipDesc, TextView idTvTips,
      MediumBoldTextView idTvTitle, View idVLine1, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStep01 = idIvStep01;
    this.ivStep02 = idIvStep02;
    this.ivStep03 = idIvStep03;
    this.llBottom = idLlBottom;
    this.nsvContent = idNsvContent;
    this.rlOppoHint = idRlOppoHint;
    this.tvCancel = idTvCancel;
    this.tvNext = idTvNext;
    this.tvStep01Desc = idTvStep01Desc;
    this.tvStep01Explain = idTvStep01Explain;
    this.tvStep02Desc = idTvStep02Desc;
    this.tvStep02Explain = idTvStep02Explain;
    this.tvStep03Desc = idTvStep03Desc;
    this.tvStep03Explain = idTvStep03Explain;
    this.tvTipDesc = idTvTipDesc;
    this.tvTips = idTvTips;
    this.tvTitle = idTvTitle;
    this.vLine1 = idVLine1;
    this.summary = summary;
  }

  /**
   * The implementing class decides how the new value is stored and whether a rebind follows.
   */
  public abstract void setPermissionInfo(@Nullable PermissionInfo permissionInfo);

  @Nullable
  public PermissionInfo getPermissionInfo() {
    return mPermissionInfo;
  }

  @NonNull
  public static DialogOppoHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOppoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOppoHintBinding>inflateInternal(inflater, R.layout.dialog_oppo_hint, null, false, component);
  }

  @NonNull
  public static DialogOppoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller give a parent, and chooses through attachToRoot whether the inflated root is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOppoHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOppoHintBinding>inflateInternal(inflater, R.layout.dialog_oppo_hint, root, attachToRoot, component);
  }

  public static DialogOppoHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOppoHintBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view tree inflated from dialog_oppo_hint, since the runtime checks the
    // layout id before the cast.
    return (DialogOppoHintBinding)ViewDataBinding.bind(component, view, R.layout.dialog_oppo_hint);
  }
}
