/*
 * Declares the binding for the recommendation child row: four public view handles, including the
 * root ConstraintLayout, two bindable variables with getters, abstract setters for a subclass, and
 * static factories. The constructor stores the views the subclass passes in, in parameter order.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_rv_simulator_game_recommend_child, and every bind overload ends in
 * ViewDataBinding.bind with that same layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemRvSimulatorGameRecommendChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both bindable fields are written only by the subclass's setters; the getters here return
   * whatever was last stored, or null if nothing was.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public AppJsonSimulator mSimulator;

  /**
   * The four views are stored in parameter order, so a subclass must pass them in exactly this
   * sequence for each field to hold the right view.
   */
  public ItemRvSimulatorGameRecommendChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvLogo, TextView idTvPosition,
      TextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivLogo = idIvLogo;
    this.tvPosition = idTvPosition;
    this.tvTitle = idTvTitle;
  }

  /**
   * Abstract so the subclass decides whether a new position marks a dirty bit and schedules a
   * rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Abstract like setPosition; the implementing subclass controls how a new simulator reaches the
   * views.
   */
  public abstract void setSimulator(@Nullable AppJsonSimulator simulator);

  @Nullable
  public AppJsonSimulator getSimulator() {
    return mSimulator;
  }

  @NonNull
  public static ItemRvSimulatorGameRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot chooses whether the row is added to root or only
    // measured against its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGameRecommendChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_recommend_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorGameRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorGameRecommendChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view, so the caller must add it to a container
    // itself.
    return ViewDataBinding.<ItemRvSimulatorGameRecommendChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_game_recommend_child, null, false, component);
  }

  public static ItemRvSimulatorGameRecommendChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorGameRecommendChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast; view must be the root
    // of this same layout.
    return (ItemRvSimulatorGameRecommendChildBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_simulator_game_recommend_child);
  }
}
