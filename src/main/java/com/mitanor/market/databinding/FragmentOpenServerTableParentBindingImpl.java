/*
 * Connects the parent layout, a ConstraintLayout holding one included part_tablayout_viewpager
 * layout, to that include's binding. The bit mask uses 0x1 when the include reports field 0 and
 * 0x4 after invalidateAll. setVm here only stores the BaseTabVM, and executeBindings does not read
 * it: it clears the mask and runs the include's pending bindings. Invalidation, pending checks and
 * the lifecycle owner are all forwarded to the include.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.viewmodel.part.BaseTabVM;

public class FragmentOpenServerTableParentBindingImpl extends FragmentOpenServerTableParentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Two binding slots: slot 0 is the tab container, and the include inside it fills slot 1 with
    // its binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"part_tablayout_viewpager"},
        new int[] {1},
        new int[] {com.mitanor.market.R.layout.part_tablayout_viewpager});
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces the mask with 0x4.
   */
  public long mDirtyFlags = -1L;

  public FragmentOpenServerTableParentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentOpenServerTableParentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 lets the include be watched as local field 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[1]
        );
    // Clears the tag that the mapping step used to find this view.
    this.clTab.setTag(null);
    setContainedBinding(this.tabBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the include too makes the next pass redo both bindings.
    tabBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tabBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 214 is accepted; any other id returns false and changes nothing.
    if (214 == variableId) {
      setVm((BaseTabVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable BaseTabVM Vm) {
    // Stores the model only; unlike invalidateAll, it sets no bit and requests no rebind.
    this.vm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTabBindingChanged((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onTabBindingChanged(com.mitanor.market.databinding.PartTablayoutViewpagerBinding TabBinding, int fieldId) {
    switch (fieldId) {
      // Only field 0 of the include marks this binding dirty; any other field id returns false.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the same owner keeps the include's observers on the same lifecycle as this binding.
    tabBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // No bit selects any work here, so the mask is simply cleared before the include runs its own
    // pending bindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(tabBinding);
  }
}
