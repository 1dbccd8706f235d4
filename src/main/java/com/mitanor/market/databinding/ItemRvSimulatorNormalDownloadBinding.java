/*
 * Holds the views of one simulator download list item, together with a bindable position and an
 * AppJsonSimulator. The abstract setters are filled in by a subclass, which writes the @Bindable
 * fields that the getters return and schedules rebinding. The static inflate overloads, without a
 * component, pass DataBindingUtil's default component. They end in the four- or two-argument form,
 * which calls inflateInternal with the item_rv_simulator_normal_download layout. bind wraps a view
 * that is already inflated from that same layout.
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
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemRvSimulatorNormalDownloadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * This is a nested binding for the included label layout rather than a View, so its own bindings
   * run through it.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vSelected;

  /**
   * Written by the subclass's setItemPosition; getItemPosition returns it.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * Written by the subclass's setItemData, which also marks the views for rebinding.
   */
  @Bindable
  public AppJsonSimulator mItemData;

  /**
   * The subclass supplies each view already cast from its bindings array, plus the number of
   * observed local fields.
   */
  public ItemRvSimulatorNormalDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelected, ConstraintLayout clRoot, DownloadProgressButton dpbGame,
      TextView tvGameTitle, LayoutGameLabelBinding includeGameLabel, ImageView ivGameMod,
      Space sTitleEnd, ImageView ivAppLogo, TextView tvAppName, TextView tvAppSize, View vLineBottom,
      View vSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.tvGameTitle = tvGameTitle;
    this.includeGameLabel = includeGameLabel;
    this.ivGameMod = ivGameMod;
    this.sTitleEnd = sTitleEnd;
    this.ivAppLogo = ivAppLogo;
    this.tvAppName = tvAppName;
    this.tvAppSize = tvAppSize;
    this.vLineBottom = vLineBottom;
    this.vSelected = vSelected;
  }

  /**
   * Abstract so the subclass can decide whether setting the value triggers a rebind.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable AppJsonSimulator itemData);

  @Nullable
  public AppJsonSimulator getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvSimulatorNormalDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSimulatorNormalDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads delegate here; attachToRoot and root follow the usual
   * LayoutInflater meaning.
   */
  @NonNull
  @Deprecated
  public static ItemRvSimulatorNormalDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorNormalDownloadBinding>inflateInternal(inflater, R.layout.item_rv_simulator_normal_download, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorNormalDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemRvSimulatorNormalDownloadBinding>inflateInternal(inflater, R.layout.item_rv_simulator_normal_download, null, false, component);
  }

  /**
   * Binds an existing view, using the default component.
   */
  public static ItemRvSimulatorNormalDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorNormalDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding created matches item_rv_simulator_normal_download.
    return (ItemRvSimulatorNormalDownloadBinding)bind(component, view, R.layout.item_rv_simulator_normal_download);
  }
}
