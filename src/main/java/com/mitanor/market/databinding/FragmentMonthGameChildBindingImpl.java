/*
 * Implements the child binding by passing the SrlCommonVM down to the included include_srl_common
 * binding and leaving the other view work to it. Bits in mDirtyFlags, guarded by synchronizing on
 * this, record pending work: 0x1 for a change reported by the included binding, 0x2 for a new SRL
 * view model and 0x8 for a full invalidation. executeBindings takes and clears the bits in one
 * locked step. It calls setVm on the child only when bit 0x2 or 0x8 is set, and then runs the
 * child's pass.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.MonthGameChildVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentMonthGameChildBindingImpl extends FragmentMonthGameChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
    sViewsWithIds = null;
  }
  @NonNull
  public final ConstraintLayout clRoot;

  public FragmentMonthGameChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentMonthGameChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (IncludeSrlCommonBinding) bindings[1]
        );
    setContainedBinding(this.srlBinding);
    // Slot 0 of the mapped array is the root ConstraintLayout. It is kept here as clRoot because
    // the base class has no field for it.
    this.clRoot = (ConstraintLayout) bindings[0];
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidation bit, and executeBindings tests it through the 0xa mask.
        mDirtyFlags = 0x8L;
    }
    srlBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (srlBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 185 routes to the SRL view model and 214 or 125 to the main one. Any other id returns false, so the
    // caller knows the variable was not taken.
    if (185 == variableId) {
      setSrlViewModel((SrlCommonVM) variable);
    }
    else if (214 == variableId || 125 == variableId) {
      setViewModel((MonthGameChildVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MonthGameChildVM ViewModel) {
    // This only stores the model; no dirty bit is set, so this call alone does not schedule a
    // pass.
    this.mViewModel = ViewModel;
  }
  @Override
  public void setSrlViewModel(@Nullable SrlCommonVM SrlViewModel) {
    this.mSrlViewModel = SrlViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next executeBindings hand the new model to the included binding.
      // notifyPropertyChanged then informs listeners of id 185, and requestRebind schedules the
      // pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    srlBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSrlBinding((IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSrlBinding(IncludeSrlCommonBinding SrlBinding, int fieldId) {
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
    synchronized(this) {
      // Copying and zeroing under the lock means a bit set during the pass is kept for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SrlCommonVM srlViewModel = mSrlViewModel;
    // 0xa is 0x2 | 0x8. If only the child changed, the flags are 0x1, and 0x1 & 0xa is 0, so setVm
    // is skipped. After setSrlViewModel the flags hold 0x2, and setVm runs even when the model is
    // null.
    if ((dirtyFlags & 0xaL) != 0) {
        this.srlBinding.setVm(srlViewModel);
    }
    // Runs after setVm, so the child's pass already sees the current model.
    executeBindingsOn(srlBinding);
  }
  // Pending-binding bits; all set until the first binding pass
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
