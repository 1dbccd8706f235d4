/*
 * Binds the attention fragment: it maps the inflated views into numbered slots, passes the
 * SrlCommonVM down to the included refresh binding, and tracks pending work in a dirty-flag bit
 * mask. setVm sets bit 0x2, invalidateAll sets 0x4, and a change reported by the included binding
 * sets 0x1. requestRebind then schedules executeBindings, which copies and clears the mask under
 * the object lock before it touches any view. The included binding is registered as contained, and
 * executeBindingsOn flushes its pending work on every pass.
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

public class FragmentAttentionBindingImpl extends FragmentAttentionBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: slot 0 is the root, slot 1 the included refresh layout inside the root, and
    // slots 2 to 6 the views located by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idGFailed, 2);
    sViewsWithIds.put(R.id.idSTop, 3);
    sViewsWithIds.put(R.id.idIvNoNet, 4);
    sViewsWithIds.put(R.id.idTvNoNet, 5);
    sViewsWithIds.put(R.id.idSBottom, 6);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a seven-element array indexed by the slot
    // numbers in sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FragmentAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, index 0, which onFieldChange maps to the included binding.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.Group) bindings[2]
      , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.Space) bindings[6]
      , (android.widget.Space) bindings[3]
      , (android.widget.TextView) bindings[5]
      );
    // Ties the included binding to this one, so it rebinds as part of this binding's passes.
    setContainedBinding(this.includeSrlCommon);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 0x4 alone means rebind everything, and executeBindings covers
        // it through its 0x6 test.
        mDirtyFlags = 0x4L;
    }
    // The included layout is invalidated too, or its own expressions would not be re-evaluated.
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
    // Pending work in the included binding counts as pending for this one as well.
    if (includeSrlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 171 is the id for vm. Any other id is left alone and reported as not set.
    if (171 == variableId) {
      setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM Vm) {
    this.vm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of the vm property before the rebind is scheduled.
    notifyPropertyChanged(171);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same lifecycle owner.
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeSrlCommon(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
    // Only field id 0 sets the flag. Returning true makes the framework request a rebind.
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
      // The flags are copied and then cleared under the lock, so a setVm that arrives during the
      // view updates sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM vm = this.vm;

    // The 0x6 mask matches a new vm (0x2) or a full invalidation (0x4). For example, after
    // invalidateAll the mask is 0x4, 0x4 & 0x6 = 0x4, so vm is pushed even when it is null. A
    // change only in the included binding (0x1) skips this push.
    if ((dirtyFlags & 0x6L) != 0) {
        this.includeSrlCommon.setVm(vm);
    }
    // Runs on every pass, so the included binding applies whatever it has pending.
    executeBindingsOn(includeSrlCommon);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeSrlCommon
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
    flag mapping end*/
}
