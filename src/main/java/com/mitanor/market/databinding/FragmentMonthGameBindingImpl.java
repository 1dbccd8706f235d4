/*
 * Implements the month-game binding by mapping the inflated tree into two slots, the root
 * container and the included tab binding, and handing the view work to the included binding.
 * Pending work lives in mDirtyFlags, which is guarded by synchronizing on this. invalidateAll and
 * onChangeTabBinding set bits, and hasPendingBindings reads them together with the child's state.
 * executeBindings clears the bits and runs the child's bindings. No view property here depends on
 * the view model, so setViewModel only stores it.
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
import com.mitanor.market.viewmodel.part.BaseTabVM;

public class FragmentMonthGameBindingImpl extends FragmentMonthGameBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are two binding slots: index 0 is the root, and the part_tablayout_viewpager include
    // under it takes slot 1. The constructor reads these same indexes back from the mapped array.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"part_tablayout_viewpager"},
            new int[] {1},
            new int[] {R.layout.part_tablayout_viewpager});
    sViewsWithIds = null;
  }

  public FragmentMonthGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentMonthGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (PartTablayoutViewpagerBinding) bindings[1]
        );
    // Clears the tag left from mapping. setRootTag then marks the root with this binding, and
    // invalidateAll schedules the first pass.
    this.tabContainer.setTag(null);
    setContainedBinding(this.tabBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The included binding is invalidated too, so a full refresh also reaches its views.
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
    if (214 == variableId) {
      setViewModel((BaseTabVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseTabVM ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tabBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTabBinding((PartTablayoutViewpagerBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTabBinding(PartTablayoutViewpagerBinding TabBinding, int fieldId) {
    // Field id 0 counts as a change to the child binding. Bit 0x1 makes hasPendingBindings report
    // true until the next executeBindings.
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
    synchronized(this) {
      // No flag is read here, so the flags are simply cleared before the child runs its own pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(tabBinding);
  }
  // Pending-binding bits; all set until the first binding pass
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
