/*
 * Declares the typed view holder for the item_rv_simulator_core_installed row. It keeps eight row
 * views in final fields, set once by the constructor, plus the bindable position and installedInfo
 * variables. Rows are created through inflate or attached to an existing view through bind. Both
 * paths route through ViewDataBinding, which supplies the concrete subclass for the layout. The
 * abstract setters leave it to that subclass to decide how a new value reaches the views, while
 * the getters only return the stored field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorCoreInstalledInfo;

public abstract class ItemRvSimulatorCoreInstalledBinding extends ViewDataBinding {
  @NonNull
  public final Space endSpace;

  @NonNull
  public final ImageView coreLogo;

  @NonNull
  public final TextView coreName;

  @NonNull
  public final TextView coreVerGameNum;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  public Integer position;

  /**
   * Returned unchanged by getInstalledInfo; it is null until a value is set.
   */
  @Bindable
  public SimulatorCoreInstalledInfo installedInfo;

  /**
   * The eight views are matched by parameter position in this order: root, more icon, progress
   * bar, end space, logo, name, text, bottom line. A subclass that passed two views of the same
   * type in swapped order would still compile but fill the wrong fields.
   */
  public ItemRvSimulatorCoreInstalledBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvMore,
      ProgressBar idPbProgress, Space idSEnd, ImageView idSivCoreLogo, TextView idTvCoreName,
      TextView idTvCoreVerGameNum, View idVLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.moreIcon = idIvMore;
    this.progressBar = idPbProgress;
    this.endSpace = idSEnd;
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

  public abstract void setInstalledInfo(@Nullable SimulatorCoreInstalledInfo installedInfo);

  @Nullable
  public SimulatorCoreInstalledInfo getInstalledInfo() {
    return installedInfo;
  }

  @NonNull
  public static ItemRvSimulatorCoreInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the overload that takes the component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCoreInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorCoreInstalledBinding>inflateInternal(inflater, R.layout.item_rv_simulator_core_installed, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorCoreInstalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorCoreInstalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the row detached, for a caller that adds it
    // itself.
    return ViewDataBinding.<ItemRvSimulatorCoreInstalledBinding>inflateInternal(inflater, R.layout.item_rv_simulator_core_installed, null, false, component);
  }

  public static ItemRvSimulatorCoreInstalledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorCoreInstalledBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for a view inflated from item_rv_simulator_core_installed to this
    // type.
    return (ItemRvSimulatorCoreInstalledBinding)bind(component, view, R.layout.item_rv_simulator_core_installed);
  }
}
