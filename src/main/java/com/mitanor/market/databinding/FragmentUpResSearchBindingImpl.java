/*
 * Forwards SrlCommonVM into the included refresh-list binding. Setters and the child callback OR
 * dirty bits under the lock and request a rebind. executeBindings swaps the bits out and calls
 * setVm on the child only when 0x2 or 0x8 is pending, then always runs the child's bindings.
 * UpResSearchVM is stored when set, but no dirty bit is tied to it and executeBindings never reads
 * it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentUpResSearchBindingImpl extends FragmentUpResSearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Only two slots: root at 0 and the include at 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
    // No views with ids need lookup beyond the root and the include, so no id map is built.
    sViewsWithIds = null;
  }

  public FragmentUpResSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 2-slot array that the second constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentUpResSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, srlCommon, handled as id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
    this.clRoot.setTag(null);
    setContainedBinding(this.srlCommon);
    setRootTag(root);
    // Forces the first full bind, replacing the all-ones initial flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with 0x8, which the mask in executeBindings accepts.
        mDirtyFlags = 0x8L;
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
    // 185 goes to setSrlCommonVM and 206 to setUpResSearchVM; any other id returns false.
    if (185 == variableId) {
      setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else if (206 == variableId) {
      setUpResSearchVM((com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUpResSearchVM(@Nullable com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM UpResSearchVM) {
    // Only stores the reference, so setting it does not schedule a pass.
    this.mUpResSearchVM = UpResSearchVM;
  }
  @Override
  public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
    this.mSrlCommonVM = SrlCommonVM;
    synchronized(this) {
        // OR keeps earlier bits; on a clean binding the flags become 0x2.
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
      // Reads and clears under the lock, so bits set during this pass wait for the next one.
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
    // 0xa is 0x8 plus 0x2. For example, flags of 0x8 after invalidateAll pass the test, while
    // flags of 0x1 alone give 0 and setVm is skipped.
    if ((dirtyFlags & 0xaL) != 0) {

      this.srlCommon.setVm(srlCommonVM);
    }
    // The child's pending bindings run in every pass, whether or not setVm was called.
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
