/*
 * Gives typed access to the fragment_welfare layout: a SmartRefreshLayout with a RecyclerView, an
 * empty-state image and text, further image views and containers, and an included app toolbar
 * binding. It also holds two bindable variables, a list-state view model and a base view model.
 * Static inflate overloads create the layout and bindView wraps an existing one, each forwarding
 * with DataBindingUtil's default component when none is given. The constructor stores the ten
 * views, and a subclass implements the two abstract setters, deciding how a new variable reaches
 * the views and the toolbar.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import viewmodel.BaseVM;
public abstract class FragmentWelfareBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout activitie;

  @NonNull public final ImageView activitieBox;

  @NonNull public final ConstraintLayout coordinator;

  /**
   * The include is exposed as its own binding rather than a view; the subclass forwards the
   * lifecycle owner, invalidation and the baseVM variable to it.
   */
  @NonNull public final IncludeAppToolbarBinding includeToolbar;

  @NonNull public final ImageView ivClose;

  @NonNull public final ImageView ivImage;

  @NonNull public final ImageView ivNoData;

  @NonNull public final RecyclerView rv;

  @NonNull public final SmartRefreshLayout srl;

  @NonNull public final TextView tvNoData;

  /**
   * The subclass reads its hasData and showEmpty observables to drive the list and empty-state
   * visibility.
   */
  @Bindable public SrlCommonVM viewModel;

  /**
   * The subclass passes this on to the toolbar binding; none of this layout's own views read it.
   */
  @Bindable public BaseVM baseVM;

  public FragmentWelfareBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout activitie,
      ImageView activitieBox,
      ConstraintLayout coordinator,
      IncludeAppToolbarBinding idITl,
      ImageView idIvClose,
      ImageView idIvImage,
      ImageView idIvNoData,
      RecyclerView idRv,
      SmartRefreshLayout idSrl,
      TextView idTvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitie = activitie;
    this.activitieBox = activitieBox;
    this.coordinator = coordinator;
    this.includeToolbar = idITl;
    this.ivClose = idIvClose;
    this.ivImage = idIvImage;
    this.ivNoData = idIvNoData;
    this.rv = idRv;
    this.srl = idSrl;
    this.tvNoData = idTvNoData;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return viewModel;
  }

  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return baseVM;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelfareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(
        inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the inflated view is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(
        inflater, R.layout.fragment_welfare, null, false, component);
  }

  public static FragmentWelfareBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_welfare, the layout id given
    // to bind.
    return (FragmentWelfareBinding) bind(component, view, R.layout.fragment_welfare);
  }
}
