/*
 * Declares the binding for the fragment_msg layout. It holds the activeLayout LinearLayout, the
 * bindable BaseVM view model and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_msg, and every bind overload ends in
 * ViewDataBinding.bind with the same id. Both fall back to the default component when none is
 * given. The subclass implements setViewModel and the rebind logic.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import viewmodel.BaseVM;

public abstract class FragmentMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activeLayout;

  /**
   * Set only through the subclass's setViewModel and returned unchanged by getViewModel; it is
   * null until set.
   */
  @Bindable
  public BaseVM mViewModel;

  /**
   * activeLayout is located by the subclass before construction and never reassigned.
   */
  public FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeLayout = activeLayout;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
  }

  public static FragmentMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from fragment_msg.
    return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
  }
}
