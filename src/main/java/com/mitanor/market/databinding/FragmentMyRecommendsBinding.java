package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * Binding for R.layout.fragment_my_recommends. The layout has only its root and declares no
 * bindable variables.
 */
public abstract class FragmentMyRecommendsBinding extends ViewDataBinding {

  public FragmentMyRecommendsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static FragmentMyRecommendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyRecommendsBinding)bind(component, view, R.layout.fragment_my_recommends);
  }

  public static FragmentMyRecommendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMyRecommendsBinding)inflateInternal(inflater, R.layout.fragment_my_recommends, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyRecommendsBinding)inflateInternal(inflater, R.layout.fragment_my_recommends, root, attachToRoot, component);
  }
}
