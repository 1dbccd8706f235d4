/*
 * Declares references for activity_mini_game_recent_played: a content ConstraintLayout, a Group,
 * two nested include bindings for the refresh area and the toolbar, a CheckedTextView and two
 * plain Views, plus three bindable view models. Each view model has a getter here and an abstract
 * setter, so how a change leads to rebinding is left to the subclass. The static factories inflate
 * or bind by layout id, with overloads that use the default DataBindingComponent.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameRecentPlayedVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityMiniGameRecentPlayedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together.
   */
  @NonNull
  public final Group bottomGroup;

  /**
   * A nested binding for the included refresh layout; its views are reached through it.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlInclude;

  /**
   * Nested binding for the included toolbar.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarInclude;

  /**
   * A CheckedTextView keeps a checked state besides its text.
   */
  @NonNull
  public final CheckedTextView tvHandle;

  /**
   * Typed as plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vBottom02;

  /**
   * Each of the three view model fields is null until its setter runs and is read back by its
   * getter.
   */
  @Bindable
  public MiniGameRecentPlayedVM recentPlayedVM;

  @Bindable
  public BaseVM baseVM;

  @Bindable
  public SrlCommonVM srlCommonVM;

  /**
   * Parameters are stored under other names: idClContent becomes clContent, idGBottom bottomGroup,
   * idISrl srlInclude, idITl toolbarInclude, idTvHandle tvHandle, and the two idVBottom views
   * vBottom and vBottom02.
   */
  public ActivityMiniGameRecentPlayedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClContent, Group idGBottom,
      IncludeSrlCommonBinding idISrl, IncludeAppToolbarCommonBinding idITl,
      CheckedTextView idTvHandle, View idVBottom, View idVBottom02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = idClContent;
    this.bottomGroup = idGBottom;
    this.srlInclude = idISrl;
    this.toolbarInclude = idITl;
    this.tvHandle = idTvHandle;
    this.vBottom = idVBottom;
    this.vBottom02 = idVBottom02;
  }

  /**
   * The subclass decides whether storing this value marks anything for rebinding.
   */
  public abstract void setRecentPlayedVM(@Nullable MiniGameRecentPlayedVM recentPlayedVM);

  @Nullable
  public MiniGameRecentPlayedVM getRecentPlayedVM() {
    return recentPlayedVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  @NonNull
  public static ActivityMiniGameRecentPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ActivityMiniGameRecentPlayedBinding>inflateInternal(inflater, R.layout.activity_mini_game_recent_played, null, false, component);
  }

  @NonNull
  public static ActivityMiniGameRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameRecentPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent.
    return ViewDataBinding.<ActivityMiniGameRecentPlayedBinding>inflateInternal(inflater, R.layout.activity_mini_game_recent_played, root, attachToRoot, component);
  }

  public static ActivityMiniGameRecentPlayedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMiniGameRecentPlayedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_mini_game_recent_played.
    return (ActivityMiniGameRecentPlayedBinding)bind(component, view, R.layout.activity_mini_game_recent_played);
  }
}
