/*
 * Holds typed references to the views of the activity_cancellation_account layout, plus a bindable
 * BaseVM that a subclass pushes into the UI. The static factories either inflate that layout or
 * attach to an already inflated root. All of them end in ViewDataBinding's inflateInternal or bind
 * with the same layout id, and the variants without a component pass DataBindingUtil's default
 * one. Subclasses must implement setViewModel, while getViewModel only returns the stored field.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import viewmodel.BaseVM;
public abstract class ActivityCancellationAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView cancellationBtn;

  @NonNull
  public final TextView cancellationHit;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * An embedded binding for an included layout, not a View, so its variables and lifecycle owner
   * have to be forwarded to it by the subclass.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbar;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleHit;

  @Bindable
  public BaseVM viewModel;

  /**
   * Arguments are assigned in this exact order, so a subclass must cast its binding slots in the
   * same order; _localFieldCount is the number of observables the subclass will track.
   */
  public ActivityCancellationAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView idCancellationBtn, TextView idCancellationHit,
      MaterialCheckBox idCheckBox, IncludeAppToolbarCommonBinding idITl, ImageView idTitleImage,
      TextView idTitleName, TextView idTitlehit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationBtn = idCancellationBtn;
    this.cancellationHit = idCancellationHit;
    this.checkBox = idCheckBox;
    this.toolbar = idITl;
    this.titleImage = idTitleImage;
    this.titleName = idTitleName;
    this.titleHit = idTitlehit;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActivityCancellationAccountBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return ((ActivityCancellationAccountBinding)(bind(component, root, R.layout.activity_cancellation_account)));
  }

  public static ActivityCancellationAccountBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCancellationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancellationAccountBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root, which the caller must add to a
    // hierarchy itself.
    return ((ActivityCancellationAccountBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancellation_account, null, false, component)));
  }

  @Deprecated
  @NonNull
  public static ActivityCancellationAccountBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ((ActivityCancellationAccountBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancellation_account, root, attachToRoot, component)));
  }

  @NonNull
  public static ActivityCancellationAccountBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
