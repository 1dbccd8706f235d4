/*
 * Declares typed handles for the views of R.layout.activity_my_simulator_game_list, covering a
 * title bar with an indicator, a paging content area and a bottom area with a check box and a
 * handle text, plus one bindable MySimulatorGameVM slot. Static inflate and bind methods produce
 * an instance for that layout, and an implementing subclass must provide setViewModel, which
 * stores the value read back by getViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.MySimulatorGameVM;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class ActivityMySimulatorGameListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  /**
   * Grouping several bottom views lets the screen show or hide the bottom area with one visibility
   * change.
   */
  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CheckedTextView handleText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View secondBottomView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Null until setViewModel stores a view model; getViewModel simply returns this field.
   */
  @Bindable
  public MySimulatorGameVM mViewModel;

  /**
   * The subclass must pass the views in this exact order; the parameters are stored one to one
   * into the final fields.
   */
  public ActivityMySimulatorGameListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox selectCheckBox, Group bottomGroup,
      ScrollIndicatorView titleIndicator, Toolbar toolbar, CheckedTextView handleText,
      MediumBoldTextView titleText, View bottomView, View secondBottomView, View lineView,
      ViewPager contentPager) {
    // The local field count sizes the base class's table of observed fields and must match what
    // the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckBox = selectCheckBox;
    this.bottomGroup = bottomGroup;
    this.titleIndicator = titleIndicator;
    this.toolbar = toolbar;
    this.handleText = handleText;
    this.titleText = titleText;
    this.bottomView = bottomView;
    this.secondBottomView = secondBottomView;
    this.lineView = lineView;
    this.contentPager = contentPager;
  }

  /**
   * Implementations are expected to store the value into mViewModel and request a rebind so views
   * pick up the new model.
   */
  public abstract void setViewModel(@Nullable MySimulatorGameVM viewModel);

  @Nullable
  public MySimulatorGameVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMySimulatorGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMySimulatorGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller must add the returned root to a
    // container itself.
    return (ActivityMySimulatorGameListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_my_simulator_game_list, null, false, component);
  }

  @NonNull
  public static ActivityMySimulatorGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMySimulatorGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root gives the layout correct layout params; attachToRoot decides whether it is
    // also added to that root.
    return (ActivityMySimulatorGameListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_my_simulator_game_list, root, attachToRoot, component);
  }

  public static ActivityMySimulatorGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySimulatorGameListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view inflated from this layout; the cast fails for a view of any other
    // layout.
    return (ActivityMySimulatorGameListBinding)bind(component, view, R.layout.activity_my_simulator_game_list);
  }
}
