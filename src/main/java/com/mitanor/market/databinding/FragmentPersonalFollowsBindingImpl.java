/*
 * Connects the personal follows layout, a ConstraintLayout root with one included
 * include_srl_common layout, to a SrlCommonVM and passes the model to the include. The mask bits
 * are 0x1 when the include reports field 0, 0x2 from setVm and 0x4 from invalidateAll. Setters
 * only mark bits and request a rebind, and executeBindings snapshots and clears the mask under the
 * lock before pushing the model down. Unlike the parent type, this class keeps the root layout
 * reference itself.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentPersonalFollowsBindingImpl extends FragmentPersonalFollowsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Two binding slots: slot 0 is the root view, and the include inside it fills slot 1 with its
    // binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {1},
        new int[] {com.mitanor.market.R.layout.include_srl_common});
    sViewsWithIds = null;
  }
  /**
   * Kept here because the parent type exposes only the include; it is filled from slot 0 in the
   * constructor.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces the mask with 0x4.
   */
  public long mDirtyFlags = -1L;

  public FragmentPersonalFollowsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentPersonalFollowsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only slot 1 goes to the parent constructor; a local field count of 1 lets the include be
    // watched as local field 0.
    super(bindingComponent, root, 1
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
    setContainedBinding(this.includeSrlCommon);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that the mapping step used to find this view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the include too makes the next pass redo both bindings.
    includeSrlCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeSrlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 185 is accepted; any other id returns false and changes nothing.
    if (185 == variableId) {
      setVm((SrlCommonVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable SrlCommonVM Vm) {
    this.vm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Uses the same id 185, so listeners on this binding learn that the model changed.
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
    switch (fieldId) {
      // Only field 0 of the include marks this binding dirty; any other field id returns false.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the same owner keeps the include's observers on the same lifecycle as this binding.
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing the mask inside the lock lets a change made during this pass set bits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SrlCommonVM vm = this.vm;

    // For example, after setVm the mask is 0x2 and 0x2 & 0x6 = 0x2, so the model is passed. A mask
    // of 0x1 alone gives 0, so the model is skipped, though the include still executes below.
    if ((dirtyFlags & 0x6L) != 0) {
        includeSrlCommon.setVm(vm);
    }
    executeBindingsOn(includeSrlCommon);
  }
}
