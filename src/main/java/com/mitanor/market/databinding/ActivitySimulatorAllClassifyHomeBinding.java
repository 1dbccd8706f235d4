/*
 * Gives typed access to the views of the activity_simulator_all_classify_home layout and to the
 * SimulatorAllClassifyHomeVM bound to it. The views include a ScrollIndicatorView title strip, a
 * NoScrollViewPager and a RecyclerView. The bind and inflate methods fill in DataBindingUtil's
 * default component and delegate to the WithComponent variants. Those ask ViewDataBinding to bind
 * or inflate that layout and cast the result to this type. The view model is set through the
 * abstract setSimulatorVM.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorAllClassifyHomeVM;
import com.mitanor.market.widget.viewpager.NoScrollViewPager;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class ActivitySimulatorAllClassifyHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as a TextView rather than an EditText, so only TextView methods can be called on it
   * through this field.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivFiltrate;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTransStyle;

  @NonNull
  public final RecyclerView rvAllClassify;

  @NonNull
  public final ScrollIndicatorView sivTitle;

  /**
   * Stored from the constructor parameter named tl.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCore;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Returned by getSimulatorVM and null until a view model is set through setSimulatorVM.
   */
  @Bindable
  public SimulatorAllClassifyHomeVM mSimulatorVM;

  /**
   * _localFieldCount is the number of observable slots the concrete binding asks ViewDataBinding
   * to reserve; the views are stored unchanged.
   */
  public ActivitySimulatorAllClassifyHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, TextView etSearch, ImageView ivFiltrate,
      ImageView ivSearch, ImageView ivTransStyle, RecyclerView rvAllClassify,
      ScrollIndicatorView sivTitle, Toolbar tl, TextView tvCore, MediumBoldTextView tvTitle,
      View vLine, NoScrollViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.etSearch = etSearch;
    this.ivFiltrate = ivFiltrate;
    this.ivSearch = ivSearch;
    this.ivTransStyle = ivTransStyle;
    this.rvAllClassify = rvAllClassify;
    this.sivTitle = sivTitle;
    this.toolbar = tl;
    this.tvCore = tvCore;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vpContent = vpContent;
  }

  /**
   * Implemented by the concrete binding, which stores the value and refreshes the views that
   * depend on it.
   */
  public abstract void setSimulatorVM(@Nullable SimulatorAllClassifyHomeVM simulatorVM);

  @Nullable
  public SimulatorAllClassifyHomeVM getSimulatorVM() {
    return mSimulatorVM;
  }

  @Deprecated
  public static ActivitySimulatorAllClassifyHomeBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // Binds a root view that was already inflated from activity_simulator_all_classify_home.
    return (ActivitySimulatorAllClassifyHomeBinding) ViewDataBinding.bind(component, root, R.layout.activity_simulator_all_classify_home);
  }

  public static ActivitySimulatorAllClassifyHomeBinding bind(@NonNull View root) {
    // Same as bindWithComponent with DataBindingUtil's default component.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimulatorAllClassifyHomeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorAllClassifyHomeBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivitySimulatorAllClassifyHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_simulator_all_classify_home, null, false, component);
  }

  @NonNull
  public static ActivitySimulatorAllClassifyHomeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the root should take layout params from a parent or be attached to
    // it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorAllClassifyHomeBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The passed root and attachToRoot go straight to ViewDataBinding.inflateInternal with this
    // layout id.
    return (ActivitySimulatorAllClassifyHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_simulator_all_classify_home, root, attachToRoot, component);
  }
}
