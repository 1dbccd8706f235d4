/*
 * Holds typed references to the five views of the layout_wlan_address_bar layout: an ImageView,
 * two TextViews and two AppCompatTextViews. Static inflate and bind methods create a new view tree
 * or attach to an existing one, filling in the default component from DataBindingUtil where none
 * is given and passing the layout id to the base class helpers.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutWlanAddressBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final AppCompatTextView tvCodeCopy;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final AppCompatTextView tvPwdCopy;

  /**
   * Stores the five views once; the fields cannot be reassigned after construction.
   */
  public LayoutWlanAddressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCode, TextView tvCode, AppCompatTextView tvCodeCopy, TextView tvPwd,
      AppCompatTextView tvPwdCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.tvCode = tvCode;
    this.tvCodeCopy = tvCodeCopy;
    this.tvPwd = tvPwd;
    this.tvPwdCopy = tvPwdCopy;
  }

  @NonNull
  public static LayoutWlanAddressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both routes end in
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWlanAddressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWlanAddressBarBinding>inflateInternal(inflater, R.layout.layout_wlan_address_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWlanAddressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutWlanAddressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<LayoutWlanAddressBarBinding>inflateInternal(inflater, R.layout.layout_wlan_address_bar, null, false, component);
  }

  public static LayoutWlanAddressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWlanAddressBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from the address bar layout instead of inflating a new
    // one; the layout id chooses the binding class that is built.
    return (LayoutWlanAddressBarBinding)bind(component, view, R.layout.layout_wlan_address_bar);
  }
}
