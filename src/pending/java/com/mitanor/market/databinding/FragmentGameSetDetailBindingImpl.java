/*
 * Implements the game-set-detail binding over a root ConstraintLayout and a nested
 * include_srl_common binding kept in includedCommon. It forwards a SrlCommonVM held as mViewModel
 * into the include's setViewModel. Setters and include change callbacks set bits in mDirtyFlags
 * under the lock, requestRebind schedules a pass, and executeBindings snapshots and clears the
 * bits before acting. The include is registered as a contained binding, so invalidation, pending
 * checks, the lifecycle owner and execution reach it too.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGameSetDetailBindingImpl extends FragmentGameSetDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Two slots, the root at 0 and the include at 1; the same count is given to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"include_srl_common"},
        new int[] {1}, new int[] { com.mitanor.market.R.layout.include_srl_common});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public  FragmentGameSetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private  FragmentGameSetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, id 0, belongs to the include; the only view argument is slot 1.
    super(bindingComponent, root, 1
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
    // Must come after super returns, because includedCommon is only assigned during that call.
    setContainedBinding(this.includedCommon);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment sets only the full-refresh bit 0x4, replacing any finer bits.
        mDirtyFlags = 0x4L;
    }
    includedCommon.invalidateAll();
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
    if (includedCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 117 routes to setViewModel, and other ids return false; a value of the wrong type throws
    // ClassCastException at the cast.
    if (117 == variableId) {
      setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Reported under id 117, the same id that setVariable accepts. The flags are OR-ed, so
    // repeated calls before a pass yield one update.
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeInclude((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.mitanor.market.databinding.IncludeSrlCommonBinding includedCommon, int fieldId) {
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
    synchronized(this) {
      // Snapshot and clear under the lock, so changes made during the pass set fresh bits and
      // schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = mViewModel;

    // 0x6 is 0x4 | 0x2, meaning a full refresh or a new view model. A flag of 0x1 alone gives 0x1
    // & 0x6 = 0 and skips setViewModel.
    if ((dirtyFlags & 0x6L) != 0) {
      includedCommon.setViewModel(viewModel);
    }
    // Flushes the include's pending bindings synchronously within this pass.
    executeBindingsOn(includedCommon);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedCommon
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
