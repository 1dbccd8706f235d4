/*
 * Declares the typed binding for the mini-game list layout. It exposes the root, toolbar, title
 * view, an included tab-layout/view-pager binding and a bindable list view model. The static bind
 * and inflate methods turn a view or the layout resource into this type, falling back to the
 * default binding component. setVm is abstract, so a concrete subclass supplies how the model is
 * applied.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameWxListVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityMiniGameWxListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is the included layout's own binding rather than a view.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tabBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The current model, returned by getVm; it changes through the abstract setVm.
   */
  @Bindable
  public MiniGameWxListVM vm;

  /**
   * The view and include references are stored once and are final.
   */
  public ActivityMiniGameWxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, PartTablayoutViewpagerBinding tabBinding, Toolbar toolbar,
      MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tabBinding = tabBinding;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public static ActivityMiniGameWxListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMiniGameWxListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_mini_game_wx_list.
    return (ActivityMiniGameWxListBinding) bind(component, view, R.layout.activity_mini_game_wx_list);
  }

  @NonNull
  public static ActivityMiniGameWxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component when none is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMiniGameWxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameWxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMiniGameWxListBinding) inflateInternal(inflater, R.layout.activity_mini_game_wx_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameWxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return (ActivityMiniGameWxListBinding) inflateInternal(inflater, R.layout.activity_mini_game_wx_list, null, false, component);
  }

  @Nullable
  public MiniGameWxListVM getVm() {
    return vm;
  }

  public abstract void setVm(@Nullable MiniGameWxListVM vm);
}
