/*
 * Exposes the views of the dialog_restart_client layout (three numbered steps, each with an image,
 * a description and an explanation text, plus title, summary, tips, content area, a divider and a
 * bottom row with cancel and next buttons) together with one bindable PermissionInfo value. The
 * concrete DialogRestartClientBindingImpl supplies the views and stores PermissionInfo through
 * setPermissionInfo, and getPermissionInfo reads the same field back. Every static factory
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.dialog_restart_client. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so inflate,
 * inflateDefaultWithRoot and bindDefault cover the usual cases.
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

public abstract class DialogRestartClientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageStep01;

  @NonNull
  public final ImageView imageStep02;

  @NonNull
  public final ImageView imageStep03;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Receives the layout's root view, slot 0 in the subclass, rather than a view looked up by id.
   */
  @NonNull
  public final LinearLayout layoutOppoHint;

  @NonNull
  public final MediumBoldTextView textCancel;

  @NonNull
  public final MediumBoldTextView textNext;

  @NonNull
  public final TextView textStep01Desc;

  @NonNull
  public final TextView textStep01Explain;

  @NonNull
  public final TextView textStep02Desc;

  @NonNull
  public final TextView textStep02Explain;

  @NonNull
  public final TextView textStep03Desc;

  @NonNull
  public final TextView textStep03Explain;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final MediumBoldTextView textTitle;

  @NonNull
  public final View lineVertical1;

  @NonNull
  public final TextView textSummary;

  /**
   * Set through setPermissionInfo or setVariable in the subclass and returned by
   * getPermissionInfo; it stays null until one of them is called.
   */
  @Bindable
  public PermissionInfo mPermissionInfo;

  /**
   * The parameter order decides which mapped view lands in which field, so the subclass's
   * bindings[] indexes have to follow it; the summary view comes last.
   */
  public DialogRestartClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvStep01, ImageView idIvStep02, ImageView idIvStep03,
      LinearLayout idLlBottom, ConstraintLayout idNsvContent, LinearLayout idRlOppoHint,
      MediumBoldTextView idTvCancel, MediumBoldTextView idTvNext, TextView idTvStep01Desc,
      TextView idTvStep01Explain, TextView idTvStep02Desc, TextView idTvStep02Explain,
      TextView idTvStep03Desc, TextView idTvStep03Explain, TextView idTvTips,
      MediumBoldTextView idTvTitle, View idVLine1, TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageStep01 = idIvStep01;
    this.imageStep02 = idIvStep02;
    this.imageStep03 = idIvStep03;
    this.layoutBottom = idLlBottom;
    this.layoutContent = idNsvContent;
    this.layoutOppoHint = idRlOppoHint;
    this.textCancel = idTvCancel;
    this.textNext = idTvNext;
    this.textStep01Desc = idTvStep01Desc;
    this.textStep01Explain = idTvStep01Explain;
    this.textStep02Desc = idTvStep02Desc;
    this.textStep02Explain = idTvStep02Explain;
    this.textStep03Desc = idTvStep03Desc;
    this.textStep03Explain = idTvStep03Explain;
    this.textTips = idTvTips;
    this.textTitle = idTvTitle;
    this.lineVertical1 = idVLine1;
    this.textSummary = summary;
  }

  /**
   * Abstract so the concrete binding stores the value; setVariable with the matching id reaches
   * the same method.
   */
  public abstract void setPermissionInfo(@Nullable PermissionInfo permissionInfo);

  @Nullable
  public PermissionInfo getPermissionInfo() {
    // Returns whatever was last stored, including null.
    return mPermissionInfo;
  }

  @NonNull
  public static DialogRestartClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRestartClientBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the view
    // is added to a container.
    return (DialogRestartClientBinding)ViewDataBinding.<DialogRestartClientBinding>inflateInternal(inflater, R.layout.dialog_restart_client, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogRestartClientBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit component is handed to inflateInternal with the layout id; root and
    // attachToRoot behave as for LayoutInflater.
    return (DialogRestartClientBinding)ViewDataBinding.<DialogRestartClientBinding>inflateInternal(inflater, R.layout.dialog_restart_client, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRestartClientBinding inflateDefaultWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithRoot but with the default component, avoiding the deprecated overload at
    // the call site.
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRestartClientBinding bindDefault(@NonNull View view) {
    // Use when the view was already inflated from dialog_restart_client elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRestartClientBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the dialog_restart_client layout id and casts the
    // result.
    return (DialogRestartClientBinding)bind(component, view, R.layout.dialog_restart_client);
  }
}
