/*
 * Declares the five views of the select-core-list layout that carry ids (a root LinearLayout, a
 * back image, a bold title, a RecyclerView and an OK text) plus one bindable variable of type
 * SrlCommonVM. Static factories inflate the layout or bind to a root that already exists. The
 * short overloads fetch DataBindingUtil's default component and forward to the deprecated ones,
 * which pass the layout id to the library. The concrete subclass, built by the library, fills the
 * view fields through the constructor and supplies setVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentBottomDailogSelectCoreListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MediumBoldTextView mtvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOk;

  /**
   * Holds the value for the vm variable. It is null until assigned, and getVm returns it without
   * checks.
   */
  @Bindable
  public SrlCommonVM mVm;

  public FragmentBottomDailogSelectCoreListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout idClRoot, ImageView idIvBack, MediumBoldTextView idMtvTitle,
      RecyclerView idRv, TextView idTvOk) {
    // rootLayout receives the LinearLayout passed as idClRoot. Field and parameter names differ
    // here, so the wiring follows position, not name.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.ivBack = idIvBack;
    this.mtvTitle = idMtvTitle;
    this.recyclerView = idRv;
    this.tvOk = idTvOk;
  }

  /**
   * Abstract here: the concrete subclass decides how the value is stored and when the views
   * refresh.
   */
  public abstract void setVm(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentBottomDailogSelectCoreListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogSelectCoreListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomDailogSelectCoreListBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_select_core_list, null, false, component);
  }

  @NonNull
  public static FragmentBottomDailogSelectCoreListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogSelectCoreListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomDailogSelectCoreListBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_select_core_list, parent, attachToParent, component);
  }

  public static FragmentBottomDailogSelectCoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomDailogSelectCoreListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this type.
    return (FragmentBottomDailogSelectCoreListBinding)bind(component, view, R.layout.fragment_bottom_dailog_select_core_list);
  }
}
