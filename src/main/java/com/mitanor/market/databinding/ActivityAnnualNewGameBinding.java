/*
 * Exposes the views of the activity_annual_new_game layout as final fields, among them an
 * indicator, a pager, a toolbar and a title, and holds one bindable BaseVM. Every static inflate
 * and bind method goes through the data binding library, which returns the concrete subclass for
 * this layout. The view model is handed in through setBaseViewModel, which that subclass
 * implements.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class ActivityAnnualNewGameBinding extends ViewDataBinding {
  @NonNull
  public final ScrollIndicatorView scrollIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final TextView sortingType;

  /**
   * Null until setBaseViewModel runs; the concrete subclass reads its title to fill titleText.
   */
  @Bindable
  public BaseVM mBaseVM;

  /**
   * Arguments come in the order the subclass casts them from its mapped-view array; titleText is
   * the only one of these views the subclass writes to from the view model.
   */
  public ActivityAnnualNewGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollIndicatorView idSivTitle, Toolbar idTl,
      MediumBoldTextView idTvTitle, ViewPager idVpContent, TextView sortingType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollIndicator = idSivTitle;
    this.toolbar = idTl;
    this.titleText = idTvTitle;
    this.contentPager = idVpContent;
    this.sortingType = sortingType;
  }

  public abstract void setBaseViewModel(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseViewModel() {
    return mBaseVM;
  }

  @NonNull
  public static ActivityAnnualNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnnualNewGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, which inflates with no
    // parent and leaves attaching to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnnualNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAnnualNewGameBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_annual_new_game, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnnualNewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAnnualNewGameBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_annual_new_game, root, attachToRoot, component);
  }

  public static ActivityAnnualNewGameBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnnualNewGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAnnualNewGameBinding)bind(component, view, R.layout.activity_annual_new_game);
  }
}
