package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.MyFollowsVM;

public class ActivityMyRemarksBindingImpl extends ActivityMyRemarksBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Three slots: root at 0, the included toolbar at 1, and viewLine at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"include_app_toolbar_common"},
        new int[] {1},
        new int[] {R.layout.include_app_toolbar_common});
  }

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewLine, 2);
  }

  public ActivityMyRemarksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityMyRemarksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the included toolbar binding is observed as field 0.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout.setTag(null);
    setContainedBinding(this.includeToolbar);
    setRootTag(root);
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
    // 71 is the vm id the screens return from getTitleId.
    if (71 == variableId) {
      setVm((MyFollowsVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MyFollowsVM vm) {
    this.vm = vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    // The view model only feeds the tab part; the toolbar runs its own bindings.
    executeBindingsOn(includeToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
