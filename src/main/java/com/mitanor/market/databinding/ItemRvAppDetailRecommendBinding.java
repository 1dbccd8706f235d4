/*
 * Abstract view binding for a recommended-app list item. It holds typed references to six views of
 * the item_rv_app_detail_recommend layout and three bindable variables: a position, an AppJson
 * entry and a Marker. All static inflate and bind methods end in ViewDataBinding, which builds the
 * concrete subclass for this layout. Callers then assign the variables through the abstract
 * setters, and the subclass decides which of them trigger a redraw.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public abstract class ItemRvAppDetailRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gameCover;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameRemark;

  @NonNull
  public final CardView recommendLayout;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvTag;

  /**
   * Bindable fields are written only by the subclass setters, and the getters below return them as
   * they stand, so each stays null until its setter runs.
   */
  @Bindable
  public Integer itemPosition;

  @Bindable
  public AppJson itemData;

  @Bindable
  public Marker itemPresenter;

  /**
   * Receives the views the subclass has already located, in the order of this parameter list, and
   * keeps them for the lifetime of the binding.
   */
  public ItemRvAppDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gameCover, TextView gameName, TextView gameRemark, CardView recommendLayout,
      TextView tvGameTitle, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCover = gameCover;
    this.gameName = gameName;
    this.gameRemark = gameRemark;
    this.recommendLayout = recommendLayout;
    this.tvGameTitle = tvGameTitle;
    this.tvTag = tvTag;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public Integer getItemPosition() {
    return this.itemPosition;
  }

  @Nullable
  public AppJson getItemData() {
    return this.itemData;
  }

  @Nullable
  public Marker getItemPresenter() {
    return this.itemPresenter;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @NonNull
  public static ItemRvAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated item is returned detached from any
    // view hierarchy.
    return ViewDataBinding.<ItemRvAppDetailRecommendBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_recommend, null, false, component);
  }

  @NonNull
  public static ItemRvAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAppDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppDetailRecommendBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_recommend, root, attachToRoot, component);
  }

  public static ItemRvAppDetailRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppDetailRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already-inflated view of this layout; the cast holds because the
    // layout id selects this binding class.
    return (ItemRvAppDetailRecommendBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_app_detail_recommend);
  }
}
