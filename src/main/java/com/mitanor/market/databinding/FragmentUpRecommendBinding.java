/*
 * Abstract binding for the fragment_up_recommend layout that holds seven views, one of them an
 * included IncludeSrlCommonBinding, plus a bindable SrlCommonVM. A caller obtains it through the
 * inflate or bind factories, which all end in ViewDataBinding's inflateInternal or bind with the
 * fragment_up_recommend layout id. The caller then supplies the view model through setViewModel,
 * whose implementation forwards it to the included binding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentUpRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * This is a child binding rather than a view; the subclass passes mViewModel on to it and runs
   * its bindings in the same pass.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final CheckedTextView defaultTab;

  @NonNull
  public final TextView descText;

  @NonNull
  public final CheckedTextView hotTab;

  @NonNull
  public final CheckedTextView latestTab;

  /**
   * Written only through setViewModel; before the first such call it is null.
   */
  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * The constructor does nothing but assign these fields, so the subclass must pass views whose
   * types and order match exactly.
   */
  public FragmentUpRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ConstraintLayout idClType, IncludeSrlCommonBinding idISrl,
      CheckedTextView idTvDefault, TextView idTvDesc, CheckedTextView idTvHot,
      CheckedTextView idTvLatest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.typeLayout = idClType;
    this.srlCommon = idISrl;
    this.defaultTab = idTvDefault;
    this.descText = idTvDesc;
    this.hotTab = idTvHot;
    this.latestTab = idTvLatest;
  }

  /**
   * Null is accepted. The implementation stores the value, marks it dirty and schedules a rebind
   * instead of binding at once.
   */
  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpRecommendBinding>inflateInternal(inflater, R.layout.fragment_up_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout parameters are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpRecommendBinding>inflateInternal(inflater, R.layout.fragment_up_recommend, null, false, component);
  }

  public static FragmentUpRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUpRecommendBinding)bind(component, view, R.layout.fragment_up_recommend);
  }
}
