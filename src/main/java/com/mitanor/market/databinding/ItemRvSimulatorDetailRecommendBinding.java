/*
 * Holds the three views of a recommendation row: a root constraint layout, a ShapeableImageView
 * for the game icon and a name label. It also declares two bindable values, an item position and
 * an AppJsonSimulator. Both setters are abstract, so whether a value reaches the views is up to
 * the subclass. All the static bind and inflate overloads call ViewDataBinding's bind or
 * inflateInternal with the item_rv_simulator_detail_recommend layout, supplying DataBindingUtil's
 * default component when the caller gives none.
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
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvSimulatorDetailRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * This and mAppJsonSimulator are public fields written directly by the subclass setters; the
   * getters only return them.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public AppJsonSimulator mAppJsonSimulator;

  public ItemRvSimulatorDetailRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ShapeableImageView sivGameIcon,
      TextView tvAppName) {
    // _localFieldCount is the number of observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.sivGameIcon = sivGameIcon;
    this.tvAppName = tvAppName;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setAppJsonSimulator(@Nullable AppJsonSimulator appJsonSimulator);

  @Nullable
  public AppJsonSimulator getAppJsonSimulator() {
    return mAppJsonSimulator;
  }

  @Deprecated
  public static ItemRvSimulatorDetailRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ItemRvSimulatorDetailRecommendBinding)bind(component, view, R.layout.item_rv_simulator_detail_recommend);
  }

  public static ItemRvSimulatorDetailRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorDetailRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root, and a non-null root also
    // supplies the layout params.
    ItemRvSimulatorDetailRecommendBinding obj = (ItemRvSimulatorDetailRecommendBinding)inflateInternal(inflater, R.layout.item_rv_simulator_detail_recommend, root, attachToRoot, component);
    return obj;
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorDetailRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the row comes back detached and its root layout params
    // from XML are not applied.
    ItemRvSimulatorDetailRecommendBinding obj = (ItemRvSimulatorDetailRecommendBinding)inflateInternal(inflater, R.layout.item_rv_simulator_detail_recommend, null, false, component);
    return obj;
  }

  @NonNull
  public static ItemRvSimulatorDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSimulatorDetailRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
