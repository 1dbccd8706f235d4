/*
 * Abstract data binding for the activity_qq_login layout, exposing its single FrameLayout and
 * offering static factories that inflate the layout or bind an existing view. The shorter inflate
 * and bind overloads pass the default DataBindingComponent on to the deprecated overloads. Those
 * reach ViewDataBinding's internal helpers with R.layout.activity_qq_login.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ActivityQqLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public ActivityQqLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout idConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view passed as idConstraint is exposed as frameLayout.
    this.frameLayout = idConstraint;
  }

  @NonNull
  public static ActivityQqLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQqLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null and is passed along unchanged.
    return ViewDataBinding.<ActivityQqLoginBinding>inflateInternal(inflater, R.layout.activity_qq_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQqLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQqLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityQqLoginBinding>inflateInternal(inflater, R.layout.activity_qq_login, null, false, component);
  }

  public static ActivityQqLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQqLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_qq_login.
    return (ActivityQqLoginBinding)bind(component, view, R.layout.activity_qq_login);
  }
}
