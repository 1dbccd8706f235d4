/*
 * Wires the simulator collection screen. A toolbar include and an srl include sit under the root,
 * and the two view models are passed down to them. Setting either model sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings clears the bits, forwards only the changed model to its
 * include, and then runs both includes' own pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each reach both includes, so the three bindings stay in step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivitySimulatorCollectionBindingImpl extends ActivitySimulatorCollectionBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Size 4 matches the bindings array. The two includes hang under slot 0 at slots 1 and 2, and
    // the line view is found by id at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"include_app_toolbar_common", "include_srl_common"},
        new int[] {1, 2},
        new int[] {R.layout.include_app_toolbar_common,
            R.layout.include_srl_common});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idVLine, 3);
  }

  public ActivitySimulatorCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivitySimulatorCollectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are two observable slots: slot 0 for the toolbar include and slot 1 for the srl
    // include, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
      , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
      , (android.view.View) bindings[3]
      );
    this.clRoot.setTag(null);
    // Each include is registered as a contained binding of this one.
    setContainedBinding(this.includeSrl);
    setContainedBinding(this.includeToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the all-dirty bit. It falls inside both masks in executeBindings, so both models
        // are pushed on the first pass, even when they are null.
        mDirtyFlags = 0x10L;
    }
    includeToolbar.invalidateAll();
    includeSrl.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include also counts, because executeBindings runs the includes'
    // bindings too.
    if (includeToolbar.hasPendingBindings()) {
        return true;
    }
    if (includeSrl.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (185 == variableId) {
        setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
      }
      else if (28 == variableId) {
        setBaseVm((BaseVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSrlCommonVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVm) {
    this.mSrlCommonVm = SrlCommonVm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeToolbar.setLifecycleOwner(lifecycleOwner);
    includeSrl.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
      case 1 :
        return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeToolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // A change in an include only sets a flag. No mask in executeBindings tests 0x1 or 0x2,
          // but the resulting pass still runs executeBindingsOn for both includes.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setBaseVm(@Nullable BaseVM BaseVm) {
    this.mBaseVm = BaseVm;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;
    BaseVM baseVm = mBaseVm;
    // Example: setBaseVm alone gives flags of 0x8. Since 0x8 & 0x14 is 0, the srl include is
    // skipped; since 0x8 & 0x18 is nonzero, the toolbar gets the new model.
    if ((dirtyFlags & 0x14L) != 0) {

        includeSrl.setVm(srlCommonVm);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        includeToolbar.setBaseVM(baseVm);
    }
    executeBindingsOn(includeToolbar);
    executeBindingsOn(includeSrl);
  }

  /**
   * Bits: 0x1 toolbar include changed, 0x2 srl include changed, 0x4 srl model set, 0x8 base model
   * set, 0x10 all. Field initialisers run after super returns and before the constructor body, so
   * invalidateAll then overwrites the all-ones start with 0x10.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
