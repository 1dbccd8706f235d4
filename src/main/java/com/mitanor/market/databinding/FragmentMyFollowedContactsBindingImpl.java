/*
 * Implements the followed-contacts binding. It maps the inflated tree into the root layout, the
 * nested include and two views found by id, then keeps the include's view model in step with
 * SrlCommonVM. Setters and include change callbacks set bits in mDirtyFlags under the lock,
 * requestRebind schedules a pass, and executeBindings snapshots and clears the bits before calling
 * setVm on the include. The include is a contained binding, so invalidation, pending checks, the
 * lifecycle owner and execution all reach it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyFollowedContactsBindingImpl extends FragmentMyFollowedContactsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 is the include, and 2 and 3 are the views registered by id
    // below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"include_srl_common"},
        new int[] {1}, new int[] { com.mitanor.market.R.layout.include_srl_common});
    sViewsWithIds = new android.util.SparseIntArray();
    // Views that have ids but no expressions still get slots so the base class can expose them:
    // idVLineTop lands at 2 and idSbLetter at 3.
    sViewsWithIds.put(com.mitanor.market.R.id.idVLineTop, 2);
    sViewsWithIds.put(com.mitanor.market.R.id.idSbLetter, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public  FragmentMyFollowedContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private  FragmentMyFollowedContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts index the slot numbers from the static block: 1 is the include, 3 the SideBar and
    // 2 the line view. One observed local field is reserved for the include.
    super(bindingComponent, root, 1
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        , (com.mitanor.common.widget.sidebar.SideBar) bindings[3]
        , (android.view.View) bindings[2]
        );
    // Must run after super returns, because includeSrlCommon is only assigned during that call.
    setContainedBinding(this.includeSrlCommon);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x4 and schedules the first pass, which hands the current, possibly null,
    // SrlCommonVM to the include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; plain assignment discards finer bits because a full pass
        // covers them.
        mDirtyFlags = 0x4L;
    }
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
    // Reports pending work while the include has its own unflushed changes, even when this
    // binding's flags are zero.
    if (includeSrlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 117 is accepted and other ids return false; a value of the wrong type throws
    // ClassCastException at the cast.
    if (117 == variableId) {
      setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
    this.mSrlCommonVM = SrlCommonVM;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // The flags are OR-ed, so several calls before the next pass produce one setVm carrying the
    // last value.
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
    // Only a whole-binding change on the include sets 0x1 and counts as handled.
    if (fieldId == com.mitanor.market.BR._all) {
      synchronized (this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so updates made during the pass mark new bits and
    // schedule another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;

    // 0x6 is 0x4 | 0x2, so a full refresh or a new SrlCommonVM pushes the model. With only 0x1
    // set, 0x1 & 0x6 = 0, and only the include's own pending bindings run.
    if ((dirtyFlags & 0x6L) != 0) {
      includeSrlCommon.setVm(srlCommonVM);
    }
    // Flushes the include synchronously as part of this pass.
    executeBindingsOn(includeSrlCommon);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeSrlCommon
      flag 1 (0x2L): SrlCommonVM
      flag 2 (0x4L): null
    flag mapping end*/
}
