/*
 * Declares the binding type for the activity_main layout. It keeps final references to the bottom
 * bar, the five tab views, the discount image and the content pager, plus two bindable variable
 * slots, and leaves the setters of those variables to a generated subclass. The static bind and
 * inflate methods resolve the layout resource and return an instance of that subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.MainVM;
import com.mitanor.market.widget.viewpager.NoScrollViewPager;

import viewmodel.BaseVM;
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bnvBottom;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final View tabDiscount;

  @NonNull
  public final View tabHome;

  @NonNull
  public final View tabMine;

  @NonNull
  public final View tabRank;

  @NonNull
  public final View tabSimulator;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Read through getViewModel and written by the subclass's setViewModel.
   */
  @Bindable
  public MainVM mViewModel;

  @Bindable
  public BaseVM mBaseVM;

  /**
   * The local field count tells the base class how many observables the subclass may register; the
   * view arguments come from the subclass's slot array.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bnvBottom, ImageView ivDiscount, View tabDiscount, View tabHome, View tabMine,
      View tabRank, View tabSimulator, NoScrollViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnvBottom = bnvBottom;
    this.ivDiscount = ivDiscount;
    this.tabDiscount = tabDiscount;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabRank = tabRank;
    this.tabSimulator = tabSimulator;
    this.vpContent = vpContent;
  }

  public abstract void setViewModel(@Nullable MainVM viewModel);

  @Nullable
  public MainVM getViewModel() {
    return mViewModel;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return mBaseVM;
  }

  /**
   * Binds view as the root of activity_main with the given component and casts the result to this
   * type.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  /**
   * Inflates activity_main under root, attaching it only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The undeprecated overloads pass the default component from DataBindingUtil, which is null
   * unless one has been set.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
