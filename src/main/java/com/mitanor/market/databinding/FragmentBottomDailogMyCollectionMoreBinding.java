package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentBottomDailogMyCollectionMoreBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View tvCancel;

  @NonNull
  public final android.view.View tvOk;

  @NonNull
  public android.widget.TextView tvEdit;

  @NonNull
  public android.widget.TextView tvDel;

  protected FragmentBottomDailogMyCollectionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View idTvCancel,
      android.view.View idTvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = idTvCancel;
    this.tvOk = idTvOk;
  }

  @NonNull
  public static FragmentBottomDailogMyCollectionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomDailogMyCollectionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomDailogMyCollectionMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_my_collection_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomDailogMyCollectionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomDailogMyCollectionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomDailogMyCollectionMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_my_collection_more, null, false, component);
  }

  public static FragmentBottomDailogMyCollectionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomDailogMyCollectionMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBottomDailogMyCollectionMoreBinding)bind(component, view, R.layout.fragment_bottom_dailog_my_collection_more);
  }
}
