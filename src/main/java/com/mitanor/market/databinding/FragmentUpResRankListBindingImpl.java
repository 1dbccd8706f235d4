/*
 * Pushes the SrlCommonVM into the included refresh-list binding. Setters and child-change
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits in one step and decides from them whether to call setVm on the
 * child. The child is registered as contained, and invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentUpResRankListBindingImpl extends FragmentUpResRankListBinding {

  /**
   * Index 0 (the root) holds one include: include_srl_common, whose binding lands in bindings slot
   * 1.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to fixed bindings slots 2 to 5, which the second constructor casts into the
   * typed fields.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idClType, 2);
    sViewsWithIds.put(R.id.idTvPassThreeDay, 3);
    sViewsWithIds.put(R.id.idTvPassWeek, 4);
    sViewsWithIds.put(R.id.idTvPassMonth, 5);
  }

  public FragmentUpResRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 6-slot array: root at 0, include at 1,
    // views with ids at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public FragmentUpResRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 counts the observed local fields; the only one is srlCommon, handled as id 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        , (android.widget.CheckedTextView) bindings[5]
        , (android.widget.CheckedTextView) bindings[3]
        , (android.widget.CheckedTextView) bindings[4]
        );
    this.clRoot.setTag(null);
    // Registers the child so its changes reach onFieldChange as local field 0.
    setContainedBinding(this.srlCommon);
    setRootTag(root);
    // Forces the first full bind; the all-ones initial value of mDirtyFlags is overwritten here,
    // because field initialisers run before this constructor body.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: any pending bits are replaced by 0x4, which the mask in
        // executeBindings accepts as a full rebind.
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
    // 185 is the id routed to setSrlCommonVM; any other id returns false so the caller knows this
    // layout has no such variable.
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
    synchronized(this) {
        // OR keeps other pending bits; if 0x4 is still set from construction, the flags become
        // 0x6.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    srlCommon.setLifecycleOwner(lifecycleOwner);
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
    // field id 0 means the whole included binding changed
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
      dirtyFlags = mDirtyFlags;
      // Reads and clears under the lock, so a setter that runs during this pass leaves its bit for
      // the next pass.
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
    // 0x6 is 0x4 (invalidateAll) plus 0x2 (srlCommonVM). Flags of 0x1 alone, from
    // onSrlCommonChanged, fail this test and setVm is skipped.
    if ((dirtyFlags & 0x6L) != 0) {

      this.srlCommon.setVm(srlCommonVM);
    }
    // Runs the child's pending bindings in every pass, whether or not setVm was called.
    executeBindingsOn(srlCommon);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): srlCommon
      flag 1 (0x2L): srlCommonVM
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
