/*
 * Exposes typed handles to every view of the item_rv_simulator_group_download layout, the two
 * bindable variables itemPosition and itemData, and static factories that inflate that layout or
 * attach to a view already inflated from it. Callers get an instance through inflate or bind, and
 * the concrete subclass fills the final view fields in the constructor. Setting itemData then
 * decides what the views show. The included game label layout is exposed as its own
 * LayoutGameLabelBinding rather than as a plain view.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;

public abstract class ItemRvSimulatorGroupDownloadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final ImageView sivAppLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final View vLineBottom;

  /**
   * Holds the value last passed to setItemPosition, and getItemPosition returns it unchanged.
   */
  @Bindable
  public Integer itemPosition;

  @Bindable
  public AppJsonSimulatorWithGroup itemData;

  /**
   * The concrete subclass calls this with views it has already located in the inflated hierarchy,
   * and each view argument is kept as-is in its final field. _localFieldCount tells the base class
   * how many observable slots to track.
   */
  public ItemRvSimulatorGroupDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbSelected, ConstraintLayout clRoot,
      DownloadProgressButton dpbGame, TextView gameTitle, LayoutGameLabelBinding includeGameLabel,
      ImageView ivGameMod, Space sTitleEnd, ImageView sivAppLogo, TextView tvAppName,
      TextView tvAppSize, View vLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.gameTitle = gameTitle;
    this.includeGameLabel = includeGameLabel;
    this.ivGameMod = ivGameMod;
    this.sTitleEnd = sTitleEnd;
    this.sivAppLogo = sivAppLogo;
    this.tvAppName = tvAppName;
    this.tvAppSize = tvAppSize;
    this.vLineBottom = vLineBottom;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  public abstract void setItemData(@Nullable AppJsonSimulatorWithGroup itemData);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  @Nullable
  public AppJsonSimulatorWithGroup getItemData() {
    return itemData;
  }

  /**
   * Passes no parent ViewGroup, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ItemRvSimulatorGroupDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both non-deprecated inflate overloads forward DataBindingUtil's default component to the
   * deprecated overloads, and only those deprecated overloads name the layout resource.
   */
  @NonNull
  public static ItemRvSimulatorGroupDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorGroupDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGroupDownloadBinding>inflateInternal(inflater, R.layout.item_rv_simulator_group_download, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorGroupDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorGroupDownloadBinding>inflateInternal(inflater, R.layout.item_rv_simulator_group_download, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component. The cast
   * at the end assumes the view really is that layout's root.
   */
  public static ItemRvSimulatorGroupDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorGroupDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorGroupDownloadBinding)bind(component, view, R.layout.item_rv_simulator_group_download);
  }
}
