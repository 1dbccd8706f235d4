/*
 * Gives typed access to the game ranking row layout, item_rv_search_game_ranking. It holds six
 * views as final fields and four bindable variables, whose setters a concrete subclass implements.
 * Instances come from the static inflate or bind methods, each of which ends in ViewDataBinding's
 * inflateInternal or bind with this layout's resource id. Callers then push an AppJson item,
 * adapter, presenter and position through the setters, and the getters return what was last
 * stored.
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

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvSearchGameRankingBinding extends ViewDataBinding {
  /**
   * Presenter, position, item and adapter are the four variables; each field starts null, and its
   * getter returns it unchanged.
   */
  @Bindable
  public Marker mPresenter;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public AppJson mItemData;

  @Bindable
  public BaseRecylerViewBindingAdapter mAdapter;

  @NonNull
  public final ConstraintLayout idClRoot;

  @NonNull
  public final ImageView idIvGameMod;

  @NonNull
  public final MaterialTextView idMtvGameName;

  @NonNull
  public final MaterialTextView idMtvGameTitle;

  @NonNull
  public final ShapeableImageView idSivGameIcon;

  @NonNull
  public final TextView idTvRemark;

  /**
   * The views arrive already looked up, so all six fields stay fixed for the life of the binding,
   * and _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ItemRvSearchGameRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvGameMod,
      MaterialTextView idMtvGameName, MaterialTextView idMtvGameTitle, ShapeableImageView idSivGameIcon,
      TextView idTvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClRoot = idClRoot;
    this.idIvGameMod = idIvGameMod;
    this.idMtvGameName = idMtvGameName;
    this.idMtvGameTitle = idMtvGameTitle;
    this.idSivGameIcon = idSivGameIcon;
    this.idTvRemark = idTvRemark;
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
   * Takes the AppJson row model; how its values reach the views is left to the subclass.
   */
  public abstract void setItemData(@Nullable AppJson ItemData);

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Variant with an explicit component; attachToRoot decides whether the row joins root or root
   * only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvSearchGameRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchGameRankingBinding>inflateInternal(inflater, R.layout.item_rv_search_game_ranking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row stays unattached and its root layout parameters are not
   * resolved against a container.
   */
  @Deprecated
  @NonNull
  public static ItemRvSearchGameRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchGameRankingBinding>inflateInternal(inflater, R.layout.item_rv_search_game_ranking, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating one; the cast in the
   * two-argument form assumes that layout.
   */
  public static ItemRvSearchGameRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSearchGameRankingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSearchGameRankingBinding)bind(component, view, R.layout.item_rv_search_game_ranking);
  }

  /**
   * Uses DataBindingUtil's default component, as the other non-deprecated overloads do.
   */
  @NonNull
  public static ItemRvSearchGameRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSearchGameRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
