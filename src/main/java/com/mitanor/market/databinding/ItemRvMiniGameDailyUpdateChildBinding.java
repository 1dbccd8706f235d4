/*
 * Declares the views and bindable variables for a list item with an icon, an app name, a content
 * container and a second text view, along with static helpers that inflate that layout or bind to
 * one already inflated. The helpers pass this layout's resource id to ViewDataBinding, which
 * supplies the concrete subclass. The getters return what that subclass's setters stored, and the
 * abstract setters let the subclass decide which changes lead to a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * All five view fields are final and set once in the constructor; subclasses implement both
 * setters.
 */
public abstract class ItemRvMiniGameDailyUpdateChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Found by id rather than by a binding tag; no binding writes to it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * Also found by id; nothing in the bindings sets its text.
   */
  @NonNull
  public final TextView tvToPlay;

  /**
   * Written only through setPosition and returned unchanged by getPosition.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The subclass reads its icon and name into sivGameIcon and tvAppName.
   */
  @Bindable
  public MiniGameAppInfo mAppInfo;

  /**
   * The five views are already located in the inflated layout when they reach here.
   */
  public ItemRvMiniGameDailyUpdateChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, LinearLayout llContent,
      ShapeableImageView sivGameIcon, TextView tvAppName, TextView tvToPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.llContent = llContent;
    this.sivGameIcon = sivGameIcon;
    this.tvAppName = tvAppName;
    this.tvToPlay = tvToPlay;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setAppInfo(@Nullable MiniGameAppInfo appInfo);

  @Nullable
  public MiniGameAppInfo getAppInfo() {
    return mAppInfo;
  }

  /**
   * The cast assumes the view is the root of this layout.
   */
  @Deprecated
  public static ItemRvMiniGameDailyUpdateChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvMiniGameDailyUpdateChildBinding)bind(component, view, R.layout.item_rv_mini_game_daily_update_child);
  }

  /**
   * Falls back to the default component, which is null unless one was installed.
   */
  public static ItemRvMiniGameDailyUpdateChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the item to root; false uses root only for layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemRvMiniGameDailyUpdateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMiniGameDailyUpdateChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_daily_update_child, root, attachToRoot, component);
  }

  /**
   * No parent, so layout parameters come later, when the view is added.
   */
  @NonNull
  @Deprecated
  public static ItemRvMiniGameDailyUpdateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvMiniGameDailyUpdateChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_daily_update_child, null, false, component);
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static ItemRvMiniGameDailyUpdateChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMiniGameDailyUpdateChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
