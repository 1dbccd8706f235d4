/*
 * Declares typed view references and a bindable MiniGameHomeVM for the activity_mini_game_home
 * layout, plus static factories to inflate or bind it. A subclass fills the final fields through
 * the constructor and decides what setViewModel does. The factories without a component use the
 * default DataBindingComponent. All of them pass the layout id so the matching implementation is
 * created.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameHomeVM;

public abstract class ActivityMiniGameHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appBarSearch;

  @NonNull
  public final TextView btnGoSearch;

  @NonNull
  public final ImageView btnMenuLeft;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final FragmentContainerView idFcvWv;

  @NonNull
  public final RelativeLayout idRlRoot;

  @NonNull
  public final RelativeLayout idRlSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView idTvSearch;

  /**
   * Returned by getViewModel; stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  public MiniGameHomeVM viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view argument
   * is stored unchanged in its field, so the argument order must match the subclass's casts.
   */
  public ActivityMiniGameHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appBarSearch, TextView btnGoSearch, ImageView btnMenuLeft, ImageView btnSearch,
      FragmentContainerView idFcvWv, RelativeLayout idRlRoot, RelativeLayout idRlSearch,
      Toolbar idTl, TextView idTvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSearch = appBarSearch;
    this.btnGoSearch = btnGoSearch;
    this.btnMenuLeft = btnMenuLeft;
    this.btnSearch = btnSearch;
    this.idFcvWv = idFcvWv;
    this.idRlRoot = idRlRoot;
    this.idRlSearch = idRlSearch;
    // The idTl argument lands in the field named toolbar, unlike the other fields, which keep
    // their argument names.
    this.toolbar = idTl;
    this.idTvSearch = idTvSearch;
  }

  public abstract void setViewModel(@Nullable MiniGameHomeVM viewModel);

  @Nullable
  public MiniGameHomeVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityMiniGameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as calling the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root unattached, with no layout params from a
    // parent.
    return ViewDataBinding.<ActivityMiniGameHomeBinding>inflateInternal(inflater, R.layout.activity_mini_game_home, null, false, component);
  }

  @NonNull
  public static ActivityMiniGameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMiniGameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent.
    return ViewDataBinding.<ActivityMiniGameHomeBinding>inflateInternal(inflater, R.layout.activity_mini_game_home, root, attachToRoot, component);
  }

  public static ActivityMiniGameHomeBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMiniGameHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_mini_game_home, because the
    // lookup is by that layout id.
    return (ActivityMiniGameHomeBinding)bind(component, view, R.layout.activity_mini_game_home);
  }
}
