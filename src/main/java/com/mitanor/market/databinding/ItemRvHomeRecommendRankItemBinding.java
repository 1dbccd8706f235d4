/*
 * Declares the views for one entry of the ranking list (an image, a name, a level label and a
 * follow text inside a root container) and two bindable variables, a RecommendRank and a position.
 * It also provides static factories that inflate or bind item_rv_home_recommend_rank_item.
 * Factories without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which call the library's inflateInternal or bind with this layout id. The
 * setters are abstract, so a concrete subclass decides whether setting a variable updates the
 * views.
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
import com.mitanor.market.repository.entry.RecommendRank;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvHomeRecommendRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final MediumBoldTextView userLevel;

  @Bindable
  public Integer mItemPosition;

  /**
   * Backing field for getRecommendRank; it is assigned only through the subclass's setter.
   */
  @Bindable
  public RecommendRank mRecommendRank;

  /**
   * _localFieldCount tells the library how many observable fields the subclass registers, and the
   * views arrive already cast from the mapped bindings array.
   */
  public ItemRvHomeRecommendRankItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ShapeableImageView ivImg, TextView tvFollow,
      TextView tvUserName, MediumBoldTextView userLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivImg = ivImg;
    this.tvFollow = tvFollow;
    this.tvUserName = tvUserName;
    this.userLevel = userLevel;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setRecommendRank(@Nullable RecommendRank recommendRank);

  @Nullable
  public RecommendRank getRecommendRank() {
    return mRecommendRank;
  }

  /**
   * Uses the default component. When attachToRoot is true, the entry view is added to root right
   * away.
   */
  @NonNull
  public static ItemRvHomeRecommendRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeRecommendRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here selects which concrete binding class the library creates for this entry.
    return ViewDataBinding.<ItemRvHomeRecommendRankItemBinding>inflateInternal(inflater, R.layout.item_rv_home_recommend_rank_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, going through the default component.
   */
  @NonNull
  public static ItemRvHomeRecommendRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeRecommendRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeRecommendRankItemBinding>inflateInternal(inflater, R.layout.item_rv_home_recommend_rank_item, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one; the view is expected to be the root of
   * item_rv_home_recommend_rank_item.
   */
  public static ItemRvHomeRecommendRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeRecommendRankItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvHomeRecommendRankItemBinding)bind(component, view, R.layout.item_rv_home_recommend_rank_item);
  }
}
