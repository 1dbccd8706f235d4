/*
 * Forwards SrlCommonVM into the included refresh-list binding through dirty bits, using the same
 * scheme as the rank-list binding but with invalidateAll as bit 0x8. Setters and child callbacks
 * OR bits under the lock and request a rebind. executeBindings swaps the bits out and calls setVm
 * on the child only when the view model or a full invalidate is pending. UpResRemarkVM is accepted
 * and stored, but no dirty bit is tied to it and executeBindings never reads it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentUpResRemarkBindingImpl extends FragmentUpResRemarkBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 8 slots: root at 0, the include at 1, views with ids at 2 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
    sViewsWithIds = new SparseIntArray();
    // Slot order follows these puts, not field order: tvAllReply is slot 2 while clType is slot 3,
    // and the constructor casts to match.
    sViewsWithIds.put(R.id.idTvAllReply, 2);
    sViewsWithIds.put(R.id.idClType, 3);
    sViewsWithIds.put(R.id.idTvDefault, 4);
    sViewsWithIds.put(R.id.idTvHot, 5);
    sViewsWithIds.put(R.id.idTvLatest, 6);
    sViewsWithIds.put(R.id.idTvOwner, 7);
  }

  public FragmentUpResRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 8-slot array that the second constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentUpResRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, srlCommon, handled as id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.CheckedTextView) bindings[4]
        , (android.widget.CheckedTextView) bindings[5]
        , (android.widget.CheckedTextView) bindings[6]
        , (android.widget.CheckedTextView) bindings[7]
        );
    this.clRoot.setTag(null);
    // Registers the child so its changes reach onFieldChange as local field 0.
    setContainedBinding(this.srlCommon);
    setRootTag(root);
    // Forces the first full bind, replacing the all-ones initial flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x8; bit 0x4 has no meaning in this class's flag mapping.
        mDirtyFlags = 0x8L;
    }
    // The child is also invalidated, so a full rebind reaches the included views.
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
    // 185 goes to setSrlCommonVM and 204 to setUpResRemarkVM; any other id returns false.
    if (185 == variableId) {
      setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else if (204 == variableId) {
      setUpResRemarkVM((com.mitanor.market.viewmodel.fragment.upShare.UpResRemarkVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUpResRemarkVM(@Nullable com.mitanor.market.viewmodel.fragment.upShare.UpResRemarkVM UpResRemarkVM) {
    // Only stores the reference, so setting it does not schedule a pass.
    this.mUpResRemarkVM = UpResRemarkVM;
  }
  @Override
  public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
    this.mSrlCommonVM = SrlCommonVM;
    synchronized(this) {
        // OR keeps earlier bits; on a clean binding the flags become 0x2.
        mDirtyFlags |= 0x2L;
    }
    // Uses the same id 185 that setVariable maps to this setter.
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the child's lifecycle-aware observers follow the same owner.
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
      // Reads and clears under the lock, so bits set during this pass wait for the next one.
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
    // 0xa is 0x8 plus 0x2. For example, flags of 0x2 give 0x2 & 0xa = 0x2 and setVm runs, while
    // flags of 0x1 alone give 0 and it is skipped.
    if ((dirtyFlags & 0xaL) != 0) {

      this.srlCommon.setVm(srlCommonVM);
    }
    // The child's own pending bindings run in every pass.
    executeBindingsOn(srlCommon);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): srlCommon
      flag 1 (0x2L): srlCommonVM
      flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
