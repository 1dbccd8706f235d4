/*
 * Concrete binding whose root ConstraintLayout contains a single IncludeSrlCommonBinding, and
 * which passes an SrlCommonVM on to it. dirtyFlags is shared by all methods: bit 1 is set by
 * include field changes, bit 2 by setViewModel and 8 by invalidateAll. executeBindings takes a
 * snapshot of the flags and clears them under the lock. It calls setVm on the include only when
 * bit 2 or 8 was set, then runs the include's pending bindings.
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

import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailLabelVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentAppDetailLabelChildBindingImpl extends FragmentAppDetailLabelChildBinding {
 @Nullable
 public static final ViewDataBinding.IncludedLayouts includedLayouts;
 @Nullable
 public static final SparseIntArray viewIdMap;

 static {
  // Two slots: the root ConstraintLayout at slot 0 contains the include at slot 1, so no id map is
  // needed.
  includedLayouts = new ViewDataBinding.IncludedLayouts(2);
  includedLayouts.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{2131493063});
  viewIdMap = null;
 }

 @NonNull
 public final ConstraintLayout containerLayout;

 public long dirtyFlags;

 public FragmentAppDetailLabelChildBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
  this(component, view, ViewDataBinding.mapBindings(component, view, 2, includedLayouts, viewIdMap));
 }

 public FragmentAppDetailLabelChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // A local field count of 1 means the include is observed as local field 0.
  super(bindingComponent, root, 1, (IncludeSrlCommonBinding) bindings[1]);
  this.dirtyFlags = -1;
  this.containerLayout = (ConstraintLayout) bindings[0];
  this.containerLayout.setTag(null);
  this.setRootTag(root);
  // Sets the full-rebind bit 8 and schedules the first pass.
  this.invalidateAll();
 }

 public void setAppDetailLabelViewModel(@Nullable AppDetailLabelVM labelViewModel) {
 }

 @Override
 public void setViewModel(@Nullable SrlCommonVM viewModel) {
  this.viewModel = viewModel;
  synchronized (this) {
   // Bit 2 is part of the 10 mask in executeBindings.
   this.dirtyFlags |= 2;
  }
  // Bindable id 74 matches the id that setVariable routes here.
  this.notifyPropertyChanged(74);
  super.requestRebind();
 }

 @Override
 public void executeBindings() {
  SrlCommonVM viewModel;
  long dirtyFlags;
  synchronized (this) {
   // Reading and clearing under one lock keeps bits set by concurrent setters for the next pass.
   dirtyFlags = this.dirtyFlags;
   this.dirtyFlags = 0;
  }

  viewModel = this.viewModel;
  // Mask 10 is 8 (invalidateAll) plus 2 (setViewModel). An include-only change leaves the flags at
  // 1, and 1 & 10 = 0, so setVm is skipped while the include still rebinds below.
  if ((dirtyFlags & 10) != 0) {
   this.srlCommonBinding.setVm(viewModel);
  }

  // Runs the include's own pending bindings each pass, whether or not the model was pushed.
  ViewDataBinding.executeBindingsOn(this.srlCommonBinding);
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized (this) {
   if (this.dirtyFlags != 0) {
    return true;
   }
  }

  // Pending work inside the include also counts as pending here.
  if (this.srlCommonBinding.hasPendingBindings()) {
   return true;
  }

  return false;
 }

 @Override
 public void invalidateAll() {
  synchronized (this) {
   // The full-rebind bit is 8 in this class. It is assigned, which discards any other bits.
   this.dirtyFlags = 8;
  }

  // Invalidates the include too, so both rebind fully in the next pass.
  this.srlCommonBinding.invalidateAll();
  super.requestRebind();
 }

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
   case 0: {
    return this.onSrlCommonChanged(((IncludeSrlCommonBinding) object), fieldId);
   }
  }

  return false;
 }

 public final boolean onSrlCommonChanged(IncludeSrlCommonBinding binding, int fieldId) {
  switch (fieldId) {
   case 0: {
    synchronized (this) {
     // Field 0 of the include sets bit 1. That bit only keeps the binding pending; it does not
     // push the model again.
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
 public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
  super.setLifecycleOwner(owner);
  // Passes the owner down so the include observes with the same lifecycle.
  this.srlCommonBinding.setLifecycleOwner(owner);
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable) {
  boolean handled = true;
  // Id 74 sets the SrlCommonVM and id 1 goes to setAppDetailLabelViewModel. Any other id is
  // reported as unhandled.
  if (74 == variableId) {
   this.setViewModel(((SrlCommonVM) variable));
  } else if (1 == variableId) {
   this.setAppDetailLabelViewModel(((AppDetailLabelVM) variable));
  } else {
   handled = false;
  }

  return handled;
 }
}
