/*
 * Concrete binding whose root ConstraintLayout holds one IncludeSrlCommonBinding, and which passes
 * an SrlCommonVM on to it. All methods share dirtyFlags: include field changes set bit 1,
 * setViewModel sets bit 2 and invalidateAll sets 8. executeBindings takes a snapshot of the flags,
 * clears them under the lock, calls setVm only when bit 2 or 8 was set, and always finishes by
 * running the include's pending bindings.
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

import com.mitanor.market.viewmodel.fragment.home.ClassifyChildVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentClassifyChildBindingImpl extends FragmentClassifyChildBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Two slots: the view at slot 0 contains the include, which is placed at slot 1.
    includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    String[] layoutNames = {"include_srl_common"};
    int[] indexes = {1};
    int[] layoutIds = {2131493063};
    includedLayouts.setIncludes(0, layoutNames, indexes, layoutIds);
    // No view is looked up by id, so the id map is null.
    viewIdMap = null;
  }

  @NonNull
  public final ConstraintLayout containerLayout;

  public long dirtyFlags;

  public FragmentClassifyChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 2-element array that the next constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, FragmentClassifyChildBindingImpl.includedLayouts, FragmentClassifyChildBindingImpl.viewIdMap));
  }

  public FragmentClassifyChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
    // A local field count of 1 means the include is observed as local field 0.
    super(bindingComponent, root, 1, (IncludeSrlCommonBinding) objs[1]);
    this.dirtyFlags = -1;
    this.containerLayout = (ConstraintLayout) objs[0];
    this.containerLayout.setTag(null);
    this.setRootTag(root);
    // Replaces the -1 start value with bit 8 and schedules the first bind.
    this.invalidateAll();
  }

  public void setClassifyChildViewModel(@Nullable ClassifyChildVM viewModel) {

  }

  @Override
  public void setViewModel(@Nullable SrlCommonVM viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 2 is part of the 10 mask in executeBindings, so the next pass pushes this model.
      this.dirtyFlags |= 2;
    }
    // Bindable id 74 is the same id that setVariable routes here.
    this.notifyPropertyChanged(74);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    SrlCommonVM viewModel;
    synchronized(this) {
      // The flags are read and cleared in one locked step, so bits set during the pass survive for
      // the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    viewModel = this.viewModel;
    // Mask 10 is 8 plus 2. For example, after setViewModel the flags are 2, and 2 & 10 = 2, so
    // setVm runs. After only an include change they are 1, and 1 & 10 = 0, so it is skipped.
    if((dirtyFlags & 10) != 0) {
      this.srlCommonBinding.setVm(viewModel);
    }
    // The include runs its own pending bindings on every pass.
    ViewDataBinding.executeBindingsOn(this.srlCommonBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0) {
        return true;
      }
    }
    // A pending include also makes this binding pending.
    if(this.srlCommonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the full-rebind bit 8, which drops any other bits.
      this.dirtyFlags = 8;
    }
    // The include is invalidated as well, so it rebinds fully too.
    this.srlCommonBinding.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0: {
        // Local field 0 is the include; any other id falls to the default case and returns false.
        return this.onSrlCommonChanged(((IncludeSrlCommonBinding)object), fieldId);
      }
      default: {
        return false;
      }
    }
  }

  public final boolean onSrlCommonChanged(IncludeSrlCommonBinding object, int fieldId) {
    switch(fieldId) {
      case 0: {
        synchronized(this) {
          // Field 0 of the include sets bit 1. That bit is outside the 10 mask, so it does not
          // resend the model.
          this.dirtyFlags |= 1;
        }
        return true;
      }
      default: {
        return false;
      }
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the include observes with the same lifecycle.
    this.srlCommonBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean handled = true;
    // Id 74 sets the SrlCommonVM and id 1 goes to setClassifyChildViewModel. Any other id returns
    // false.
    if(74 == variableId) {
      this.setViewModel(((SrlCommonVM)variable));
    }
    else if(1 == variableId) {
      this.setClassifyChildViewModel(((ClassifyChildVM)variable));
    }
    else {
      handled = false;
    }
    return handled;
  }
}
