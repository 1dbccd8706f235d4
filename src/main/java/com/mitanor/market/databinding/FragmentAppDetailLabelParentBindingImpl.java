/*
 * Concrete binding for a layout with a RelativeLayout root that holds the toolbar include and a
 * ConstraintLayout, which in turn holds the tab layout include. dirtyFlags uses bit 1 for toolbar
 * field changes, bit 2 for tab layout field changes and 8 for a full rebind. No code here tests
 * individual bits: executeBindings just clears the flags and runs both includes, toolbar first.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class FragmentAppDetailLabelParentBindingImpl extends FragmentAppDetailLabelParentBinding {
 @Nullable
 public static final ViewDataBinding.IncludedLayouts includedLayouts;
 @Nullable
 public static final SparseIntArray viewIdMap;

 static {
  // Four slots: the toolbar include is at slot 2 inside slot 0, and the tab layout include is at
  // slot 3 inside slot 1.
  includedLayouts = new ViewDataBinding.IncludedLayouts(4);
  includedLayouts.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{2}, new int[]{2131493060});
  includedLayouts.setIncludes(1, new String[]{"part_tablayout_viewpager"}, new int[]{3}, new int[]{2131493539});
  viewIdMap = null;
 }

 @NonNull
 public final RelativeLayout relativeRoot;

 public long dirtyFlags;

 public FragmentAppDetailLabelParentBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
  this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdMap));
 }

 public FragmentAppDetailLabelParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // Two local fields: the toolbar is local field 0 and the tab layout is local field 1, matching
  // the cases in onFieldChange.
  super(bindingComponent, root, 2, (ConstraintLayout) bindings[1],
          (PartTablayoutViewpagerBinding) bindings[3], (IncludeAppToolbarCommonBinding) bindings[2]);
  this.dirtyFlags = -1;
  this.rootLayout.setTag(null);
  this.relativeRoot = (RelativeLayout) bindings[0];
  this.relativeRoot.setTag(null);
  this.setRootTag(root);
  // Sets the full-rebind bit 8 and invalidates both includes before the first pass.
  this.invalidateAll();
 }

 public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding binding, int fieldId) {
  switch (fieldId) {
   case 0: {
    synchronized (this) {
     // Bit 1 records a toolbar change. It only keeps hasPendingBindings true until the next pass.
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
   // There are no variables to apply, so the pass clears the flags and then lets each include run
   // its own pending bindings.
   this.dirtyFlags = 0;
  }

  ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  ViewDataBinding.executeBindingsOn(this.tabLayoutBinding);
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized (this) {
   if (this.dirtyFlags != 0) {
    return true;
   }
  }

  // Returns true if either include is pending; the tab layout is checked only when the toolbar has
  // nothing pending.
  if (!this.toolbarBinding.hasPendingBindings()) {
   if (this.tabLayoutBinding.hasPendingBindings()) {
    return true;
   }

   return false;
  }

  return true;
 }

 @Override
 public void invalidateAll() {
  synchronized (this) {
   // 8 is the full-rebind bit and replaces any other pending bits.
   this.dirtyFlags = 8;
  }

  this.toolbarBinding.invalidateAll();
  // Both includes are invalidated, so the next pass rebinds each of them fully.
  this.tabLayoutBinding.invalidateAll();
  super.requestRebind();
 }

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
   case 0: {
    return this.onToolbarChanged(((IncludeAppToolbarCommonBinding) object), fieldId);
   }
   case 1: {
    return this.onTabLayoutChanged(((PartTablayoutViewpagerBinding) object), fieldId);
   }
  }

  return false;
 }

 public final boolean onTabLayoutChanged(PartTablayoutViewpagerBinding binding, int fieldId) {
  switch (fieldId) {
   case 0: {
    synchronized (this) {
     // Bit 2 records a tab layout change, distinct from the toolbar's bit 1.
     this.dirtyFlags |= 2;
    }

    return true;
   }
   default: {
    return false;
   }
  }
 }

 @Override
 public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
  // The owner is passed to both includes so they observe with the same lifecycle.
  super.setLifecycleOwner(owner);
  this.toolbarBinding.setLifecycleOwner(owner);
  this.tabLayoutBinding.setLifecycleOwner(owner);
 }

 public void setViewModel(@Nullable BaseTabVM viewModel) {
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable) {
  boolean handled = true;
  // Id 84 is the only variable accepted; any other id returns false.
  if (84 == variableId) {
   this.setViewModel(((BaseTabVM) variable));
  } else {
   handled = false;
  }

  return handled;
 }
}
