/*
 * Declares typed references to the views of R.layout.dialog_simulator_ad_warn, plus static helpers
 * to inflate that layout or bind an already inflated view of it. The twenty-two fields are named
 * in start and end sets, each with a ConstraintLayout container, title texts, Space views and
 * description texts, next to ivClose, mtvTitle, tvCancel and tvSure. No bindable variable is
 * declared, so the binding only exposes the views, and each field is final and set once in the
 * constructor. Every inflate path ends in ViewDataBinding.inflateInternal and every bind path in
 * ViewDataBinding.bind, with the non-deprecated variants supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogSimulatorAdWarnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llContentEnd;

  @NonNull
  public final ConstraintLayout llContentStart;

  @NonNull
  public final MediumBoldTextView mtvContentTitleEnd;

  @NonNull
  public final MediumBoldTextView mtvContentTitleStart;

  @NonNull
  public final MediumBoldTextView mtvTitle;

  @NonNull
  public final MediumBoldTextView mtvTitleEnd;

  @NonNull
  public final MediumBoldTextView mtvTitleStart;

  /**
   * The Space fields are Android Space views, which take room in the layout but draw nothing; they
   * are exposed like the other views.
   */
  @NonNull
  public final Space sContentEnd;

  @NonNull
  public final Space sContentEndTop;

  @NonNull
  public final Space sContentStart;

  @NonNull
  public final Space sContentStartTop;

  @NonNull
  public final Space sEnd;

  @NonNull
  public final Space sStart;

  @NonNull
  public final MediumBoldTextView tvCancel;

  @NonNull
  public final TextView tvContentDescEnd;

  @NonNull
  public final TextView tvContentDescEnd01;

  @NonNull
  public final TextView tvContentDescEnd02;

  @NonNull
  public final TextView tvContentDescStart;

  @NonNull
  public final TextView tvContentDescStart01;

  @NonNull
  public final TextView tvContentDescStart02;

  @NonNull
  public final MediumBoldTextView tvSure;

  /**
   * Takes all twenty-two views by position after the three base arguments; many neighbours share a
   * type, such as the six TextView descriptions, the six Space views and the seven
   * MediumBoldTextView texts, so swapping two of them in a caller would still compile and put
   * views in the wrong fields.
   */
  public DialogSimulatorAdWarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ConstraintLayout llContentEnd,
      ConstraintLayout llContentStart, MediumBoldTextView mtvContentTitleEnd,
      MediumBoldTextView mtvContentTitleStart, MediumBoldTextView mtvTitle,
      MediumBoldTextView mtvTitleEnd, MediumBoldTextView mtvTitleStart, Space sContentEnd,
      Space sContentEndTop, Space sContentStart, Space sContentStartTop, Space sEnd, Space sStart,
      MediumBoldTextView tvCancel, TextView tvContentDescEnd, TextView tvContentDescEnd01,
      TextView tvContentDescEnd02, TextView tvContentDescStart, TextView tvContentDescStart01,
      TextView tvContentDescStart02, MediumBoldTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llContentEnd = llContentEnd;
    this.llContentStart = llContentStart;
    this.mtvContentTitleEnd = mtvContentTitleEnd;
    this.mtvContentTitleStart = mtvContentTitleStart;
    this.mtvTitle = mtvTitle;
    this.mtvTitleEnd = mtvTitleEnd;
    this.mtvTitleStart = mtvTitleStart;
    this.sContentEnd = sContentEnd;
    this.sContentEndTop = sContentEndTop;
    this.sContentStart = sContentStart;
    this.sContentStartTop = sContentStartTop;
    this.sEnd = sEnd;
    this.sStart = sStart;
    this.tvCancel = tvCancel;
    this.tvContentDescEnd = tvContentDescEnd;
    this.tvContentDescEnd01 = tvContentDescEnd01;
    this.tvContentDescEnd02 = tvContentDescEnd02;
    this.tvContentDescStart = tvContentDescStart;
    this.tvContentDescStart01 = tvContentDescStart01;
    this.tvContentDescStart02 = tvContentDescStart02;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogSimulatorAdWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, keeping the caller's
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSimulatorAdWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorAdWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is not added to any view
    // group, so the caller must attach it.
    return ViewDataBinding.<DialogSimulatorAdWarnBinding>inflateInternal(inflater, R.layout.dialog_simulator_ad_warn, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogSimulatorAdWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSimulatorAdWarnBinding>inflateInternal(inflater, R.layout.dialog_simulator_ad_warn, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogSimulatorAdWarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSimulatorAdWarnBinding) ViewDataBinding.bind(component, view, R.layout.dialog_simulator_ad_warn);
  }

  /**
   * Uses the default component, like the non-deprecated inflate overloads.
   */
  public static DialogSimulatorAdWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
