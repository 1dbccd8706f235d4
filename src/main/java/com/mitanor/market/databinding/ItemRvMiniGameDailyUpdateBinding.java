/*
 * Declares the binding for a layout whose only referenced view is a RecyclerView, with no bindable
 * variables. Callers get an instance from the static inflate or bind helpers, which name this
 * layout's resource so ViewDataBinding builds the concrete subclass, and then work with
 * recyclerView directly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemRvMiniGameDailyUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the RecyclerView already found in the inflated layout; the count of observable fields
   * goes to the base class.
   */
  public ItemRvMiniGameDailyUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Casts the base result for this layout id, so the view should be this layout's root.
   */
  @Deprecated
  public static ItemRvMiniGameDailyUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvMiniGameDailyUpdateBinding)bind(component, view, R.layout.item_rv_mini_game_daily_update);
  }

  /**
   * Uses the default component, null unless one was installed.
   */
  public static ItemRvMiniGameDailyUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root receives the new view only when attachToRoot is true; otherwise it just supplies layout
   * parameters.
   */
  @NonNull
  public static ItemRvMiniGameDailyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMiniGameDailyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no layout parameters are set yet.
   */
  @NonNull
  @Deprecated
  public static ItemRvMiniGameDailyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvMiniGameDailyUpdateBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_daily_update, null, false, component);
  }

  /**
   * All inflate overloads end here or in the parentless form above.
   */
  @NonNull
  @Deprecated
  public static ItemRvMiniGameDailyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMiniGameDailyUpdateBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_daily_update, root, attachToRoot, component);
  }
}
