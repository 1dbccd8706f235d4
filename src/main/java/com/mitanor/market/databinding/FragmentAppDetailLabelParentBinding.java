/*
 * Base binding for a parent screen made of a root ConstraintLayout, an included toolbar and an
 * included tab layout with a view pager. It holds no bindable variables.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAppDetailLabelParentBinding extends ViewDataBinding {
 @NonNull
 public final ConstraintLayout rootLayout;
 @NonNull
 public final PartTablayoutViewpagerBinding tabLayoutBinding;
 @NonNull
 public final IncludeAppToolbarCommonBinding toolbarBinding;

 public FragmentAppDetailLabelParentBinding(
         Object bindingComponent,
         View root,
         int localFieldCount,
         ConstraintLayout layout,
         PartTablayoutViewpagerBinding tabLayout,
         IncludeAppToolbarCommonBinding toolbar
 ) {

  super(bindingComponent, root, localFieldCount);
  this.rootLayout = layout;
  this.tabLayoutBinding = tabLayout;
  // Each include is registered as a contained binding right after it is assigned, which links it
  // to this binding as its container.
  this.setContainedBinding(this.tabLayoutBinding);
  this.toolbarBinding = toolbar;
  this.setContainedBinding(this.toolbarBinding);
 }
}
