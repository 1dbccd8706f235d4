/*
 * Base binding for a classify child screen. It wraps an included IncludeSrlCommonBinding and holds
 * a bindable SrlCommonVM that subclasses pass on to it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentClassifyChildBinding extends ViewDataBinding {
 @NonNull
 public final IncludeSrlCommonBinding srlCommonBinding;
 @Bindable
 public SrlCommonVM viewModel;

 public FragmentClassifyChildBinding(
         Object bindingComponent,
         View root,
         int localFieldCount,
         IncludeSrlCommonBinding srlCommon
 ) {

  super(bindingComponent, root, localFieldCount);
  this.srlCommonBinding = srlCommon;
  // Links the include to this binding as its container, right after the field is set.
  this.setContainedBinding(this.srlCommonBinding);
 }

 public abstract void setViewModel(@Nullable SrlCommonVM viewModel);
}
