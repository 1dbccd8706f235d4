/*
 * Holds the views of a local-download list row: a selection checkbox, two constraint containers, a
 * DownloadProgressButton, an included game-label binding, two images, three texts and a bottom
 * line. All the static bind and inflate methods end in ViewDataBinding's bind or inflateInternal
 * with the item_rv_simulator_core_local_download layout. When no component is given, they fill in
 * DataBindingUtil's default component. The item position is a bindable value whose setter is left
 * to the subclass, which decides whether setting it updates any view.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ItemRvSimulatorCoreLocalDownloadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelected;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTextContainer;

  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * This is a child binding for an included layout rather than a View, so the label's own views
   * and bindings are reached through it.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final ImageView sivAppLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final View vLineBottom;

  /**
   * Public and written directly by the subclass setter; getItemPosition only returns it.
   */
  @Bindable
  public Integer mItemPosition;

  public ItemRvSimulatorCoreLocalDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbSelected, ConstraintLayout clRoot,
      ConstraintLayout clTextContainer, DownloadProgressButton dpbGame,
      LayoutGameLabelBinding includeGameLabel, ImageView ivGameMod, ImageView sivAppLogo,
      TextView tvAppName, TextView tvAppSize, TextView tvAppTitle, View vLineBottom) {
    // _localFieldCount tells the base class how many observable local fields the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.clRoot = clRoot;
    this.clTextContainer = clTextContainer;
    this.dpbGame = dpbGame;
    this.includeGameLabel = includeGameLabel;
    this.ivGameMod = ivGameMod;
    this.sivAppLogo = sivAppLogo;
    this.tvAppName = tvAppName;
    this.tvAppSize = tvAppSize;
    this.tvAppTitle = tvAppTitle;
    this.vLineBottom = vLineBottom;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @Deprecated
  public static ItemRvSimulatorCoreLocalDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; a view from another layout yields
    // another binding type and the cast fails.
    return (ItemRvSimulatorCoreLocalDownloadBinding)bind(component, view, R.layout.item_rv_simulator_core_local_download);
  }

  public static ItemRvSimulatorCoreLocalDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSimulatorCoreLocalDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCoreLocalDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the row comes back detached, and LayoutInflater does not
    // apply the root's layout params from XML.
    ItemRvSimulatorCoreLocalDownloadBinding obj = (ItemRvSimulatorCoreLocalDownloadBinding)inflateInternal(inflater, R.layout.item_rv_simulator_core_local_download, null, false, component);
    return obj;
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCoreLocalDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root with attachToRoot false lets the inflater read layout params from the parent
    // without adding the row to it.
    ItemRvSimulatorCoreLocalDownloadBinding obj = (ItemRvSimulatorCoreLocalDownloadBinding)inflateInternal(inflater, R.layout.item_rv_simulator_core_local_download, root, attachToRoot, component);
    return obj;
  }

  @NonNull
  public static ItemRvSimulatorCoreLocalDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
