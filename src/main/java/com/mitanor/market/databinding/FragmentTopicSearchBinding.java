/*
 * Typed view binding for the topic-search fragment layout. It holds the root ConstraintLayout, the
 * binding of the included srlCommon section, and one bindable SrlCommonVM slot. Callers get an
 * instance only through the static inflate or bind factories, which all end in ViewDataBinding
 * internals with R.layout.fragment_topic_search. A subclass provides setViewModel and is expected
 * to store the model in mViewModel, which getViewModel reads back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentTopicSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * The views come in already resolved by the framework's mapping step, and the constructor only
   * stores them. rootLayout and srlCommon stay final for the life of the binding.
   */
  public FragmentTopicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding ISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = clRoot;
    this.srlCommon = ISrl;
  }

  /**
   * Abstract, so the concrete binding decides what a new model triggers, such as dirty bits and
   * forwarding to the include.
   */
  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only supply the process-wide default binding component and
    // delegate to the deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated view is not added to any container.
    return ViewDataBinding.<FragmentTopicSearchBinding>inflateInternal(inflater, R.layout.fragment_topic_search, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTopicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicSearchBinding>inflateInternal(inflater, R.layout.fragment_topic_search, root, attachToRoot, component);
  }

  public static FragmentTopicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_topic_search, cast to this
    // type.
    return (FragmentTopicSearchBinding)bind(component, view, R.layout.fragment_topic_search);
  }
}
