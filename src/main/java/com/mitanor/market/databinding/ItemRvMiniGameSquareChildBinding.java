/*
 * Exposes the views and the two bindable inputs of the item_rv_mini_game_square_child layout to
 * code that fills a list cell: a root ConstraintLayout, a shaped game icon, an app name text and a
 * play text. Callers get an instance through inflate, inflateSimple or bind. Each of these passes
 * DataBindingUtil's default component to a component-taking variant, which calls the
 * ViewDataBinding base helper with this layout id and casts the result back to this type. The
 * setters for position and appInfo are left to a subclass, while the getters read the fields
 * directly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemRvMiniGameSquareChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView playText;

  @Bindable
  public Integer position;

  @Bindable
  public MiniGameAppInfo appInfo;

  /**
   * The subclass passes the views in the order it pulls them out of its mapped bindings array, and
   * each view is kept in a final field so callers reach it without a lookup.
   */
  public ItemRvMiniGameSquareChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idSivGameIcon,
      TextView idTvAppName, TextView idTvToPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameIcon = idSivGameIcon;
    this.appNameText = idTvAppName;
    this.playText = idTvToPlay;
  }

  @Deprecated
  public static ItemRvMiniGameSquareChildBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding around a view that is already inflated, using this layout id.
    return (ItemRvMiniGameSquareChildBinding)bind(component, view, R.layout.item_rv_mini_game_square_child);
  }

  public static ItemRvMiniGameSquareChildBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMiniGameSquareChildBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMiniGameSquareChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_square_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMiniGameSquareChildBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view that is not attached to any parent.
    return (ItemRvMiniGameSquareChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_square_child, null, false, component);
  }

  @NonNull
  public static ItemRvMiniGameSquareChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMiniGameSquareChildBinding inflateSimple(
      @NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Left abstract so the concrete class decides whether storing a position marks anything for
   * rebinding.
   */
  public abstract void setPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getPosition() {
    return this.position;
  }

  public abstract void setAppInfo(@Nullable MiniGameAppInfo ItemData);

  @Nullable
  public MiniGameAppInfo getAppInfo() {
    return this.appInfo;
  }
}
