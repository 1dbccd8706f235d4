/*
 * Declares the views and the bindable base view model of the add-game activity layout, and the
 * static entry points that inflate or bind that layout. Every inflate and bind path ends in the
 * library's inflateInternal or bind with R.layout.activity_add_game. The result is the concrete
 * binding that the library maps to that layout. Subclasses must implement both setters, and any
 * rebinding lives there. The getters here only read the fields back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.AddGameVM;

import viewmodel.BaseVM;
public abstract class ActivityAddGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbar;

  @NonNull
  public final View divider;

  /**
   * Written by the subclass setter; getBaseVM returns it as stored, which may be null.
   */
  @Bindable
  public BaseVM baseVM;

  @Bindable
  public AddGameVM viewModel;

  /**
   * The subclass calls this after it has resolved each view from the inflated tree.
   * _localFieldCount tells the base class how many observed fields it must track.
   */
  public ActivityAddGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, IncludeAppToolbarCommonBinding appToolbar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.appToolbar = appToolbar;
    this.divider = divider;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  public abstract void setViewModel(@Nullable AddGameVM viewModel);

  @Nullable
  public AddGameVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityAddGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attach, so the caller must
    // place the returned root itself.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGameBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGameBinding>inflateInternal(
      inflater, R.layout.activity_add_game, null, false, component);
  }

  @NonNull
  public static ActivityAddGameBinding inflateIntoWithDefault(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated views and
    // does not receive them as children.
    return inflateInto(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGameBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGameBinding>inflateInternal(
      inflater, R.layout.activity_add_game, root, attachToRoot, component);
  }

  public static ActivityAddGameBinding bindViewWithDefault(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGameBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for a view already inflated from activity_add_game. The cast
    // narrows the general type that bind returns.
    return (ActivityAddGameBinding)bind(component, view, R.layout.activity_add_game);
  }
}
