package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentBottomDailogMyPostsRemarkMoreBinding extends ViewDataBinding {
  @NonNull
  public android.widget.TextView tvCustomCopy;

  @NonNull
  public android.widget.TextView tvDel;

  protected FragmentBottomDailogMyPostsRemarkMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBottomDailogMyPostsRemarkMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomDailogMyPostsRemarkMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomDailogMyPostsRemarkMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_my_posts_remark_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomDailogMyPostsRemarkMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomDailogMyPostsRemarkMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomDailogMyPostsRemarkMoreBinding>inflateInternal(inflater, R.layout.fragment_bottom_dailog_my_posts_remark_more, null, false, component);
  }

  public static FragmentBottomDailogMyPostsRemarkMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomDailogMyPostsRemarkMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBottomDailogMyPostsRemarkMoreBinding)bind(component, view, R.layout.fragment_bottom_dailog_my_posts_remark_more);
  }
}
