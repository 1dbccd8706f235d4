/*
 * Declares the view fields and the two bindable variables, item data and position, for the ranking
 * section layout, along with static factories that inflate or bind that layout. Every factory ends
 * in the library's inflateInternal or bind, called with the item_rv_home_recommend_rank layout id.
 * The concrete subclass then fills the final view fields through the constructor. The variable
 * setters are abstract, so whether setting a variable updates any view depends on that subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommendRank;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvHomeRecommendRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RadioButton rbRank01;

  @NonNull
  public final RadioButton rbRank02;

  @NonNull
  public final RadioButton rbRank03;

  @NonNull
  public final RadioGroup rgRank;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final MediumBoldTextView tvDesc;

  @NonNull
  public final TextView tvMore;

  /**
   * Backing field for getItemData; it is assigned by the subclass's setter.
   */
  @Bindable
  public ItemRecommendRank mItemData;

  @Bindable
  public Integer mItemPosition;

  /**
   * _localFieldCount is the number of observable fields the subclass will register, and the views
   * arrive already cast from the mapped bindings array.
   */
  public ItemRvHomeRecommendRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RadioButton rbRank01, RadioButton rbRank02, RadioButton rbRank03,
      RadioGroup rgRank, RecyclerView rvRank, MediumBoldTextView tvDesc, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rbRank01 = rbRank01;
    this.rbRank02 = rbRank02;
    this.rbRank03 = rbRank03;
    this.rgRank = rgRank;
    this.rvRank = rvRank;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
  }

  public abstract void setItemData(@Nullable ItemRecommendRank itemData);

  @Nullable
  public ItemRecommendRank getItemData() {
    return mItemData;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the new tree is added to
   * root.
   */
  @NonNull
  public static ItemRvHomeRecommendRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeRecommendRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding class the library creates.
    return ViewDataBinding.<ItemRvHomeRecommendRankBinding>inflateInternal(inflater, R.layout.item_rv_home_recommend_rank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, going through the default component.
   */
  @NonNull
  public static ItemRvHomeRecommendRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeRecommendRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeRecommendRankBinding>inflateInternal(inflater, R.layout.item_rv_home_recommend_rank, null, false, component);
  }

  /**
   * Binds a view that has already been inflated instead of inflating a new one; the view is
   * expected to be the root of item_rv_home_recommend_rank.
   */
  public static ItemRvHomeRecommendRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeRecommendRankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvHomeRecommendRankBinding)bind(component, view, R.layout.item_rv_home_recommend_rank);
  }
}
