/*
 * Concrete binding for the chineaization child layout: a root ConstraintLayout at slot 0 that
 * contains the included refresh-list binding at slot 1. mDirtyFlags, guarded by
 * synchronized(this), collects bits from setSrlCommonVm, from changes in the include and from
 * invalidateAll. executeBindings takes and clears those bits, then passes srlCommonVm to the
 * include when needed. chinesizationVm is accepted through setVariable and stored, but nothing
 * here reads it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.ChinesizationChildVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentChineaizationChildBindingImpl extends FragmentChineaizationChildBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: 0 is the root and 1 is the include inside it. No other view is looked up by id,
    // so sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {1},
        new int[] {R.layout.include_srl_common});
    sViewsWithIds = null;
  }

  /**
   * The root view is kept here because the parent class declares no field for it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 means the include changed, 0x2 means srlCommonVm was set and 0x8 means a full
   * invalidate. The field starts with all bits set until invalidateAll sets it to 8.
   */
  public long mDirtyFlags = -1L;

  public FragmentChineaizationChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentChineaizationChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the include, at local id 0.
    super(bindingComponent, root, 1
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
    setContainedBinding(this.srlCommon);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x8 set, so the first pass passes srlCommonVm to the include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    // A full invalidate also reaches the include's own views.
    srlCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include alone is enough to return true.
    if (srlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only ids 185 and 42 are accepted; any other id returns false.
      if (185 == variableId) {
          setSrlCommonVm((SrlCommonVM) variable);
      }
      else if (42 == variableId) {
          setChinesizationVm((ChinesizationChildVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
    this.srlCommonVm = SrlCommonVm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }
  @Override
  public void setChinesizationVm(@Nullable ChinesizationChildVM chinesizationVm) {
    // Stores the reference only; no bit is set and executeBindings does not read it.
    this.chinesizationVm = chinesizationVm;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the include observes with the same owner.
    srlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
    // Only field id 0 of the include sets bit 0x1. Other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock keeps bits set during the pass for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SrlCommonVM srlCommonVm = this.srlCommonVm;

    // srlCommonVm changed (0x2) or a full rebind was requested (0x8)
    if ((dirtyFlags & 0xaL) != 0) {
      this.srlCommon.setVm(srlCommonVm);
    }
    // Runs on every pass. For example, with flags 0x1 the mask test gives 0, so setVm is skipped
    // but the include still executes.
    executeBindingsOn(srlCommon);
  }
}
