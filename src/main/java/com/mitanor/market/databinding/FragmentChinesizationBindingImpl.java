/*
 * Concrete binding for fragment_chinesization, with the root ConstraintLayout at slot 0 and the
 * included part_tablayout_viewpager binding at slot 1. It has no expressions of its own:
 * mDirtyFlags only records that something changed. executeBindings clears the flags and runs the
 * include's pending bindings. baseTabVm arrives through setVariable and is stored, but it never
 * reaches the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class FragmentChinesizationBindingImpl extends FragmentChinesizationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: the root at 0 and the include at 1. No view is looked up by id, so sViewsWithIds
    // is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"part_tablayout_viewpager"},
        new int[] {1},
        new int[] {R.layout.part_tablayout_viewpager});
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 means the include changed and 0x4 means a full invalidate. The field holds -1 until
   * the constructor's invalidateAll sets it to 4.
   */
  public long mDirtyFlags = -1L;

  public FragmentChinesizationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentChinesizationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: the include, at local id 0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[1]
        );
    this.clTab.setTag(null);
    setContainedBinding(this.partTablayout);
    setRootTag(root);
    // Leaves the flags at 4, so hasPendingBindings is true until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // A full invalidate also marks every part of the include dirty.
    partTablayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // True when only the include has pending work.
    if (partTablayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 214 is accepted; any other id returns false.
      if (214 == variableId) {
          setBaseTabVm((BaseTabVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBaseTabVm(@Nullable BaseTabVM baseTabVm) {
    // Stores the reference only; executeBindings never reads it.
    this.baseTabVm = baseTabVm;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the include observes with the same owner.
    partTablayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePartTablayout((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePartTablayout(com.mitanor.market.databinding.PartTablayoutViewpagerBinding PartTablayout, int fieldId) {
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
    // No bit is tested, so flags of 0x1 and flags of 0x4 lead to the same work: clear the flags,
    // then run the include.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(partTablayout);
  }
}
