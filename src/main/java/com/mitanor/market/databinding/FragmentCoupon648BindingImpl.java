/*
 * Fills the fragment_coupon_648 binding from the inflated tree and forwards the SrlCommonVM in mVm
 * to the included include_srl_common binding. setVm and changes reported by the include set bits
 * in mDirtyFlags. executeBindings reads and clears those bits and pushes vm into the include when
 * the vm or invalidate bit is set. It then always runs the include's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the include.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class FragmentCoupon648BindingImpl extends FragmentCoupon648Binding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 the root, 1 the view that hosts the include, and 2 the included binding.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    // The view in slot 1 contains one include_srl_common include, and its binding goes to slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"include_srl_common"},
            new int[] {2},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
    // Null because every bound view here is found through a binding tag, so no view needs an
    // id-only lookup.
    sViewsWithIds = null;
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCoupon648BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills the three slots described above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentCoupon648BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // clRoot is taken from slot 0, the root itself. The single observed field, index 0, is
    // includeSrl.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
      );
    // Clears the binding tag left on the view after lookup, so the view's tag is free to be used
    // elsewhere.
    this.clRoot.setTag(null);
    setContainedBinding(this.includeSrl);
    // mboundView0 is the inner view in slot 1, not the root, even though its name ends in 0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so that a later bind on that view can find it.
    setRootTag(root);
    // Schedules the first full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The invalidate bit, 0x4, alone is enough to pass the 0x6 test in executeBindings.
        mDirtyFlags = 0x4L;
    }
    includeSrl.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the include counts as pending here, because every pass runs it.
    if (includeSrl.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 185 is the binding id of the vm variable
    if (185 == variableId) {
      setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else {
      // An unknown id returns false so a caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Sets the vm bit, which makes the next pass forward the model to the include.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    // Posts a rebind, so several setters in a row share a single pass.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the include the same owner, so it observes live data for the same lifetime as this
    // binding.
    includeSrl.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
    // A change in any other field of the include returns false and does not rebind this layout.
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
      // The snapshot is taken and cleared under the lock, so changes made during the pass land in
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM vm = mVm;

    // For example, flags of 0x4 from invalidateAll give 0x4 & 0x6 = 0x4, which is not zero, so vm
    // is forwarded, even if vm is null.
    if ((dirtyFlags & 0x6L) != 0) {
        this.includeSrl.setVm(vm);
    }
    // Runs on every pass, whatever the flags.
    executeBindingsOn(includeSrl);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeSrl
      flag 1 (0x2L): vm
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
