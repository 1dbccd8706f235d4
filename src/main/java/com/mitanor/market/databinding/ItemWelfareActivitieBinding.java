/*
 * Declares the binding for the item_welfare_activitie layout. It exposes the Banner view and two
 * bindable variables, a Marker presenter and an Integer position, and leaves their setters to a
 * subclass. Each static factory leads to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id and either the given component or the default one. The result is then cast
 * to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.youth.banner.Banner;

import presenter2.Marker;

public abstract class ItemWelfareActivitieBinding extends ViewDataBinding {
  @NonNull
  public final Banner imageBanner;

  @Bindable
  public Marker itemPresenter;

  @Bindable
  public Integer itemPosition;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. imageBanner is fixed
   * here and is final.
   */
  public ItemWelfareActivitieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner imageBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return itemPresenter;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  @Deprecated
  public static ItemWelfareActivitieBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemWelfareActivitieBinding)ViewDataBinding.bind(component, view, R.layout.item_welfare_activitie);
  }

  public static ItemWelfareActivitieBinding bind(@NonNull View view) {
    // Non-deprecated entry point. It uses the app-wide default component from DataBindingUtil,
    // which is null when none has been set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareActivitieBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWelfareActivitieBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_activitie, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelfareActivitieBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back unattached and
    // without parent layout params.
    return inflateWithRoot(inflater, null, false, component);
  }

  @NonNull
  public static ItemWelfareActivitieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareActivitieBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
