/*
 * Declares the abstract binding for the games screen layout. It holds the frame container, the
 * included toolbar binding and a bindable BaseVM, and offers static inflate and bind entry points
 * that resolve to R.layout.activity_my_games. A concrete subclass supplies setViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;

public abstract class ActivityMyGamesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * The binding of the included toolbar layout, not a plain view, so it can receive the view model
   * and run its own bindings.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbar;

  @Bindable
  public BaseVM viewModel;

  public ActivityMyGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, IncludeAppToolbarCommonBinding appToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.appToolbar = appToolbar;
  }

  /**
   * Implementations store the model and schedule a rebind so that the toolbar receives it.
   */
  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent. The result is not attached to
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only has effect when root is non-null. Otherwise the layout parameters of root
    // are not used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type, so any other layout id cannot be passed through
    // this overload.
    return ViewDataBinding.<ActivityMyGamesBinding>inflateInternal(inflater, R.layout.activity_my_games, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGamesBinding>inflateInternal(inflater, R.layout.activity_my_games, null, false, component);
  }

  public static ActivityMyGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_games.
    return (ActivityMyGamesBinding)bind(component, view, R.layout.activity_my_games);
  }
}
