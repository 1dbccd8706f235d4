/*
 * Declares the view references and the two bindable variables for a list item that shows an app's
 * icon and name, along with static helpers that inflate that layout or attach to a view already
 * inflated from it. Every helper passes this layout's resource id to ViewDataBinding, which
 * returns the concrete subclass. The getters read back what that subclass's setters store, and the
 * setters stay abstract so the subclass decides whether a change schedules a rebind.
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

/**
 * The view fields are final and filled once by the constructor; subclasses must supply both
 * setters.
 */
public abstract class ItemRvMiniGameClassifyDataListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * Read by getPosition and written only through the abstract setPosition.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Source of the icon and name that the subclass copies into sivGameIcon and tvAppName.
   */
  @Bindable
  public MiniGameAppInfo mAppInfo;

  /**
   * The views arrive already resolved from the inflated layout; _localFieldCount tells the base
   * class how many observable fields to track, and the concrete subclass passes zero.
   */
  public ItemRvMiniGameClassifyDataListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ShapeableImageView sivGameIcon,
      TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.sivGameIcon = sivGameIcon;
    this.tvAppName = tvAppName;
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
   * Casts whatever the base bind returns for this layout id, so the view should be the root of
   * this item layout.
   */
  @Deprecated
  public static ItemRvMiniGameClassifyDataListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvMiniGameClassifyDataListChildBinding)bind(component, view, R.layout.item_rv_mini_game_classify_data_list_child);
  }

  /**
   * Uses the app-wide default component, which stays null unless one was installed through
   * DataBindingUtil.
   */
  public static ItemRvMiniGameClassifyDataListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated item is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemRvMiniGameClassifyDataListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMiniGameClassifyDataListChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_classify_data_list_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until something adds it.
   */
  @NonNull
  @Deprecated
  public static ItemRvMiniGameClassifyDataListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvMiniGameClassifyDataListChildBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_classify_data_list_child, null, false, component);
  }

  /**
   * Same as the four-argument form, using the default component.
   */
  @NonNull
  public static ItemRvMiniGameClassifyDataListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMiniGameClassifyDataListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
