/*
 * Declares the typed view holder for the item_rv_simulator_core_download row. The constructor
 * receives six row views that have already been looked up and keeps them in final fields. Two
 * bindable variables, position and coreBean, hold the row's data. Callers get an instance from
 * inflate, which creates the row views from the layout, or from bind, which attaches to a view
 * that already uses that layout. Both paths end in a ViewDataBinding helper that supplies the
 * concrete subclass, and the abstract setters are where that subclass turns a new value into a
 * view refresh.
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
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemRvSimulatorCoreDownloadBinding extends ViewDataBinding {
  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coreLogo;

  @NonNull
  public final TextView coreName;

  @NonNull
  public final TextView coreVerGameNum;

  @NonNull
  public final View lineBottom;

  /**
   * Stored by setPosition and returned unchanged by getPosition; it is null until a value is set.
   */
  @Bindable
  public Integer position;

  @Bindable
  public AppJsonSimulator.SimulatorCoreBean coreBean;

  /**
   * The views arrive by parameter position in this order: root, button, logo, name, text, bottom
   * line. A subclass must pass them in exactly this order, because swapping two views of the same
   * type would still compile but fill the wrong field.
   */
  public ItemRvSimulatorCoreDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      ImageView idSivCoreLogo, TextView idTvCoreName, TextView idTvCoreVerGameNum,
      View idVLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbGame;
    this.coreLogo = idSivCoreLogo;
    this.coreName = idTvCoreName;
    this.coreVerGameNum = idTvCoreVerGameNum;
    this.lineBottom = idVLineBottom;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setCoreBean(@Nullable AppJsonSimulator.SimulatorCoreBean coreBean);

  @Nullable
  public AppJsonSimulator.SimulatorCoreBean getCoreBean() {
    return coreBean;
  }

  /**
   * Delegates to the four-argument overload with the default binding component, so callers that
   * have a parent do not have to supply a component.
   */
  @NonNull
  public static ItemRvSimulatorCoreDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCoreDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorCoreDownloadBinding>inflateInternal(inflater, R.layout.item_rv_simulator_core_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorCoreDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCoreDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row view is created detached and the
    // caller adds it wherever it is needed.
    return ViewDataBinding.<ItemRvSimulatorCoreDownloadBinding>inflateInternal(inflater, R.layout.item_rv_simulator_core_download, null, false, component);
  }

  public static ItemRvSimulatorCoreDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorCoreDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_rv_simulator_core_download, so
    // that the binding found for it is of this type.
    return (ItemRvSimulatorCoreDownloadBinding)bind(component, view, R.layout.item_rv_simulator_core_download);
  }
}
