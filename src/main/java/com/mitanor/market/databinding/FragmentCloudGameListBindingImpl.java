/*
 * Forwards an SrlCommonVM from the cloud game list layout to the binding of its included
 * include_srl_common layout. setViewModel sets bit 0x2 and asks for a rebind. executeBindings then
 * hands the model to the nested binding with setVm and runs that binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the nested binding, so
 * the two refresh and observe together.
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

public class FragmentCloudGameListBindingImpl extends FragmentCloudGameListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, holds one include: the include_srl_common layout, whose binding goes into
    // slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {1},
        new int[] {R.layout.include_srl_common});
    sViewsWithIds = null;
  }
  // dirty flag
  public long mDirtyFlags = -1L;

  public FragmentCloudGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root ConstraintLayout and the included binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentCloudGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (IncludeSrlCommonBinding) bindings[1]
        );
    this.rootLayout.setTag(null);
    // Registers the include as a child so that its changes reach onFieldChange as local field 0.
    setContainedBinding(this.srlCommonBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the child as well makes the first pass rebind its views too.
    srlCommonBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending here.
    if (srlCommonBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 185 is the id that setViewModel passes to notifyPropertyChanged; other ids return false.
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
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
    // A whole-binding change (property id 0) in the include sets bit 0x1 and requests a rebind.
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
      mDirtyFlags = 0;
    }
    SrlCommonVM viewModel = this.viewModel;

    // Mask 0x6 covers a new view model (0x2) and full invalidation (0x4); a change in the include
    // alone (0x1) skips setVm.
    if ((dirtyFlags & 0x6L) != 0) {
        this.srlCommonBinding.setVm(viewModel);
    }
    // Runs the child's pending bindings on every pass, including a pass started only by the
    // include.
    executeBindingsOn(srlCommonBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so LiveData in its layout is observed too.
    srlCommonBinding.setLifecycleOwner(lifecycleOwner);
  }
}
