/*
 * Binds the core download management screen, whose only bound content is the base view model
 * handed to its toolbar include. Setting the model sets a bit and requests a rebind.
 * executeBindings takes and clears the bits, passes the model to the include when its bit or the
 * all-dirty bit is set, and then runs the include's own bindings. Invalidation, pending checks and
 * the lifecycle owner are all passed through to the include.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivitySimulatorCoreDownloadManagementBindingImpl extends ActivitySimulatorCoreDownloadManagementBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The toolbar include hangs under slot 0 at slot 1. The content layout and ad container are
    // found by id at slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_app_toolbar_common"},
        new int[] {1},
        new int[] {R.layout.include_app_toolbar_common});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idClContent, 2);
    sViewsWithIds.put(R.id.idAd, 3);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySimulatorCoreDownloadManagementBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivitySimulatorCoreDownloadManagementBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
      );
    setContainedBinding(this.includeToolbar);
    // The root is kept in this class rather than passed to the parent. Slot 0 is not in
    // sViewsWithIds, and this class is the only one that reads it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marking everything dirty makes the first pass hand the toolbar a model, which is null if
    // none has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (28 == variableId) {
        setBaseVm((BaseVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeToolbar, int fieldId) {
    // Only field id 0 sets 0x1. That bit lies outside the 0x6 mask, so it only leads to a pass
    // that runs the include's bindings.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setBaseVm(@Nullable BaseVM BaseVm) {
    this.mBaseVm = BaseVm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseVM baseVm = mBaseVm;
    // The 0x6 mask covers the model bit 0x2 and the all-dirty bit 0x4. For example, setBaseVm
    // gives 0x2, and 0x2 & 0x6 is 2, so the toolbar gets the model.
    if ((dirtyFlags & 0x6L) != 0) {

        includeToolbar.setBaseVM(baseVm);
    }
    executeBindingsOn(includeToolbar);
  }

  /**
   * Bits: 0x1 toolbar include changed, 0x2 base model set, 0x4 all. The constructor's call to
   * invalidateAll replaces the all-ones start with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
