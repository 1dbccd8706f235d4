/*
 * Base binding for a screen layout that holds a root ConstraintLayout, an included toolbar binding
 * and a bindable BaseVM. The concrete subclass decides when the model reaches the toolbar.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewmodel.BaseVM;

public abstract class ActivityWonderfulSetBinding extends ViewDataBinding {
 @NonNull
 public final ConstraintLayout rootLayout;
 @NonNull
 public final IncludeAppToolbarCommonBinding toolbarBinding;
 @Bindable
 public BaseVM viewModel;

 public ActivityWonderfulSetBinding(
         Object bindingComponent,
         View root,
         int localFieldCount,
         ConstraintLayout layout,
         IncludeAppToolbarCommonBinding toolbar,
         View view
 ) {

  super(bindingComponent, root, localFieldCount);
  this.rootLayout = layout;
  this.toolbarBinding = toolbar;
  // Links the toolbar binding to this one as its container, right after the field is assigned, so
  // the toolbar is treated as part of this binding.
  setContainedBinding(this.toolbarBinding);
 }
}
