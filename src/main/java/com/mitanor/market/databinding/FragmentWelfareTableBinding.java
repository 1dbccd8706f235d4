/*
 * Declares the binding for a fragment layout whose root is a ConstraintLayout holding one included
 * PartTablayoutViewpagerBinding. It exposes both as final fields.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWelfareTableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final PartTablayoutViewpagerBinding partTablayoutViewpager;

  public FragmentWelfareTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, PartTablayoutViewpagerBinding partTablayoutViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.partTablayoutViewpager = partTablayoutViewpager;
    // Makes this binding the child's container, so the child's rebind requests go through this
    // binding.
    setContainedBinding(this.partTablayoutViewpager);
  }
}
