/*
 * Binds the IPS list fragment layout and passes one SrlCommonVM into its included
 * include_srl_common binding. The constructor casts the mapped views into fields, registers the
 * include and calls invalidateAll. setSrlCommonVM and changes reported by the include set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then reads and clears
 * those bits, hands the model to the include when needed, and always runs the include's own
 * bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentSimulatorGameDetailIpsListBindingImpl extends FragmentSimulatorGameDetailIpsListBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Six slots: slot 0 is the root, and its include goes into slot 1. The four id-tagged views
    // take slots 2 to 5, matching the casts in the second constructor.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"include_srl_common"},
        new int[] {1}, new int[] {R.layout.include_srl_common});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idTvSortDesc, 2);
    sViewsWithIds.put(R.id.idClSort, 3);
    sViewsWithIds.put(R.id.idTvAll, 4);
    sViewsWithIds.put(R.id.idTvMine, 5);
  }
  // 0x1: included layout changed, 0x2: view model set, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public FragmentSimulatorGameDetailIpsListBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 must equal the sIncludes size so that each bindings[] index lines up with the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentSimulatorGameDetailIpsListBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the included binding, which appears as local field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        , (android.widget.CheckedTextView) bindings[4]
        , (android.widget.CheckedTextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.clRoot.setTag(null);
    setContainedBinding(this.includeSrlCommon);
    setRootTag(root);
    // Sets bit 4, so the first executeBindings calls setVm even while mSrlCommonVM is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment, since bit 4 alone already satisfies the 0x6 check in executeBindings.
      mDirtyFlags = 4L;
    }
    includeSrlCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The include's pending work counts too, so callers waiting for this binding also wait for the
    // include.
    if (includeSrlCommon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 185; returning false for any other id tells the caller the variable belongs
    // elsewhere.
    if (185 == variableId) {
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
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    // Notifies observers under the same id 185 that setVariable accepts, before the rebind is
    // queued.
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
    // Field id 0 is the only change that dirties this binding; any other id returns false and is
    // ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include shares this owner, so its observers start and stop with the same lifecycle.
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means bits set during this pass trigger a later pass
    // rather than being dropped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;

    // Example: after setSrlCommonVM the flags are 2, and 2 & 6 = 2, so the model is passed on.
    // After only an include change the flags are 1, and 1 & 6 = 0, so setVm is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      this.includeSrlCommon.setVm(srlCommonVM);
    }
    // Runs unconditionally, so pending bindings inside the include are executed on every pass.
    executeBindingsOn(includeSrlCommon);
  }
}
