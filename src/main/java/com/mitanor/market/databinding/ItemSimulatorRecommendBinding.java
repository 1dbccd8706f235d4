/*
 * Declares the binding for the item_simulator_recommend layout. It holds two views, a title and a
 * RecyclerView, plus three bindable variables for the item, its position and a Marker presenter.
 * The getters return the stored fields directly, while the setters are abstract, so the concrete
 * subclass decides what storing a value triggers. Static bind and inflate overloads call
 * ViewDataBinding with this layout id, and use the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemSimulatorRecommend;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemSimulatorRecommendBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and read back by getItem. It is null until set.
   */
  @Bindable
  public ItemSimulatorRecommend mItem;

  /**
   * Boxed, so null can stand for a position that was never set.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public Marker mPresenter;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Both views are assigned once here, and the three bindable fields start out null.
   */
  public ItemSimulatorRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRvContent, MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = idRvContent;
    this.tvTitle = idTvTitle;
  }

  @Deprecated
  public static ItemSimulatorRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an item_simulator_recommend layout.
    return (ItemSimulatorRecommendBinding)bind(component, view, R.layout.item_simulator_recommend);
  }

  public static ItemSimulatorRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimulatorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads share this layout id. A null root with attachToRoot false returns
    // an unattached view.
    return (ItemSimulatorRecommendBinding)inflateInternal(inflater, R.layout.item_simulator_recommend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSimulatorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSimulatorRecommendBinding)inflateInternal(inflater, R.layout.item_simulator_recommend, null, false, component);
  }

  @Nullable
  public ItemSimulatorRecommend getItem() {
    return mItem;
  }

  /**
   * Abstract, so the concrete binding chooses whether a new item marks flags or schedules a
   * rebind.
   */
  public abstract void setItem(@Nullable ItemSimulatorRecommend item);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable Marker presenter);
}
