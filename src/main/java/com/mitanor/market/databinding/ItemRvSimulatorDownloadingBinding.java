/*
 * Declares the binding type for the in-progress download list item layout. It exposes nine views
 * as final fields and one bindable position. setPosition is abstract and left to the subclass. The
 * inflate and bind overloads all go through the library with the item_rv_simulator_downloading
 * layout id, using either the default component or a component the caller passes, and cast the
 * result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvSimulatorDownloadingBinding extends ViewDataBinding {
  /**
   * The views are set once in the constructor. Their field names differ from the view-id parameter
   * names they are taken from.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView gameModIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView progressDesc;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView handleText;

  @NonNull
  public final View bottomLine;

  /**
   * Read by getPosition and written only by the subclass setter or by direct access to this public
   * field.
   */
  @Bindable
  public Integer position;

  /**
   * The subclass must pass the nine views in this parameter order.
   */
  public ItemRvSimulatorDownloadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvGameMod, ProgressBar idPbProgress,
      ImageView idSivAppLogo, TextView idTvAppProgressDesc, TextView idTvAppSize, TextView idTvAppTitle,
      TextView idTvHandle, View idVLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameModIcon = idIvGameMod;
    this.progressBar = idPbProgress;
    this.appLogo = idSivAppLogo;
    this.progressDesc = idTvAppProgressDesc;
    this.appSize = idTvAppSize;
    this.appTitle = idTvAppTitle;
    this.handleText = idTvHandle;
    this.bottomLine = idVLineBottom;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static ItemRvSimulatorDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the root view comes back detached.
    return (ItemRvSimulatorDownloadingBinding)inflateInternal(inflater, R.layout.item_rv_simulator_downloading, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemRvSimulatorDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller supplies the parent used for layout parameters and whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object _bindingComponent) {
    return (ItemRvSimulatorDownloadingBinding)inflateInternal(inflater, R.layout.item_rv_simulator_downloading, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from item_rv_simulator_downloading, using the default component.
   */
  public static ItemRvSimulatorDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorDownloadingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemRvSimulatorDownloadingBinding)bind(bindingComponent, view, R.layout.item_rv_simulator_downloading);
  }
}
