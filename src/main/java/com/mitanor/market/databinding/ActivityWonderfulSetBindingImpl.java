/*
 * Concrete binding that maps the layout's view slots, wires in the included toolbar and passes the
 * BaseVM to that toolbar. dirtyFlags is the state shared by all methods. setViewModel sets bit 2,
 * a toolbar field change sets bit 1 and invalidateAll sets 4. executeBindings takes a snapshot of
 * the flags and clears them under the lock. It forwards the model only when bit 2 or 4 was set,
 * then always runs the toolbar's own pending bindings.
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

import viewmodel.BaseVM;

public class ActivityWonderfulSetBindingImpl extends ActivityWonderfulSetBinding {
 @Nullable
 public static final ViewDataBinding.IncludedLayouts includedLayouts;
 @Nullable
 public static final SparseIntArray viewIdMap;

 static {
  // Four view slots in all: the view at slot 0 contains one included toolbar layout, which is
  // placed at slot 1.
  includedLayouts = new ViewDataBinding.IncludedLayouts(4);
  includedLayouts.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{1}, new int[]{2131493060});
  // Two more views are found by id and placed at slots 2 and 3; slot 3 becomes rootLayout in the
  // constructor.
  viewIdMap = new SparseIntArray();
  viewIdMap.put(2131297158, 2);
  viewIdMap.put(2131296727, 3);
 }

 @NonNull
 public final ConstraintLayout containerLayout;

 public long dirtyFlags;

 public ActivityWonderfulSetBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
  // mapBindings walks the view tree and fills a 4-element array, which the next constructor
  // unpacks by index.
  this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdMap));
 }

 public ActivityWonderfulSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  // A local field count of 1 means the toolbar is observed as local field 0, which onFieldChange
  // relies on.
  super(bindingComponent, root, 1, (ConstraintLayout) bindings[3], (IncludeAppToolbarCommonBinding) bindings[1], (View) bindings[2]);
  this.dirtyFlags = -1;
  this.containerLayout = (ConstraintLayout) bindings[0];
  this.containerLayout.setTag(null);
  this.setRootTag(root);
  // Replaces the -1 start value with the full-rebind bit and schedules the first bind.
  this.invalidateAll();
 }

 public void setViewModel(@Nullable BaseVM viewModel) {
  this.viewModel = viewModel;
  synchronized (this) {
   // Bit 2 marks the view model as changed; the 6 mask in executeBindings includes it.
   this.dirtyFlags |= 2;
  }
  // Notifies observers of bindable id 61, the same id that setVariable routes here.
  this.notifyPropertyChanged(61);
  super.requestRebind();
 }

 @Override
 public void executeBindings() {
  BaseVM viewModel;
  long dirtyFlags;
  synchronized (this) {
   // The snapshot and reset happen together under the lock, so a change that arrives during the
   // bind sets new bits instead of being cleared unseen.
   dirtyFlags = this.dirtyFlags;
   this.dirtyFlags = 0;
  }

  viewModel = this.viewModel;
  // Mask 6 is bit 2 (setViewModel) plus bit 4 (invalidateAll). After construction the flags are 4,
  // and 4 & 6 = 4, so the model is pushed. A toolbar-only change gives 1 & 6 = 0, so the model is
  // not resent.
  if ((dirtyFlags & 6) != 0) {
   this.toolbarBinding.setBaseVM(viewModel);
  }

  ViewDataBinding.executeBindingsOn(this.toolbarBinding);
 }

 @Override
 public boolean hasPendingBindings() {
  synchronized (this) {
   if (this.dirtyFlags != 0) {
    return true;
   }
  }

  // Pending work inside the included toolbar also counts as pending for this binding.
  if (this.toolbarBinding.hasPendingBindings()) {
   return true;
  }

  return false;
 }

 @Override
 public void invalidateAll() {
  synchronized (this) {
   // This assigns rather than ORs, so any earlier bits are replaced by the single full-rebind bit
   // 4.
   this.dirtyFlags = 4;
  }

  // Invalidates the toolbar too, so both bindings rebind fully in the next pass.
  this.toolbarBinding.invalidateAll();
  super.requestRebind();
 }

 @Override
 public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
   case 0: {
    return this.onToolbarChanged(((IncludeAppToolbarCommonBinding) object), fieldId);
   }
  }

  return false;
 }

 public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding binding, int fieldId) {
  switch (fieldId) {
   case 0: {
    synchronized (this) {
     // Any change to field 0 of the toolbar sets bit 1. That bit only marks the binding as
     // pending; on its own it does not resend the model.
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
  // Passes the same owner down so the included toolbar observes with this lifecycle.
  this.toolbarBinding.setLifecycleOwner(owner);
 }

 @Override
 public boolean setVariable(int variableId, @Nullable Object variable) {
  boolean handled = true;
  // Only variable id 61 is handled. Any other id returns false.
  if (61 == variableId) {
   this.setViewModel(((BaseVM) variable));
  } else {
   handled = false;
  }

  return handled;
 }
}
