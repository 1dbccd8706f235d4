/*
 * Typed binding for the select-account fragment layout, which exposes no views and declares no
 * variables. Every factory reaches the library with R.layout.fragment_select_account. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which call bind or inflateInternal and cast the result. The cast holds only for
 * views inflated from that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentSelectAccountBinding extends ViewDataBinding {
  public FragmentSelectAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static FragmentSelectAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout and returns the binding the library
    // associates with it.
    return (FragmentSelectAccountBinding)bind(component, view, R.layout.fragment_select_account);
  }

  public static FragmentSelectAccountBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectAccountBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectAccountBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSelectAccountBinding)inflateInternal(inflater, R.layout.fragment_select_account, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and, when attachToRoot is true, becomes the parent of
    // the inflated tree.
    return (FragmentSelectAccountBinding)inflateInternal(inflater, R.layout.fragment_select_account, root, attachToRoot, component);
  }
}
