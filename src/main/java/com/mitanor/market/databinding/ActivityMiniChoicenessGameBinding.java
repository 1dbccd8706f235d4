/*
 * Declares the binding type for the activity_mini_choiceness_game layout. It holds a fragment
 * container for the screen's content, the binding of an included app toolbar layout, and one
 * bindable BaseVM slot whose setter the generated subclass supplies. Static bind and inflate
 * methods resolve that layout and return the subclass. The overloads without a component use
 * DataBindingUtil's default.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public abstract class ActivityMiniChoicenessGameBinding extends ViewDataBinding {
  @Bindable
  public BaseVM mBaseVM;

  @NonNull
  public final FragmentContainerView contentContainer;

  /**
   * This is a child binding rather than a view, so the toolbar's views are reached through it.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding appToolbar;

  public ActivityMiniChoicenessGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView contentContainer,
      IncludeAppToolbarCommonBinding appToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.appToolbar = appToolbar;
  }

  /**
   * Implemented by the generated subclass; getBaseVM reads mBaseVM.
   */
  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return mBaseVM;
  }

  /**
   * Casts the binding found for view in this layout to this type.
   */
  @Deprecated
  public static ActivityMiniChoicenessGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMiniChoicenessGameBinding)bind(component, view, R.layout.activity_mini_choiceness_game);
  }

  @Deprecated
  @NonNull
  public static ActivityMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMiniChoicenessGameBinding>inflateInternal(inflater, R.layout.activity_mini_choiceness_game, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMiniChoicenessGameBinding>inflateInternal(inflater, R.layout.activity_mini_choiceness_game, root, attachToRoot, component);
  }

  public static ActivityMiniChoicenessGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Chains to the deprecated two-argument inflate with the default component, inflating with no
   * parent.
   */
  @NonNull
  public static ActivityMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMiniChoicenessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
