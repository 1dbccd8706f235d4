/*
 * Base binding for a classify parent screen: a root ConstraintLayout with one included tab layout
 * and view pager, and no bindable variables.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentClassifyParentBinding extends ViewDataBinding {
 @NonNull
 public final ConstraintLayout rootLayout;
 @NonNull
 public final PartTablayoutViewpagerBinding tabLayoutBinding;

 public FragmentClassifyParentBinding(
         Object bindingComponent,
         View root,
         int localFieldCount,
         ConstraintLayout layout,
         PartTablayoutViewpagerBinding tabLayout
 ) {

  super(bindingComponent, root, localFieldCount);
  this.rootLayout = layout;
  this.tabLayoutBinding = tabLayout;
  // Links the tab layout include to this binding as its container.
  this.setContainedBinding(this.tabLayoutBinding);
 }
}
