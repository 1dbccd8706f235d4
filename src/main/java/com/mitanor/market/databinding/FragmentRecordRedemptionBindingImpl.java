/*
 * Updates the fragment_record_redemption views from their view models. The constructor maps the
 * inflated tree into a root ConstraintLayout and the include_srl_common binding, then invalidates
 * everything so that a first pass follows. Work is recorded as bits in mDirtyFlags under the
 * object lock: 0x2 when the SrlCommonVM is set, 0x1 when the include reports a full change, and
 * 0x8 for a full refresh. executeBindings takes and clears those bits, forwards the view model to
 * the include only for 0x2 or 0x8, and always runs the include's pending bindings. Invalidation,
 * pending checks and the lifecycle owner are forwarded to the include.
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

public class FragmentRecordRedemptionBindingImpl extends FragmentRecordRedemptionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: 0 for the root that contains include_srl_common, and 1 for that include's
    // binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
    // No views beyond the root and the include are tracked, so there is no id map.
    sViewsWithIds = null;
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentRecordRedemptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings produces the 2-element array, laid out in sIncludes' slot order, that the next
    // constructor indexes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentRecordRedemptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 observed local field: id 0 is the included binding, routed through onFieldChange.
    super(bindingComponent, root, 1
      , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
      );
    setContainedBinding(this.includeSrlCommon);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings relied on to find the root layout.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Flags become 0x8, so the first pass forwards the view model to the include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: any earlier bits are replaced by the full-refresh bit.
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
    // The include's pending work makes this binding report pending as well.
    if (includeSrlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // ids of the layout variables
    boolean variableSet = true;
    // Any other id yields false, so the caller can tell the variable is not part of this layout; a
    // wrong value type fails at the cast.
    if (185 == variableId) {
      setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else if (150 == variableId) {
      setRecordRedemptionVM((com.mitanor.market.viewmodel.fragment.trading.RecordRedemptionVM) variable);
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
    // Notifies with id 185, the same one setVariable routes here.
    notifyPropertyChanged(185);
    super.requestRebind();
  }
  @Override
  public void setRecordRedemptionVM(
      @Nullable com.mitanor.market.viewmodel.fragment.trading.RecordRedemptionVM RecordRedemptionVM) {
    // Keeps the reference only; no dirty bit and no rebind request follow, so this assignment
    // alone changes no view.
    this.mRecordRedemptionVM = RecordRedemptionVM;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so its observations share this lifecycle.
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
    // 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 is not covered by the 0xa mask: flags of only 0x1 give 0x1 & 0xa = 0, so setVm is
          // skipped and just the include's own pass runs.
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
      // Swapping the flags out under the lock keeps bits set by a setter mid-pass for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;

    // 0xa = 0x2 | 0x8; after setSrlCommonVM alone the flags are 0x2 and 0x2 & 0xa = 0x2, so the
    // new view model, even null, is handed to the include.
    if ((dirtyFlags & 0xaL) != 0) {
      this.includeSrlCommon.setVm(srlCommonVM);
    }
    // Always runs, so the include's own changes are applied even when this binding had nothing to
    // push.
    executeBindingsOn(includeSrlCommon);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
