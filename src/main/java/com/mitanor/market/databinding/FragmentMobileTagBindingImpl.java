/*
 * Concrete binding for fragment_mobile_tag that pushes the SrlCommonVM into the included srlCommon
 * binding. Changes are tracked as bits in mDirtyFlags: 0x1 is the included binding, 0x2 is the
 * view model and 0x4 is invalidate all. Setters and change callbacks set these bits under the
 * object's lock. executeBindings later takes and clears the bits, applies the model when needed
 * and then runs the included binding's pending work.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentMobileTagBindingImpl extends FragmentMobileTagBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static  {
    // Index 0 (the root) holds one include of include_srl_common, stored in binding slot 1; no
    // other view needs an id lookup, so sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
    sViewsWithIds = null;
  }

  public FragmentMobileTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentMobileTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
      );
    this.clRoot.setTag(null);
    setContainedBinding(this.srlCommon);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass pushes the current model, even
    // while it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than or-ed, because 0x4 alone already passes the 0x6 test in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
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
    if (srlCommon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 185 is the same id that setSrlCommonVM passes to notifyPropertyChanged; any other id leaves
    // the binding unchanged and returns false.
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
    this.srlCommonVM = SrlCommonVM;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
  public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
    // Only fieldId 0 sets bit 0x1; since executeBindings tests 0x6, this bit alone just leads to
    // running srlCommon's own bindings.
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
      // The flags are copied and cleared under the lock, so a change made during binding sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
    // Example: after setSrlCommonVM the flags are 0x2, and 0x2 & 0x6 is nonzero, so the model is
    // passed on; with only 0x1 set the result is 0 and setVm is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        this.srlCommon.setVm(srlCommonVM);
    }
    executeBindingsOn(srlCommon);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): srlCommon
      flag 1 (0x2L): srlCommonVM
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
