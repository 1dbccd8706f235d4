/*
 * Holds typed references to the views of the remark fragment layout: two ConstraintLayouts, the
 * included refresh-list binding, one TextView and four CheckedTextViews. It also declares two
 * bindable view models, UpResRemarkVM and SrlCommonVM. The static helpers inflate or bind
 * R.layout.fragment_up_res_remark through ViewDataBinding. The concrete subclass implements both
 * abstract setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.upShare.UpResRemarkVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentUpResRemarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final TextView tvAllReply;

  @NonNull
  public final CheckedTextView tvDefault;

  @NonNull
  public final CheckedTextView tvHot;

  @NonNull
  public final CheckedTextView tvLatest;

  @NonNull
  public final CheckedTextView tvOwner;

  /**
   * Returned by getUpResRemarkVM; null until set.
   */
  @Bindable
  public UpResRemarkVM mUpResRemarkVM;

  /**
   * Null until set; the subclass hands it to srlCommon when bindings execute.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * Fields are assigned from the parameters in order, so callers must pass views in the order
   * clRoot, clType, srlCommon, tvAllReply, tvDefault, tvHot, tvLatest, tvOwner.
   */
  public FragmentUpResRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clType, IncludeSrlCommonBinding srlCommon,
      TextView tvAllReply, CheckedTextView tvDefault, CheckedTextView tvHot,
      CheckedTextView tvLatest, CheckedTextView tvOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clType = clType;
    this.srlCommon = srlCommon;
    this.tvAllReply = tvAllReply;
    this.tvDefault = tvDefault;
    this.tvHot = tvHot;
    this.tvLatest = tvLatest;
    this.tvOwner = tvOwner;
  }

  /**
   * The implementation only stores the reference; it sets no dirty bit and requests no rebind.
   */
  public abstract void setUpResRemarkVM(@Nullable UpResRemarkVM upResRemarkVM);

  /**
   * The implementation sets a dirty bit, notifies observers and requests a rebind.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public UpResRemarkVM getUpResRemarkVM() {
    return mUpResRemarkVM;
  }

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentUpResRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentUpResRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpResRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpResRemarkBinding>inflateInternal(inflater, R.layout.fragment_up_res_remark, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpResRemarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpResRemarkBinding>inflateInternal(inflater, R.layout.fragment_up_res_remark, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from fragment_up_res_remark, using the default component.
   */
  public static FragmentUpResRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpResRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (FragmentUpResRemarkBinding)bind(component, view, R.layout.fragment_up_res_remark);
  }
}
