/*
 * Typed holder for the item_rv_week_game_style layout. It exposes the layout's icon view and one
 * bindable WeekGameInfo variable, plus static factories that inflate the layout or bind an
 * existing view of it. Overloads without a component pass DataBindingUtil's default component to
 * the component-taking ones. The getter here reads the stored variable, while the concrete
 * subclass implements the setter, records the change and schedules a rebind.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * item_rv_week_game_style
 */
public abstract class ItemRvWeekGameStyleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView icon;
  /**
   * Written by the subclass's setter and read both by getGameInfo and by the subclass when it
   * reloads the icon; null is allowed.
   */
  @Bindable
  public WeekGameInfo mGameInfo;

  public ItemRvWeekGameStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public static ItemRvWeekGameStyleBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWeekGameStyleBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (ItemRvWeekGameStyleBinding)bind(component, view, R.layout.item_rv_week_game_style);
  }

  @NonNull
  public static ItemRvWeekGameStyleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWeekGameStyleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<ItemRvWeekGameStyleBinding>inflateInternal(inflater, R.layout.item_rv_week_game_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvWeekGameStyleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<ItemRvWeekGameStyleBinding>inflateInternal(inflater, R.layout.item_rv_week_game_style, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvWeekGameStyleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public WeekGameInfo getGameInfo() {
    return mGameInfo;
  }

  /**
   * The implementation below stores the value, sets dirty bit 0x1, notifies id 95 and requests a
   * rebind, so the icon updates on the next bind pass.
   */
  public abstract void setGameInfo(@Nullable WeekGameInfo gameInfo);
}
