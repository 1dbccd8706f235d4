/*
 * Binds the activity_hot_mini_game_list layout to typed references: the content and root
 * constraint layouts, an included tab-layout and view-pager binding, a toolbar, a bold title text
 * and a line view. It also holds one bindable BaseVM. Every static inflate and bind factory
 * resolves through ViewDataBinding with R.layout.activity_hot_mini_game_list. setBaseVM is
 * abstract; the subclass ActivityHotMiniGameListBindingImpl implements it and uses the
 * view-model's title to fill titleText.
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
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityHotMiniGameListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PartTablayoutViewpagerBinding includeTablayoutViewpager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View lineView;

  /**
   * Null until setBaseVM runs; while it is null, the subclass passes a null title to the text
   * view.
   */
  @Bindable
  public BaseVM baseVM;

  /**
   * The view arguments must arrive in this order, because the subclass casts them from fixed
   * positions of its bindings array.
   */
  public ActivityHotMiniGameListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClContent, ConstraintLayout idClRoot,
      PartTablayoutViewpagerBinding idITab, Toolbar idTl, MediumBoldTextView idTvTitle,
      View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = idClContent;
    this.rootLayout = idClRoot;
    this.includeTablayoutViewpager = idITab;
    this.toolbar = idTl;
    this.titleText = idTvTitle;
    this.lineView = idVLine;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  /**
   * Uses the default binding component; the deprecated overload accepts an explicit one.
   */
  @NonNull
  public static ActivityHotMiniGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotMiniGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotMiniGameListBinding>inflateInternal(inflater, R.layout.activity_hot_mini_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotMiniGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHotMiniGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityHotMiniGameListBinding>inflateInternal(inflater, R.layout.activity_hot_mini_game_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_hot_mini_game_list for the cast to succeed.
   */
  public static ActivityHotMiniGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotMiniGameListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHotMiniGameListBinding)bind(component, view, R.layout.activity_hot_mini_game_list);
  }
}
