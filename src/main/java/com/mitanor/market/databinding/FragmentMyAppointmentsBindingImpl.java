/*
 * Implements the appointments binding by passing its SrlCommonVM to the included
 * include_srl_common binding and leaving the rest to that binding. mDirtyFlags is read and written
 * while synchronized on this. It uses 0x1 for a change reported by the child, 0x2 for a new view
 * model and 0x4 for a full invalidation. setViewModel and invalidateAll set bits and request a
 * rebind. executeBindings clears the bits and calls setVm on the child only when 0x2 or 0x4 is
 * set, then runs the child's own pass.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentMyAppointmentsBindingImpl extends FragmentMyAppointmentsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and slot 1 is the include under it, matching bindings[0] and bindings[1]
    // in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {R.layout.include_srl_common});
    sViewsWithIds = null;
  }
  @NonNull
  public final ConstraintLayout clRoot;

  public FragmentMyAppointmentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentMyAppointmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (IncludeSrlCommonBinding) bindings[1]
        );
    // The included binding is registered with this one before the root is tagged and the first
    // invalidation runs.
    setContainedBinding(this.srlBinding);
    this.clRoot = (ConstraintLayout) bindings[0];
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Only id 185 is accepted, and a false return tells the caller that this binding has no such
    // variable.
    if (185 == variableId) {
      setViewModel((SrlCommonVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SrlCommonVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass push the model to the child, even when the model is null.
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
          // The change is only recorded: 0x1 lies outside the 0x6 mask, so it does not lead to
          // another setVm call.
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
      mDirtyFlags = 0;
    }
    SrlCommonVM viewModel = mViewModel;
    // 0x6 is 0x2 | 0x4. Right after construction the flags hold 0x4, and 0x4 & 0x6 is nonzero, so
    // the child gets the current model, which is null if none was set.
    if ((dirtyFlags & 0x6L) != 0) {
        this.srlBinding.setVm(viewModel);
    }
    executeBindingsOn(srlBinding);
  }
  // Pending-binding bits; all set until the first binding pass
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
