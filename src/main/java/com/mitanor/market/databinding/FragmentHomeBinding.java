/*
 * Declares the binding for the home fragment layout, which wraps one included
 * IncludeSrlCommonBinding and carries a bindable SrlCommonVM that the subclass forwards to that
 * child.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The child binding for the included layout. It is fixed at construction time.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding includeSrlCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
    // Makes this binding the child's container, so the child's rebind requests are sent up here
    // instead of being scheduled on their own.
    setContainedBinding(this.includeSrlCommon);
  }

  /**
   * The subclass stores the value, sets its VM dirty bit and requests a rebind. The child receives
   * it on the next executeBindings.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);
}
