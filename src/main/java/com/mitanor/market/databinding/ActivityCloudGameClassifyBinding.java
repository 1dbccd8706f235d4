/*
 * Gives typed access to the activity_cloud_game_classify layout's views and carries two bindable
 * models, an SrlCommonVM and a BaseVM. A subclass implements each model's abstract setter, while
 * the getters return the stored fields. Instances come from the static factories, which inflate
 * the layout or bind an existing root through ViewDataBinding with that layout id. The overloads
 * without a component pass DataBindingUtil's default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityCloudGameClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * An embedded binding for an included layout rather than a View, so values such as the lifecycle
   * owner reach it only through a subclass.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbar;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final RadioButton maxDownRadio;

  @NonNull
  public final RadioButton newDownRadio;

  @NonNull
  public final RadioGroup contentGroup;

  @NonNull
  public final RecyclerView classifyList;

  /**
   * Held separately from baseViewModel; each has its own abstract setter, so either can be set
   * without the other.
   */
  @Bindable
  public SrlCommonVM viewModel;

  @Bindable
  public BaseVM baseViewModel;

  /**
   * Arguments are stored in this order, so a subclass must cast its binding slots to match it.
   */
  public ActivityCloudGameClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView idFcvContent, IncludeAppToolbarCommonBinding idITl,
      RadioButton idRbDef, RadioButton idRbMaxDown, RadioButton idRbNewDown, RadioGroup idRgContent,
      RecyclerView idRvClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = idFcvContent;
    this.toolbar = idITl;
    this.defaultRadio = idRbDef;
    this.maxDownRadio = idRbMaxDown;
    this.newDownRadio = idRbNewDown;
    this.contentGroup = idRgContent;
    this.classifyList = idRvClassify;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return viewModel;
  }

  /**
   * As with setViewModel, an implementation stores the model and schedules a rebind.
   */
  public abstract void setBaseViewModel(@Nullable BaseVM baseViewModel);

  @Nullable
  public BaseVM getBaseViewModel() {
    return baseViewModel;
  }

  @Deprecated
  public static ActivityCloudGameClassifyBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast relies on the root having been inflated from activity_cloud_game_classify.
    return ((ActivityCloudGameClassifyBinding)(bind(component, root, R.layout.activity_cloud_game_classify)));
  }

  public static ActivityCloudGameClassifyBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloudGameClassifyBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated layout to root; otherwise root only
    // informs layout params.
    return ((ActivityCloudGameClassifyBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_game_classify, root, attachToRoot, component)));
  }

  @Deprecated
  @NonNull
  public static ActivityCloudGameClassifyBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag produce a detached root that the caller must attach.
    return ((ActivityCloudGameClassifyBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_cloud_game_classify, null, false, component)));
  }

  @NonNull
  public static ActivityCloudGameClassifyBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloudGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the binding's root is detached until the caller adds it.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
