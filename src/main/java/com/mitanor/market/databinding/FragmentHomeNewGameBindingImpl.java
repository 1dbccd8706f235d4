/*
 * Concrete binding for fragment_home_new_game with two slots: the root ConstraintLayout at 0 and
 * the include_srl_common child at 1, which it keeps in step with its own state. setSrlCommonVM
 * raises bit 0x2, a change reported by the included binding raises 0x1, and invalidateAll sets 0x4
 * and also invalidates the child. executeBindings takes and clears the bits under the lock, hands
 * the view model to the child through setVm when 0x2 or 0x4 is set, then always runs the child's
 * bindings. The lifecycle owner and pending-state checks cascade to the child the same way.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentHomeNewGameBindingImpl extends FragmentHomeNewGameBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
      sIncludes.setIncludes(0, 
          new String[] {"include_srl_common"},
          new int[] {1},
          new int[] {com.mitanor.market.R.layout.include_srl_common});
      // No views are looked up by id, so the root and the include are the only mapped slots.
      sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentHomeNewGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentHomeNewGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
    // Marks the included binding as contained by this one, so its field changes reach
    // onFieldChange as local field 0.
    setContainedBinding(this.includeSrlCommon);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces the all-ones starting value and leaves only the 0x4 bit set.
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
    // A pending change in the child alone is enough to report true.
    if (includeSrlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (185 == variableId) {
          setSrlCommonVM((SrlCommonVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
    this.mSrlCommonVM = SrlCommonVM;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        default:
            return false;
    }
  }
  public final boolean onChangeIncludeSrlCommon(IncludeSrlCommonBinding IdISrl, int fieldId) {
    // Only field id 0 of the included binding raises 0x1; any other id returns false and leaves
    // the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SrlCommonVM vm = mSrlCommonVM;

    // A change from the child alone leaves 0x1, and 0x1 & 0x6 is 0, so setVm is skipped; after
    // setSrlCommonVM the flags hold at least 0x2 and the view model is passed down, even when it
    // is null.
    if ((dirtyFlags & 0x6L) != 0) {
        this.includeSrlCommon.setVm(vm);
    }
    executeBindingsOn(includeSrlCommon);
  }
  // pending-binding flags: 0x1L included layout changed, 0x2L view model set, 0x4L full invalidation
  public long mDirtyFlags = 0xffffffffffffffffL;
}
