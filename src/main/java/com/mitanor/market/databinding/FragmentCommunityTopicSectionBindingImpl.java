/*
 * Feeds a SrlCommonVM into the included common binding and keeps the two bindings in step. A
 * change on the include sets bit 0x1, a new view model sets 0x2 and a full refresh sets 0x4.
 * executeBindings hands the view model to the include only under 0x2 or 0x4, then runs the
 * include's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the include, so callers only need to drive this outer binding.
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

public class FragmentCommunityTopicSectionBindingImpl extends FragmentCommunityTopicSectionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Two slots: the root at 0, which hosts include_srl_common, whose binding is stored at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"include_srl_common"}, new int[] {1}, new int[] {R.layout.include_srl_common});
    // No views are bound by id alone, so no id map is needed.
    sViewsWithIds = null;
  }

  public FragmentCommunityTopicSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentCommunityTopicSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observer slot 0, which onFieldChange uses for
    // the include.
    super(bindingComponent, root, 1
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
    setContainedBinding(this.srlCommon);
    // The root container is kept only to clear its tag; nothing in executeBindings writes to it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 makes the 0x6 check in executeBindings pass, so the include receives the view model on
      // the first pass.
      mDirtyFlags = 0x4L;
    }
    srlCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (srlCommon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The id checked here is the one setVm announces; any other id is reported as not set.
    if (161 == variableId) {
      setVm((SrlCommonVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable SrlCommonVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    srlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
    // fieldId 0 is a whole-object change; the bit marks pending work but does not re-send the view
    // model.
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
    SrlCommonVM vm = mVm;
    // A change on the include alone (0x1) does not re-send the view model; only a new view model
    // or a full refresh does.
    if ((dirtyFlags & 0x6L) != 0) {
        this.srlCommon.setVm(vm);
    }
    executeBindingsOn(srlCommon);
  }
}
