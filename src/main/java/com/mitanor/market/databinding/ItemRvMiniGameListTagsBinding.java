/*
 * Holds typed references to the views of the item_rv_mini_game_list_tags layout, including a
 * nested binding for an included game label, together with two bindable variables: a nullable
 * position and a MiniGameAppInfo entry. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that one layout id, and the shorter overloads add
 * DataBindingUtil's default component. How new variable values reach the views is left to a
 * concrete subclass through the abstract setters, while the getters only return the last stored
 * field.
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
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMiniGameListTagsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutGameLabelBinding gameLabel;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final TextView appName;

  @NonNull
  public final MediumBoldTextView num;

  @NonNull
  public final TextView toPlay;

  @NonNull
  public final View lineBottom;

  /**
   * Boxed so that it can hold null; getItemPosition returns it unchanged.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public MiniGameAppInfo mItemData;

  /**
   * Stores each view reference exactly as passed, so a caller must supply them in this parameter
   * order; _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  public ItemRvMiniGameListTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LayoutGameLabelBinding gameLabel, ShapeableImageView appIcon,
      TextView appDesc, TextView appName, MediumBoldTextView num, TextView toPlay,
      View lineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.gameLabel = gameLabel;
    this.appIcon = appIcon;
    this.appDesc = appDesc;
    this.appName = appName;
    this.num = num;
    this.toPlay = toPlay;
    this.lineBottom = lineBottom;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable MiniGameAppInfo itemData);

  @Nullable
  public MiniGameAppInfo getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvMiniGameListTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMiniGameListTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new root is not added to root, which then only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRvMiniGameListTagsBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_list_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMiniGameListTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMiniGameListTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes get no container to turn them into
    // layout parameters until it is added somewhere.
    return ViewDataBinding.<ItemRvMiniGameListTagsBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_list_tags, null, false, component);
  }

  public static ItemRvMiniGameListTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMiniGameListTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast
    // assumes the view came from this layout.
    return (ItemRvMiniGameListTagsBinding)bind(component, view, R.layout.item_rv_mini_game_list_tags);
  }
}
