/*
 * Holds the views of a completed-download row: the root layout, a DownloadProgressButton, an
 * included game-label binding, the app logo image, size and title labels and a bottom line. It
 * also holds a bindable item position whose setter a subclass supplies. All the static bind and
 * inflate overloads reach ViewDataBinding's bind or inflateInternal with the
 * item_rv_simulator_download_completed layout. They use DataBindingUtil's default component when
 * none is given.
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

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;

public abstract class ItemRvSimulatorDownloadCompletedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * This is a child binding for an included layout, not a View, and the label's views are reached
   * through it.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView sivAppLogo;

  @NonNull
  public final TextView tvAppSize;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final View vLineBottom;

  /**
   * Public; getItemPosition only returns it, and setItemPosition is left to a subclass.
   */
  @Bindable
  public Integer mItemPosition;

  public ItemRvSimulatorDownloadCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, DownloadProgressButton dpbGame,
      LayoutGameLabelBinding includeGameLabel, ImageView sivAppLogo, TextView tvAppSize,
      TextView tvAppTitle, View vLineBottom) {
    // _localFieldCount is how many observable local fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.includeGameLabel = includeGameLabel;
    this.sivAppLogo = sivAppLogo;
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
  public static ItemRvSimulatorDownloadCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout.
    return (ItemRvSimulatorDownloadCompletedBinding)bind(component, view, R.layout.item_rv_simulator_download_completed);
  }

  public static ItemRvSimulatorDownloadCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSimulatorDownloadCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorDownloadCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the row is returned detached and its root layout params
    // from XML are ignored.
    ItemRvSimulatorDownloadCompletedBinding obj = (ItemRvSimulatorDownloadCompletedBinding)inflateInternal(inflater, R.layout.item_rv_simulator_download_completed, null, false, component);
    return obj;
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorDownloadCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root with attachToRoot false gives the inflater the parent's layout params
    // without adding the row to it.
    ItemRvSimulatorDownloadCompletedBinding obj = (ItemRvSimulatorDownloadCompletedBinding)inflateInternal(inflater, R.layout.item_rv_simulator_download_completed, root, attachToRoot, component);
    return obj;
  }

  @NonNull
  public static ItemRvSimulatorDownloadCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
