/*
 * Concrete binding for the download-manager layout; it nests the include_srl_common layout and
 * pushes the view model into it. sIncludes tells mapBindings to put the included binding in slot
 * 1, and the constructor registers it as contained so it rebinds along with this binding. Three
 * dirty bits drive executeBindings: 0x1 means a change in the include, 0x2 a new view model and
 * 0x4 a full invalidation. Each pass takes and clears the bits, calls setVm on the include when
 * 0x2 or 0x4 is set, and then runs the include's own pending bindings.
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

public class FragmentSimulatorDownloadManagerBindingImpl extends FragmentSimulatorDownloadManagerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: the root at 0 and the included binding at 1; setIncludes(0, ...) says the include
    // sits inside the view in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {1},
        new int[] {R.layout.include_srl_common});
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public FragmentSimulatorDownloadManagerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentSimulatorDownloadManagerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (IncludeSrlCommonBinding) bindings[1]
        );
    // Registers the included binding as a child, so its rebinding is driven from this binding.
    setContainedBinding(this.includeSrlCommon);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Passes the invalidation down so the include also rebinds fully.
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
    // Pending work in the include also counts as pending here.
    if (includeSrlCommon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 185 is the generated variable id of the view model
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
      // Sets the view-model bit, then notifies listeners of property 185 before scheduling a
      // rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the include's bindings use the same lifecycle owner as this one.
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included binding, the only observed field given the count of 1 passed
    // in the constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeIncludeSrlCommon(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
    // field id 0 stands for a change of all fields
    if (fieldId == 0) {
      synchronized(this) {
        // Sets only 0x1, and executeBindings skips setVm for this bit alone: 0x1 & 0x6 gives 0.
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
      // Takes and clears the flags under the lock, so a setter that runs after this point leaves
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SrlCommonVM viewModel = mViewModel;
    // 0x6 covers 0x2 and 0x4; after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 4, so setVm
    // runs.
    if ((dirtyFlags & 0x6L) != 0) {
      this.includeSrlCommon.setVm(viewModel);
    }
    // Runs even when no bit is set, so the include still flushes its own pending bindings.
    executeBindingsOn(includeSrlCommon);
  }
}
