/*
 * Declares the binding for an item_rv_search_like row: it holds references to the icon, mod image,
 * name text and RelativeLayout root, three bindable values (position, AppJson item and presenter),
 * and factories that inflate or bind that layout. The setters are abstract and the getters return
 * the stored fields, so a value read back is whatever the subclass last stored. Each factory
 * passes R.layout.item_rv_search_like to ViewDataBinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvSearchLikeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView gameIconView;

  @NonNull
  public final ImageView gameModView;

  @NonNull
  public final TextView gameNameView;

  @NonNull
  public final RelativeLayout searchLikeLayoutView;

  @Bindable
  public Integer itemPosition;

  @Bindable
  public AppJson itemData;

  /**
   * The subclass stores this value as is, and its executeBindings never reads it.
   */
  @Bindable
  public Marker itemPresenter;

  /**
   * The parameter order differs from the slot order in the bindings array; the subclass casts each
   * slot to fit this order, with the root layout last.
   */
  public ItemRvSearchLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView gameIcon, ImageView gameMod, TextView gameName,
      RelativeLayout searchLikeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIconView = gameIcon;
    this.gameModView = gameMod;
    this.gameNameView = gameName;
    this.searchLikeLayoutView = searchLikeLayout;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public AppJson getItemData() {
    return itemData;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return itemPresenter;
  }

  @NonNull
  public static ItemRvSearchLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default data binding component, with root and attachToRoot meaning what they mean
    // for LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSearchLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSearchLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in inflateWithComponent with the same layout id.
    return ViewDataBinding.<ItemRvSearchLikeBinding>inflateInternal(inflater, R.layout.item_rv_search_like, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvSearchLikeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchLikeBinding>inflateInternal(inflater, R.layout.item_rv_search_like, null, false, component);
  }

  /**
   * Meant for a view already inflated from item_rv_search_like; bindView casts the result to this
   * type.
   */
  public static ItemRvSearchLikeBinding bindViewDefault(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSearchLikeBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemRvSearchLikeBinding)bind(component, view, R.layout.item_rv_search_like);
  }
}
