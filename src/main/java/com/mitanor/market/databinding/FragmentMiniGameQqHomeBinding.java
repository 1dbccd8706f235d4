/*
 * Gives typed access to the views of the fragment_mini_game_qq_home layout: a RecyclerView, a
 * placeholder TextView, a RadioGroup, three RadioButtons and a FragmentContainerView. It also
 * holds a bindable MiniGameQQVM. Instances come from inflateView, which inflates that layout, or
 * from bindView, which wraps a view already inflated from it. Each overload falls back to the
 * default binding component when none is given. The view fields are fixed in the constructor. Only
 * vm changes later, through the subclass's setVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.minigame.MiniGameQQVM;

public abstract class FragmentMiniGameQqHomeBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbMaxDown;

  @NonNull
  public final RadioButton rbNewDown;

  @NonNull
  public final RadioGroup rgContent;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final TextView tvPlaceHolder;

  /**
   * Assigned through the subclass's setVm. No view expression in this layout reads it, so changing
   * it does not alter what is shown.
   */
  @Bindable
  public MiniGameQQVM vm;

  /**
   * The subclass passes the mapped views positionally. rbDef, rbMaxDown and rbNewDown share a
   * type, so reordering these parameters would bind the wrong buttons without a compile error.
   */
  public FragmentMiniGameQqHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvContent, RadioButton rbDef, RadioButton rbMaxDown,
      RadioButton rbNewDown, RadioGroup rgContent, RecyclerView rvClassify, TextView tvPlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContent = fcvContent;
    this.rbDef = rbDef;
    this.rbMaxDown = rbMaxDown;
    this.rbNewDown = rbNewDown;
    this.rgContent = rgContent;
    this.rvClassify = rvClassify;
    this.tvPlaceHolder = tvPlaceHolder;
  }

  public abstract void setVm(@Nullable MiniGameQQVM vm);

  @Nullable
  public MiniGameQQVM getVm() {
    return vm;
  }

  @NonNull
  public static FragmentMiniGameQqHomeBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no parent layout params.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMiniGameQqHomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to the given parent. With false, the parent is used only to
    // create layout params.
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMiniGameQqHomeBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Fixes the layout id, so every inflate path yields a binding for this layout only.
    return ViewDataBinding.<FragmentMiniGameQqHomeBinding>inflateInternal(inflater, R.layout.fragment_mini_game_qq_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMiniGameQqHomeBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMiniGameQqHomeBinding>inflateInternal(inflater, R.layout.fragment_mini_game_qq_home, null, false, component);
  }

  /**
   * The given view must have been inflated from fragment_mini_game_qq_home, because the result is
   * cast to this type.
   */
  public static FragmentMiniGameQqHomeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiniGameQqHomeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the lookup builds a binding for this layout; the cast depends on
    // that.
    return (FragmentMiniGameQqHomeBinding)bind(component, view, R.layout.fragment_mini_game_qq_home);
  }
}
