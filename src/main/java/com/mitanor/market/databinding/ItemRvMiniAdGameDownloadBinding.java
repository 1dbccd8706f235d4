/*
 * Declares the typed view holder for the item_rv_mini_ad_game_download row. It exposes the row's
 * nine inflated views as final fields and four bindable variables (item data, adapter, presenter,
 * position), and leaves their setters to the subclass. Callers get an instance through inflate or
 * bind, which pass this layout id to ViewDataBinding and cast the result. The subclass then turns
 * the item data into view contents, and the getters return whatever the last setter stored.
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

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.viewmodel.rv.item.ItemAdMiniGameDownload;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvMiniAdGameDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final TextView evaluateNum;

  @NonNull
  public final MaterialTextView gameName;

  @NonNull
  public final TextView gameSize;

  /**
   * Bindable variable the subclass reads when refreshing views; it is set through setItemData,
   * which also schedules a rebind, whereas assigning the field directly schedules nothing.
   */
  @Bindable
  public ItemAdMiniGameDownload itemData;

  @Bindable
  public BaseRecylerViewBindingAdapter adapter;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space topSpace;

  @Bindable
  public Marker presenter;

  @Bindable
  public Integer position;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView remark;

  /**
   * Stores the views found by the subclass's lookup in the final fields; views are matched by
   * argument position, not by id, so this order must match the subclass's call.
   */
  public ItemRvMiniAdGameDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      TextView idMtvEvaluateNum, MaterialTextView idMtvGameName, TextView idMtvGameSize,
      Space idSBottom, Space idSTop, ImageView idSivGameIcon, TextView idTvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbGame;
    this.evaluateNum = idMtvEvaluateNum;
    this.gameName = idMtvGameName;
    this.gameSize = idMtvGameSize;
    this.bottomSpace = idSBottom;
    this.topSpace = idSTop;
    this.gameIcon = idSivGameIcon;
    this.remark = idTvRemark;
  }

  /**
   * Abstract so the concrete class decides whether a new value marks views dirty and schedules a
   * rebind.
   */
  public abstract void setItemData(@Nullable ItemAdMiniGameDownload itemData);

  @Nullable
  public ItemAdMiniGameDownload getItemData() {
    return this.itemData;
  }

  public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);

  @Nullable
  public BaseRecylerViewBindingAdapter getAdapter() {
    return this.adapter;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return this.presenter;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return this.position;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * and the row is not added to it, the usual case for list items.
   */
  @NonNull
  public static ItemRvMiniAdGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMiniAdGameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the row's XML layout params are not resolved against any
   * container.
   */
  @Deprecated
  @NonNull
  public static ItemRvMiniAdGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvMiniAdGameDownloadBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_mini_ad_game_download, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMiniAdGameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMiniAdGameDownloadBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_mini_ad_game_download, root, attachToRoot, component);
  }

  /**
   * Expects a view already inflated from item_rv_mini_ad_game_download and uses the default
   * binding component.
   */
  public static ItemRvMiniAdGameDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMiniAdGameDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvMiniAdGameDownloadBinding)bind(component, view, R.layout.item_rv_mini_ad_game_download);
  }
}
