/*
 * Implements the friend-list binding by tracking changes in a bit mask and forwarding the
 * SrlCommonVM into the included include_srl_common binding. setSrlCommonVM and invalidateAll set
 * bits and request a rebind, and a change reported by the include sets bit 0x1. executeBindings
 * takes and clears the mask, then calls the include's setVm when bit 0x2 or 0x8 is set. It runs
 * the include's pending bindings on every pass. The AttentionFriendListVM is only stored and is
 * never read during binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.attention.AttentionFriendListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * @类名:FragmentAttentionFriendListBindingImpl
 */
public class FragmentAttentionFriendListBindingImpl extends FragmentAttentionFriendListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root ConstraintLayout, which holds the include tagged include_srl_common. The
    // include lands in slot 1 and comes from R.layout.include_srl_common, and no other views are
    // mapped by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {1},
        new int[] {R.layout.include_srl_common});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAttentionFriendListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills a two-slot array from the root, which the next constructor reads by
      // index.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentAttentionFriendListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The one local field, id 0, stands for the include and is handled in onFieldChange.
      super(bindingComponent, root, 1
          , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
          );
      // Links the include to this binding so its rebind requests are routed through here.
      setContainedBinding(this.includeSrlCommon);
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
      // this instance.
      setRootTag(root);
      // Starts with a full refresh, so the first pass pushes srlCommonVM to the include even when
      // it is null.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 0x8, the invalidate-all bit; executeBindings handles this bit
        // like a changed srlCommonVM.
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
    // The binding is also pending while the include has unbound work, because each pass runs it.
    if (includeSrlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 185 selects the SrlCommonVM and id 75 the AttentionFriendListVM. Any other id returns
    // false and stores nothing, and a value of the wrong type fails at the cast.
    if (185 == variableId) {
        setSrlCommonVM((SrlCommonVM) variable);
    }
    else if (75 == variableId) {
        setAttentionFriendListVM((AttentionFriendListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
    this.mSrlCommonVM = SrlCommonVM;
    synchronized(this) {
        // Bit 0x2 marks srlCommonVM as changed before listeners of property 185 are told and a
        // rebind is scheduled.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setAttentionFriendListVM(@Nullable AttentionFriendListVM AttentionFriendListVM) {
    // Stores the reference only. No dirty bit, notification or rebind follows, and executeBindings
    // never reads this field.
    this.mAttentionFriendListVM = AttentionFriendListVM;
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
    // Only fieldId 0 sets bit 0x1. Since 0x1 & 0xa = 0, that pass skips setVm but still reruns the
    // include.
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
      // Copies and clears the mask under the lock, so bits set by a setter during this pass
      // survive for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SrlCommonVM srlCommonVM = mSrlCommonVM;

    // The mask 0xa joins 0x2 and 0x8. For example, after invalidateAll the mask is 0x8, and 0x8 &
    // 0xa = 0x8, so setVm runs with the current srlCommonVM.
    if ((dirtyFlags & 0xaL) != 0) {
      includeSrlCommon.setVm(srlCommonVM);
    }
    executeBindingsOn(includeSrlCommon);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeSrlCommon
      flag 1 (0x2L): srlCommonVM
      flag 3 (0x8L): invalidate all
  flag mapping end*/
}
