/*
 * Exposes the three views of the fragment_bottom_dailog_personal_more layout that carry ids (a
 * cancel text, a title text and a divider) as final fields. It also supplies static factories that
 * either inflate that layout or attach to a root that is already inflated. Each short factory
 * fetches DataBindingUtil's default component and forwards to its component-taking overload, which
 * hands the layout id to the library. The library then builds the concrete subclass, and that
 * subclass fills these fields through the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentBottomDailogPersonalMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  public FragmentBottomDailogPersonalMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idTvCancel, TextView idTvTitle, View idVLine) {
    // The view references are stored exactly as received. The subclass decides which mapped slot
    // goes into each parameter, so swapping parameters here swaps the fields without any compile
    // error.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = idTvCancel;
    this.tvTitle = idTvTitle;
    this.vLine = idVLine;
  }

  @NonNull
  public static FragmentBottomDailogPersonalMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogPersonalMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates the layout detached, so the caller must add
    // the root view to a hierarchy itself.
    return ViewDataBinding.<FragmentBottomDailogPersonalMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_personal_more, null, false, component);
  }

  @NonNull
  public static FragmentBottomDailogPersonalMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomDailogPersonalMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomDailogPersonalMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_personal_more, parent, attachToParent, component);
  }

  public static FragmentBottomDailogPersonalMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomDailogPersonalMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for this view and layout id, and the cast
    // narrows it to this type.
    return (FragmentBottomDailogPersonalMoreBinding)bind(component, view, R.layout.fragment_bottom_dailog_personal_more);
  }
}
