/*
 * Gives typed access to the ad-game ranking row layout, item_rv_search_ad_game_ranking. It holds
 * four views as final fields and four bindable variables, whose setters a concrete subclass
 * implements. Callers get an instance from the static inflate or bind methods, each of which ends
 * in ViewDataBinding's inflateInternal or bind with this layout's resource id. They then push data
 * through the setters, and the getters return whatever the most recent setter stored.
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

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvSearchAdGameRankingBinding extends ViewDataBinding {
  /**
   * Row model that the subclass reads when it binds the views; it may be null.
   */
  @Bindable
  public AdGameInfo mItemData;

  @Bindable
  public BaseRecylerViewBindingAdapter mAdapter;

  @Bindable
  public Marker mPresenter;

  @Bindable
  public Integer mItemPosition;

  @NonNull
  public final ConstraintLayout idClRoot;

  @NonNull
  public final MaterialTextView idMtvGameName;

  @NonNull
  public final ShapeableImageView idSivGameIcon;

  @NonNull
  public final TextView idTvRemark;

  /**
   * The views arrive already looked up, so these fields stay fixed for the life of the binding,
   * and _localFieldCount is handed unchanged to ViewDataBinding.
   */
  public ItemRvSearchAdGameRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, MaterialTextView idMtvGameName, ShapeableImageView idSivGameIcon,
      TextView idTvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClRoot = idClRoot;
    this.idMtvGameName = idMtvGameName;
    this.idSivGameIcon = idSivGameIcon;
    this.idTvRemark = idTvRemark;
  }

  public abstract void setItemData(@Nullable AdGameInfo ItemData);

  @Nullable
  public AdGameInfo getItemData() {
    return mItemData;
  }

  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPresenter(@Nullable Marker ItemPresenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Variant with an explicit component; if attachToRoot is true the inflated row is added to root,
   * otherwise root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvSearchAdGameRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchAdGameRankingBinding>inflateInternal(inflater, R.layout.item_rv_search_ad_game_ranking, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the row is not attached and its root layout parameters are not
   * resolved against any container.
   */
  @Deprecated
  @NonNull
  public static ItemRvSearchAdGameRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchAdGameRankingBinding>inflateInternal(inflater, R.layout.item_rv_search_ad_game_ranking, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast in the
   * two-argument form assumes that layout.
   */
  public static ItemRvSearchAdGameRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSearchAdGameRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSearchAdGameRankingBinding)bind(component, view, R.layout.item_rv_search_ad_game_ranking);
  }

  /**
   * Supplies DataBindingUtil's default component, as every non-deprecated overload here does.
   */
  @NonNull
  public static ItemRvSearchAdGameRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSearchAdGameRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
