/*
 * Declares the typed view holder for the item_rv_welfare_online_game_rank row layout. It holds ten
 * final view references, one of which is the nested label binding, and three bindable variables:
 * position, item data and presenter. Callers get an instance only through the static bind or
 * inflate factories. Each factory funnels into ViewDataBinding's bind or inflateInternal with this
 * layout id and casts the result. The variable setters are abstract, so the concrete subclass
 * decides which of them mark views dirty and schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemRvWelfareOnlineGameRankBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * A binding for the included game-label layout, not a plain view; its pending work and lifecycle
   * are driven through this parent binding.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView ivGameMod;

  /**
   * Spacer that bounds the title area; it is found by id and never receives data.
   */
  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * The concrete subclass fills this text with the formatted byte size of the item.
   */
  @NonNull
  public final TextView tvAppPlayedNum;

  @NonNull
  public final MediumBoldTextView tvAppScore;

  @NonNull
  public final TextView tvAppTitle;

  /**
   * These fields are written only through the abstract setters, and the getters below read them
   * directly, so each getter returns null until its value has been set.
   */
  @Bindable
  public Integer position;

  @Bindable
  public AppJson itemData;

  @Bindable
  public Marker presenter;

  /**
   * Receives views already resolved from the inflated layout; _localFieldCount tells the base
   * class how many observed slots to reserve, which the subclass uses for the included binding.
   */
  public ItemRvWelfareOnlineGameRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, DownloadProgressButton dpbGame,
      LayoutGameLabelBinding includeGameLabel, ImageView ivGameMod, Space sTitleEnd,
      ShapeableImageView sivAppIcon, TextView tvAppName, TextView tvAppPlayedNum,
      MediumBoldTextView tvAppScore, TextView tvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.includeGameLabel = includeGameLabel;
    this.ivGameMod = ivGameMod;
    this.sTitleEnd = sTitleEnd;
    this.sivAppIcon = sivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppPlayedNum = tvAppPlayedNum;
    this.tvAppScore = tvAppScore;
    this.tvAppTitle = tvAppTitle;
  }

  /**
   * Deprecated form with an explicit binding component; the cast holds only if the view was
   * inflated from this same layout.
   */
  @Deprecated
  public static ItemRvWelfareOnlineGameRankBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvWelfareOnlineGameRankBinding)bind(component, view, R.layout.item_rv_welfare_online_game_rank);
  }

  /**
   * Supplies the default component and delegates to the two-argument bind.
   */
  public static ItemRvWelfareOnlineGameRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Typical adapter entry point: with attachToRoot false the parent is used only to generate
   * layout params for the row root.
   */
  @NonNull
  public static ItemRvWelfareOnlineGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here, so the layout id passed to inflateInternal decides which
   * binding class is created.
   */
  @Deprecated
  @NonNull
  public static ItemRvWelfareOnlineGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvWelfareOnlineGameRankBinding)inflateInternal(inflater, R.layout.item_rv_welfare_online_game_rank, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the row root gets no parent layout params.
   */
  @NonNull
  public static ItemRvWelfareOnlineGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareOnlineGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvWelfareOnlineGameRankBinding)inflateInternal(inflater, R.layout.item_rv_welfare_online_game_rank, null, false, component);
  }

  /**
   * Abstract setters leave dirty tracking to the subclass, where only item data triggers a rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  public abstract void setItemData(@Nullable AppJson itemData);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @Nullable
  public AppJson getItemData() {
    return itemData;
  }

  @Nullable
  public Marker getPresenter() {
    return presenter;
  }

  public abstract void setPresenter(@Nullable Marker presenter);
}
