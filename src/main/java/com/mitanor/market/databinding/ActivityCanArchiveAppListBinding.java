/*
 * Abstract binding for the archive app list layout. It keeps typed references to the toolbar, two
 * containers, the exchange and title texts, a divider and the included tab/viewpager binding,
 * along with two bindable view models, baseVm and vm. The static inflate and bind methods go
 * through ViewDataBinding with activity_can_archive_app_list, and the generated subclass
 * implements both setters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.archive.CanArchiveAppListVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityCanArchiveAppListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clTl;

  /**
   * This is a nested binding for the included part_tablayout_viewpager layout, not a view; that
   * layout's variables and rebinds go through it.
   */
  @NonNull
  public final PartTablayoutViewpagerBinding tabBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View lineView;

  /**
   * baseVm and vm are separate variables: the subclass takes the title text from baseVm and the
   * exchange click action from vm.
   */
  @Bindable
  public BaseVM baseVm;

  @Bindable
  public CanArchiveAppListVM vm;

  /**
   * Parameter names follow the layout ids (idClTab, idITab, idTvExchange and others) and are
   * stored under different field names.
   */
  public ActivityCanArchiveAppListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClTab, ConstraintLayout idClTl,
      PartTablayoutViewpagerBinding idITab, Toolbar idTl, TextView idTvExchange,
      MediumBoldTextView idTvTitle, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTab = idClTab;
    this.clTl = idClTl;
    this.tabBinding = idITab;
    this.toolbar = idTl;
    this.exchangeText = idTvExchange;
    this.titleText = idTvTitle;
    this.lineView = idVLine;
  }

  public abstract void setVm(@Nullable CanArchiveAppListVM vm);

  /**
   * The subclass sets a dirty bit here and requests a rebind.
   */
  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public CanArchiveAppListVM getVm() {
    return vm;
  }

  @Nullable
  public BaseVM getBaseVm() {
    return baseVm;
  }

  @NonNull
  public static ActivityCanArchiveAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCanArchiveAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCanArchiveAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_can_archive_app_list under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityCanArchiveAppListBinding>inflateInternal(inflater, R.layout.activity_can_archive_app_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCanArchiveAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCanArchiveAppListBinding>inflateInternal(inflater, R.layout.activity_can_archive_app_list, null, false, component);
  }

  public static ActivityCanArchiveAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCanArchiveAppListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view is expected to be the root of activity_can_archive_app_list; the binding found for it
    // is cast to this type.
    return (ActivityCanArchiveAppListBinding)bind(component, view, R.layout.activity_can_archive_app_list);
  }
}
