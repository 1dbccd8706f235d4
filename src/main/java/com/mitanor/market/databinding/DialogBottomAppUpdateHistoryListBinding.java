/*
 * Declares the view references and the view-model slot for the update history list dialog, and
 * leaves the concrete subclass to react when the view model is set. The inflate overloads all end
 * in inflateInternal with this layout. Those without a component argument fill in the default one
 * from DataBindingUtil. bind wraps a view that is already inflated, and the result is cast to this
 * type, so the view must come from this layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogBottomAppUpdateHistoryListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  /**
   * This is the binding object of the included list layout, not a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvToUpdate;

  /**
   * Written only by the subclass's setVm and returned unchanged by getVm, so it is null until a
   * view model is set.
   */
  @Bindable
  public SrlCommonVM mVm;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks, and the
   * view arguments arrive in the order the subclass casts them from its bindings array.
   */
  public DialogBottomAppUpdateHistoryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, IncludeSrlCommonBinding srlCommon,
      ImageView ivClose, MediumBoldTextView tvTitle, TextView tvToUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlCommon = srlCommon;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvToUpdate = tvToUpdate;
  }

  public abstract void setVm(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getVm() {
    return mVm;
  }

  @Deprecated
  @NonNull
  public static DialogBottomAppUpdateHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the returned view is
    // not added to it, as with LayoutInflater.
    return ViewDataBinding.<DialogBottomAppUpdateHistoryListBinding>inflateInternal(inflater, R.layout.dialog_bottom_app_update_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomAppUpdateHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomAppUpdateHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a detached tree, so the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<DialogBottomAppUpdateHistoryListBinding>inflateInternal(inflater, R.layout.dialog_bottom_app_update_history_list, null, false, component);
  }

  @NonNull
  public static DialogBottomAppUpdateHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form, but the component comes from DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBottomAppUpdateHistoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomAppUpdateHistoryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind reuses or creates the binding for a view that is already inflated, keyed by this layout
    // id.
    return (DialogBottomAppUpdateHistoryListBinding)bind(component, view, R.layout.dialog_bottom_app_update_history_list);
  }
}
