/*
 * Exposes the views and the two bindable inputs of the item_rv_mini_game_title layout, a header
 * row with a bold title, a subtitle, and a "more" icon and text. inflate, inflateSimple and bind
 * pass DataBindingUtil's default component to a component-taking variant. That variant calls the
 * ViewDataBinding base helper with this layout id and casts the result to this type. position and
 * itemData are set through abstract setters, and their getters return the stored fields as they
 * are.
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
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameTitleDef;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMiniGameTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView subtitleText;

  /**
   * MediumBoldTextView comes from the picture library's widget package and is held here like any
   * other TextView reference.
   */
  @NonNull
  public final MediumBoldTextView titleText;

  @Bindable
  public Integer position;

  @Bindable
  public ItemRvMiniGameTitleDef itemData;

  /**
   * The views arrive in the order the subclass casts them from its bindings array, and the final
   * fields keep them for the life of the binding.
   */
  public ItemRvMiniGameTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvMore, TextView idTvMore, TextView idTvSubTitle,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.moreIcon = idIvMore;
    this.moreText = idTvMore;
    this.subtitleText = idTvSubTitle;
    this.titleText = idTvTitle;
  }

  @Deprecated
  public static ItemRvMiniGameTitleBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated, looked up by this layout id.
    return (ItemRvMiniGameTitleBinding)bind(component, view, R.layout.item_rv_mini_game_title);
  }

  public static ItemRvMiniGameTitleBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMiniGameTitleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMiniGameTitleBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMiniGameTitleBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned view unattached.
    return (ItemRvMiniGameTitleBinding)inflateInternal(inflater, R.layout.item_rv_mini_game_title, null, false, component);
  }

  @NonNull
  public static ItemRvMiniGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMiniGameTitleBinding inflateSimple(
      @NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Left abstract so the subclass decides whether setting a position schedules a rebind.
   */
  public abstract void setPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getPosition() {
    return this.position;
  }

  /**
   * Left abstract so the subclass can mark the new value dirty before a rebind.
   */
  public abstract void setItemData(@Nullable ItemRvMiniGameTitleDef ItemData);

  @Nullable
  public ItemRvMiniGameTitleDef getItemData() {
    return this.itemData;
  }
}
