/*
 * Concrete binding for activity_uninstall_app: it maps a 4-slot view array, registers the two
 * includes as contained bindings and forwards baseVM and srlCommonVM into them. Setters and
 * include change callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears the mask at once and calls each include's setter only when that
 * variable's bit or the invalidate-all bit is set. Invalidation, pending checks, execution and the
 * lifecycle owner are all extended to both includes.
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
import com.mitanor.market.viewmodel.fragment.personalcenter.UninstallAppVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityUninstallAppBindingImpl extends ActivityUninstallAppBinding {
  /**
   * Both includes sit inside slot 0, the root ConstraintLayout: include_app_toolbar_common goes to
   * slot 1 and include_srl_common to slot 2.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * idVLine is found by id and placed in slot 3.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // 0x1 includeAppToolbarCommon, 0x2 includeSrlCommon, 0x4 srlCommonVM, 0x10 baseVM, 0x20 invalidate all
  public long mDirtyFlags = -1L;

  /**
   * Root ConstraintLayout at slot 0, holding both includes.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"include_app_toolbar_common", "include_srl_common"}, new int[] {1, 2}, new int[] {R.layout.include_app_toolbar_common, R.layout.include_srl_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idVLine, 3);
  }

  public ActivityUninstallAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityUninstallAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field 0 is includeAppToolbarCommon and 1 is includeSrlCommon, the reverse of the
    // argument order here; onFieldChange and the dirty bits follow the field numbers.
    super(bindingComponent, root, 2
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
        , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Makes each include a child of this binding so its rebind requests and pending state go
    // through this one.
    setContainedBinding(this.includeSrlCommon);
    setContainedBinding(this.includeAppToolbarCommon);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // First full pass, so both includes receive the current view models, null until set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1L with only bit 0x20, which both masks in executeBindings
        // contain.
        mDirtyFlags = 0x20L;
    }
    includeAppToolbarCommon.invalidateAll();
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
    if (includeAppToolbarCommon.hasPendingBindings()) {
      return true;
    }
    if (includeSrlCommon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 185 and 28 are the same ids the matching setters pass to notifyPropertyChanged; 196 reaches
    // setUninstallAppVM, which notifies nothing.
    if (185 == variableId) {
      setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else if (196 == variableId) {
      setUninstallAppVM((com.mitanor.market.viewmodel.fragment.personalcenter.UninstallAppVM) variable);
    }
    else if (28 == variableId) {
      setBaseVM((BaseVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
    this.srlCommonVM = SrlCommonVM;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setBaseVM(@Nullable BaseVM BaseVM) {
    this.baseVM = BaseVM;
    synchronized(this) {
      // Bit 0x10 falls in the 0x30 mask, so the next pass hands baseVM to the toolbar include.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeAppToolbarCommon(((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object), fieldId);
      case 1 :
        return onChangeIncludeSrlCommon(((com.mitanor.market.databinding.IncludeSrlCommonBinding) object), fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
    // Only field id 0 marks the include dirty; any other id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludeAppToolbarCommon(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeAppToolbarCommon, int fieldId) {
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
      // Taken and cleared under the lock, so bits set by a setter during this pass wait for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
    BaseVM baseVM = this.baseVM;
    // 0x30 is baseVM (0x10) plus invalidate all (0x20), and 0x24 below is srlCommonVM (0x4) plus
    // 0x20; after only setSrlCommonVM the mask is 0x4, so 0x4 & 0x30 is 0 and the toolbar is
    // skipped, while 0x4 & 0x24 is 0x4 and setVm runs.
    if ((dirtyFlags & 0x30L) != 0) {
      this.includeAppToolbarCommon.setBaseVM(baseVM);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      this.includeSrlCommon.setVm(srlCommonVM);
    }
    // The includes run after receiving their values, so they apply them in this same pass.
    executeBindingsOn(includeAppToolbarCommon);
    executeBindingsOn(includeSrlCommon);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes get the same owner so their observers follow this screen's lifecycle.
    this.includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
    this.includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setUninstallAppVM(@Nullable UninstallAppVM UninstallAppVM) {
    // Stored only: no bit, notification or rebind, and executeBindings never reads it.
    this.uninstallAppVM = UninstallAppVM;
  }
}
