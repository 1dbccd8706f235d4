/*
 * Declares the binding contract for the fragment_search_page layout: the root ConstraintLayout,
 * the nested IncludeSrlCommonBinding, and one bindable SrlCommonVM whose setter a subclass
 * implements. The static bind and inflate overloads build an instance from an existing view or a
 * LayoutInflater. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call the inherited helpers
 * and cast the result to this type.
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

public abstract class FragmentSearchPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  /**
   * The subclass setter writes this field; getSrlCommonVm returns it.
   */
  @Bindable
  public SrlCommonVM mSrlCommonVm;

  /**
   * _localFieldCount is the number of observable slots the subclass listens on; the implementation
   * passes 1.
   */
  public FragmentSearchPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includeSrl = includeSrl;
  }

  public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

  @Nullable
  public SrlCommonVM getSrlCommonVm() {
    return mSrlCommonVm;
  }

  @Deprecated
  public static FragmentSearchPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument ViewDataBinding.bind with this layout id. The cast
    // assumes that layout maps to this type.
    return (FragmentSearchPageBinding)bind(component, view, R.layout.fragment_search_page);
  }

  public static FragmentSearchPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is returned
    // unattached.
    return (FragmentSearchPageBinding)inflateInternal(inflater, R.layout.fragment_search_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no parent layout params.
    return (FragmentSearchPageBinding)inflateInternal(inflater, R.layout.fragment_search_page, null, false, component);
  }

  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
