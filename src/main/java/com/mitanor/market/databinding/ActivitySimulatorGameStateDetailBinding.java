/*
 * Declares the typed view holder for the game-state detail screen: one final field per view that
 * the layout exposes, plus the bindable view-model slot. Views reach the fields through the
 * constructor. ActivitySimulatorGameStateDetailBindingImpl resolves them by index from the mapped
 * bindings array and supplies the concrete setViewModel. The static inflate and bind overloads all
 * end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_simulator_game_state_detail. The overloads without a component fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameStateDetailVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivitySimulatorGameStateDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Child binding for the included user header layout. The subclass registers it with
   * setContainedBinding, so it is invalidated, rebound and given the lifecycle owner together with
   * this binding.
   */
  @NonNull
  public final IncludeCommonUserMoreBinding userMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView stateCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView detail;

  @NonNull
  public final MediumBoldTextView download;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final TextView stateDesc;

  @NonNull
  public final MediumBoldTextView stateTitle;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final View line;

  @NonNull
  public final View lineUser;

  @NonNull
  public final View moreView;

  @NonNull
  public final View topView;

  /**
   * Written by setViewModel in the subclass, which also marks the dirty bit and requests a rebind.
   * Assigning this field directly updates no views.
   */
  @Bindable
  public SimulatorGameStateDetailVM mViewModel;

  /**
   * Every view argument arrives already resolved. The subclass passes them in a fixed index order
   * from mapBindings, so reordering parameters here means changing those indices too.
   */
  public ActivitySimulatorGameStateDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, IncludeCommonUserMoreBinding userMore,
      ImageView ivMore, ImageView appLogo, ImageView stateCover, Toolbar toolbar, TextView appName,
      TextView detail, MediumBoldTextView download, TextView hint, TextView likeNum,
      TextView stateDesc, MediumBoldTextView stateTitle, MediumBoldTextView title,
      TextView updateTime, View line, View lineUser, View moreView, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.userMore = userMore;
    this.ivMore = ivMore;
    this.appLogo = appLogo;
    this.stateCover = stateCover;
    this.toolbar = toolbar;
    this.appName = appName;
    this.detail = detail;
    this.download = download;
    this.hint = hint;
    this.likeNum = likeNum;
    this.stateDesc = stateDesc;
    this.stateTitle = stateTitle;
    this.title = title;
    this.updateTime = updateTime;
    this.line = line;
    this.lineUser = lineUser;
    this.moreView = moreView;
    this.topView = topView;
  }

  /**
   * The implementation stores the value, flags a rebind of both the followed and game-state
   * groups, and notifies observers of property id 179. A null view model makes the next bind clear
   * the views.
   */
  public abstract void setViewModel(@Nullable SimulatorGameStateDetailVM viewModel);

  @Nullable
  public SimulatorGameStateDetailVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, and passes no parent, so the inflated root is detached.
   */
  @NonNull
  public static ActivitySimulatorGameStateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the caller must place the returned root, for
    // example through setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivitySimulatorGameStateDetailBinding>inflateInternal(inflater, R.layout.activity_simulator_game_state_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent during inflation, and parent also
    // supplies the layout params.
    return ViewDataBinding.<ActivitySimulatorGameStateDetailBinding>inflateInternal(inflater, R.layout.activity_simulator_game_state_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySimulatorGameStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorGameStateDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree instead of inflating one. The view is expected to be the root
    // inflated from the game-state detail layout, because the result is cast to this type.
    return (ActivitySimulatorGameStateDetailBinding)bind(component, view, R.layout.activity_simulator_game_state_detail);
  }

  public static ActivitySimulatorGameStateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
