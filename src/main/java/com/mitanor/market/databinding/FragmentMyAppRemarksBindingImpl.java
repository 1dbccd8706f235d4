/*
 * Implements the remarks-fragment binding. It maps the inflated view tree into the root layout and
 * the nested include binding, and tracks pending work in a bit set of dirty flags. On
 * executeBindings it pushes the SrlCommonVM reference down into the include. Setters and change
 * callbacks set bits under the object lock, requestRebind schedules a pass, and executeBindings
 * reads and clears the bits atomically before acting. The include is registered as a contained
 * binding, so invalidation, pending checks, the lifecycle owner and execution all cascade to it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyAppRemarksBindingImpl extends FragmentMyAppRemarksBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Two slots: index 0 is the root, and its include at index 1 is include_srl_common; the same
    // count 2 is passed to mapBindings so the array has room for both.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"include_srl_common"},
        new int[] {1}, new int[] { com.mitanor.market.R.layout.include_srl_common});
    sViewsWithIds = null;
  }

  public  FragmentMyAppRemarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns an array with the root in slot 0 and the
    // include binding in slot 1, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private  FragmentMyAppRemarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the include, which is the id
    // onFieldChange switches on.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
    // Clears the view's tag after mapping; setRootTag below then records this binding on the root
    // view.
    this.rootLayout.setTag(null);
    setContainedBinding(this.includeSrlCommon);
    setRootTag(root);
    // Leaves the flags at 0x8 and schedules the first pass, so the include receives the current,
    // possibly null, view model before any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: a full invalidation replaces any finer bits with the single bit that
        // executeBindings treats as covering everything.
        mDirtyFlags = 0x8L;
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
    // Checked outside the lock; returns true while the include still has unflushed changes, even
    // when this binding's own flags are zero.
    if (includeSrlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than 117 and 69 return false, telling the caller the variable does not belong to
    // this layout; a value of the wrong type throws ClassCastException at the cast.
    if (117 == variableId) {
      setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else if (69 == variableId) {
      setMyAppRemarksVM((com.mitanor.market.viewmodel.fragment.remark.MyAppRemarksVM) variable);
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
    // Notifies listeners with the same id that setVariable accepts, then schedules a pass. Several
    // calls before that pass collapse into one because the flags are OR-ed.
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setMyAppRemarksVM(@Nullable com.mitanor.market.viewmodel.fragment.remark.MyAppRemarksVM MyAppRemarksVM) {
    // Only stores the reference; no bit is set and no pass is scheduled by this call.
    this.mMyAppRemarksVM = MyAppRemarksVM;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the include observes its data under the same lifecycle as this
    // binding.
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
    // Only a whole-binding change on the include sets bit 0x1; any other field id returns false,
    // so the change is not treated as handled.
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
    synchronized(this) {
      // Snapshot and clear under the lock, so changes that arrive during this pass set fresh bits
      // and trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;

    // 0xa is 0x8 | 0x2, so either a full invalidation or a new SrlCommonVM pushes the model. A
    // change only in the include gives 0x1 & 0xa = 0 and skips setVm.
    if ((dirtyFlags & 0xaL) != 0) {
      includeSrlCommon.setVm(srlCommonVM);
    }
    // Runs the include's pending bindings synchronously now rather than waiting for its own
    // scheduled pass.
    executeBindingsOn(includeSrlCommon);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeSrlCommon
      flag 1 (0x2L): SrlCommonVM
      flag 2 (0x4L): MyAppRemarksVM
      flag 3 (0x8L): null
    flag mapping end*/
}
