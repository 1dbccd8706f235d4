/*
 * Exposes the container, download button, logo and name views of the
 * item_rv_simulator_home_app_hor_dl layout, and holds three bindable variables (simulator,
 * position, presenter) that a subclass turns into view content. Callers get an instance from the
 * static inflate or bind factories, which go through ViewDataBinding with this layout's resource
 * id, and then supply data through the abstract setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonSimulator;

import presenter2.Marker;

public abstract class ItemRvSimulatorHomeAppHorDlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView nameView;

  /**
   * Set this through setSimulator so the subclass marks it dirty and requests a rebind; assigning
   * the public field directly updates no view until some other change triggers a rebind.
   */
  @Bindable
  public AppJsonSimulator simulator;

  @Bindable
  public Integer position;

  @Bindable
  public Marker presenter;

  /**
   * The subclass pulls the view arguments out of its mapped bindings array. _localFieldCount is
   * the number of observable fields ViewDataBinding should track.
   */
  public ItemRvSimulatorHomeAppHorDlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, DownloadProgressButton downloadButton,
      ImageView logoView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.downloadButton = downloadButton;
    this.logoView = logoView;
    this.nameView = nameView;
  }

  public abstract void setSimulator(@Nullable AppJsonSimulator simulator);

  @Nullable
  public AppJsonSimulator getSimulator() {
    return this.simulator;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return this.position;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return this.presenter;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated item is added to
   * root; with false, root only supplies layout params.
   */
  @NonNull
  public static ItemRvSimulatorHomeAppHorDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorHomeAppHorDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeAppHorDlBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_app_hor_dl, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the item has no parent layout params until
   * it is added to a container.
   */
  @NonNull
  public static ItemRvSimulatorHomeAppHorDlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvSimulatorHomeAppHorDlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeAppHorDlBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_app_hor_dl, null, false, component);
  }

  /**
   * The view must have been inflated from item_rv_simulator_home_app_hor_dl, because the overload
   * below casts the looked-up binding to this type.
   */
  public static ItemRvSimulatorHomeAppHorDlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeAppHorDlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorHomeAppHorDlBinding)bind(component, view, R.layout.item_rv_simulator_home_app_hor_dl);
  }
}
