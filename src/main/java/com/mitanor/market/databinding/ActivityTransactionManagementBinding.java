/*
 * Declares the typed view handles and two bindable view-model slots for the
 * activity_transaction_management layout, plus static factories that either inflate that layout or
 * bind a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_transaction_management, and the overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The setters are abstract, so the
 * subclass decides how a new view model reaches the views, while the getters here only return the
 * stored field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public abstract class ActivityTransactionManagementBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView accountPopHint;

  @NonNull
  public final MediumBoldTextView contentTitle;

  /**
   * Binding of an included layout rather than a plain view; the subclass registers it as a
   * contained binding and hands srlCommonVM to it.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final TextView sortingType;

  /**
   * Also an included layout binding; it gets no view model from this layout but is invalidated,
   * executed and given the lifecycle owner together with this binding.
   */
  @NonNull
  public final LayoutTradingTopTabBinding tradingTopTab;

  @NonNull
  public final MediumBoldTextView titleView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read back through getBaseVM; the subclass setter stores it without marking anything dirty or
   * requesting a rebind.
   */
  @Bindable
  public BaseVM baseVM;

  /**
   * Changed through setSrlCommonVM, which the subclass follows with a rebind that passes the value
   * to includeSrlCommon.
   */
  @Bindable
  public SrlCommonVM srlCommonVM;

  /**
   * _localFieldCount is how many observable local fields the base class tracks; the subclass
   * passes 2, one per included binding. The other arguments are stored as given, in the order the
   * subclass takes them from its bindings array.
   */
  public ActivityTransactionManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout ctl,
      ImageView idAccountPopHint, MediumBoldTextView idContentTitle,
      IncludeSrlCommonBinding idISrl, TextView idSortingType,
      LayoutTradingTopTabBinding idTradingTopTab, MediumBoldTextView idTvTitle,
      CoordinatorLayout layoutView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appbar;
    this.collapsingToolbarLayout = ctl;
    this.accountPopHint = idAccountPopHint;
    this.contentTitle = idContentTitle;
    this.includeSrlCommon = idISrl;
    this.sortingType = idSortingType;
    this.tradingTopTab = idTradingTopTab;
    this.titleView = idTvTitle;
    this.coordinatorLayout = layoutView;
    this.toolbar = toolbar;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  @NonNull
  public static ActivityTransactionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which the delegate turns into a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionManagementBinding>inflateInternal(inflater, R.layout.activity_transaction_management, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTransactionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionManagementBinding>inflateInternal(inflater, R.layout.activity_transaction_management, null, false, component);
  }

  public static ActivityTransactionManagementBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base class creates for the view, and the cast relies
    // on the view coming from activity_transaction_management.
    return (ActivityTransactionManagementBinding)bind(component, view, R.layout.activity_transaction_management);
  }
}
