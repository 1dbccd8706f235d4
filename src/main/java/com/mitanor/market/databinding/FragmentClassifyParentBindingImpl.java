/*
 * Concrete binding whose root ConstraintLayout holds one tab layout include. dirtyFlags uses bit 1
 * for include field changes and 4 for a full rebind. executeBindings does not test either bit: it
 * clears the flags and lets the include run its own pending bindings. The only variable accepted
 * is id 84.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class FragmentClassifyParentBindingImpl extends FragmentClassifyParentBinding {
 @Nullable
 public static final ViewDataBinding.IncludedLayouts includedLayouts;
 @Nullable
 public static final SparseIntArray viewIdMap;

 static {
  // Two slots: the root at slot 0 contains the tab layout include, which is placed at slot 1; no
  // id map is used.
  includedLayouts = new ViewDataBinding.IncludedLayouts(2);
  includedLayouts.setIncludes(0, new String[]{"part_tablayout_viewpager"}, new int[]{1}, new int[]{2131493539});
  viewIdMap = null;
 }

 public long dirtyFlags;

 public FragmentClassifyParentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
  this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewIdMap));
 }

 public FragmentClassifyParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // One local field: the tab layout is local field 0, matching onFieldChange.
  super(bindingComponent, root, 1, (ConstraintLayout)bindings[0],
          (PartTablayoutViewpagerBinding)bindings[1]);
  this.dirtyFlags = -1;
  this.rootLayout.setTag(null);
  this.setRootTag(root);
  // Sets the full-rebind bit 4 and schedules the first pass.
  this.invalidateAll();
 }

 public void setViewModel(@Nullable BaseTabVM viewModel) {
 }

 public final boolean onTabLayoutChanged(PartTablayoutViewpagerBinding binding, int fieldId) {
  switch(fieldId) {
   case 0: {
    synchronized (this) {
     // Bit 1 records an include change and keeps hasPendingBindings true until the next pass.
     this.dirtyFlags |= 1;
    }

    return true;
   }
   default: {
    return false;
   }
  }
 }

 @Override
 public void executeBindings() {
  synchronized (this) {
   // There are no variables to apply, so clearing the flags and running the include is the whole
   // pass.
   this.dirtyFlags = 0;
  }

  ViewDataBinding.executeBindingsOn(this.tabLayoutBinding);
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized (this) {
   if (this.dirtyFlags != 0) {
    return true;
   }
  }

  // A pending include also makes this binding pending.
  if(this.tabLayoutBinding.hasPendingBindings()) {
   return true;
  }

  return false;
 }

 @Override
 public void invalidateAll() {
  synchronized (this) {
   // The full-rebind bit here is 4, assigned over any other bits.
   this.dirtyFlags = 4;
  }

  this.tabLayoutBinding.invalidateAll();
  super.requestRebind();
 }

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch(localFieldId) {
   case 0: {
    // Only local field 0 is observed; any other id returns false.
    return this.onTabLayoutChanged(((PartTablayoutViewpagerBinding) object), fieldId);
   }
  }

  return false;
 }

 @Override
 public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
  super.setLifecycleOwner(owner);
  // Passes the owner down so the include observes with the same lifecycle.
  this.tabLayoutBinding.setLifecycleOwner(owner);
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable) {
  boolean handled = true;
  // Only variable id 84 is accepted and cast to BaseTabVM; any other id returns false.
  if(84 == variableId) {
   this.setViewModel(((BaseTabVM)variable));
  }
  else {
   handled = false;
  }

  return handled;
 }
}
