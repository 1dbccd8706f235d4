/*
 * Holds typed references for activity_mini_game_rank: the root ConstraintLayout, a fragment
 * container, and the included toolbar's own binding, plus a bindable BaseVM. The static inflate
 * and bind factories go through the layout id. Overloads without a component use the default
 * DataBindingComponent.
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
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public abstract class ActivityMiniGameRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A nested binding object, not a view; the toolbar's views are reached through it.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarInclude;

  /**
   * Null until a subclass's setBaseVM stores a value.
   */
  @Bindable
  public BaseVM baseVM;

  /**
   * idFcvWv is stored as fragmentContainer and idITl as toolbarInclude.
   */
  public ActivityMiniGameRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout coordinator, FragmentContainerView idFcvWv,
      IncludeAppToolbarCommonBinding idITl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.fragmentContainer = idFcvWv;
    this.toolbarInclude = idITl;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  @NonNull
  public static ActivityMiniGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached.
    return ViewDataBinding.<ActivityMiniGameRankBinding>inflateInternal(inflater, R.layout.activity_mini_game_rank, null, false, component);
  }

  @NonNull
  public static ActivityMiniGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root.
    return ViewDataBinding.<ActivityMiniGameRankBinding>inflateInternal(inflater, R.layout.activity_mini_game_rank, root, attachToRoot, component);
  }

  public static ActivityMiniGameRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMiniGameRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_mini_game_rank.
    return (ActivityMiniGameRankBinding)bind(component, view, R.layout.activity_mini_game_rank);
  }
}
