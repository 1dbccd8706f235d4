/*
 * Abstract binding for the fragment_up_res_classify layout. It exposes the content and sort
 * containers, an included IncludeSrlCommonBinding, a RecyclerView and two tabs, plus a bindable
 * SrlCommonVM. Its inflate and bind factories all reach ViewDataBinding's inflateInternal or bind
 * with the fragment_up_res_classify layout id, and the component-free forms use DataBindingUtil's
 * default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentUpResClassifyBinding extends ViewDataBinding {
  /**
   * This is not the root: the subclass takes it from slot 1, and keeps the root view in a field of
   * its own.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout sortLayout;

  /**
   * Child binding that receives mViewModel through setVm during the subclass's binding pass.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final RecyclerView classifyList;

  @NonNull
  public final CheckedTextView hotTab;

  @NonNull
  public final CheckedTextView latestTab;

  /**
   * Set through setViewModel; until then it is null, and that null is what getViewModel returns.
   */
  @Bindable
  public SrlCommonVM mViewModel;

  public FragmentUpResClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClContent, ConstraintLayout idClSort,
      IncludeSrlCommonBinding idISrl, RecyclerView idRvClassify, CheckedTextView idTvHot,
      CheckedTextView idTvLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = idClContent;
    this.sortLayout = idClSort;
    this.srlCommon = idISrl;
    this.classifyList = idRvClassify;
    this.hotTab = idTvHot;
    this.latestTab = idTvLatest;
  }

  /**
   * Storing a value only marks it dirty; the view model reaches srlCommon on the next
   * executeBindings.
   */
  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpResClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpResClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpResClassifyBinding>inflateInternal(inflater, R.layout.fragment_up_res_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpResClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpResClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentUpResClassifyBinding>inflateInternal(inflater, R.layout.fragment_up_res_classify, null, false, component);
  }

  public static FragmentUpResClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpResClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_up_res_classify.
    return (FragmentUpResClassifyBinding)bind(component, view, R.layout.fragment_up_res_classify);
  }
}
