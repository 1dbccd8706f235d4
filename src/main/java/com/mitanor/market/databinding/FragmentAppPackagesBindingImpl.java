/*
 * Implements the fragment_app_packages binding by tracking changes in a bit mask and pushing the
 * view model into the included include_srl_common binding. Calling setAppPackagesVM or
 * invalidateAll sets a dirty bit and requests a rebind, and a change reported by the include sets
 * bit 0x1. executeBindings then takes and clears the mask. It calls the include's setVm when bit
 * 0x2 or 0x4 is set, and it runs the include's own pending bindings on every pass. The lifecycle
 * owner and pending-state checks are also forwarded to the include.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.AppPackagesVM;

/**
 * @类名:FragmentAppPackagesBindingImpl
 */
public class FragmentAppPackagesBindingImpl extends FragmentAppPackagesBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sets up two binding slots. Slot 0 is the root ConstraintLayout, which contains the include
    // tagged include_srl_common; that include lands in slot 1 and is inflated from
    // R.layout.include_srl_common.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"include_srl_common"},
        new int[] {1},
        new int[] {R.layout.include_srl_common});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings walks the root with the same slot count of 2 and returns the array that the next
   * constructor reads by index.
   */
  public FragmentAppPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FragmentAppPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The local field count of 1 matches the single observed field, the include, which is
      // handled as id 0 in onFieldChange.
      super(bindingComponent, root, 1
          , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
          );
      // Links the include to this binding so that its rebind requests pass through this one.
      setContainedBinding(this.includeSrlCommon);
      this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      // Records this binding on the root view, so DataBindingUtil.getBinding on the root finds
      // this instance.
      setRootTag(root);
      // Starts with a full refresh, so the first executeBindings pushes the view model even when
      // none was set.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with 0x4, the invalidate-all bit, rather than ORing it in;
        // executeBindings treats this bit like a view-model change.
        mDirtyFlags = 0x4L;
    }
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
    // Pending work in the include counts as pending here, because executeBindings always runs it.
    if (includeSrlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner, so its own observations follow the same lifecycle.
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 17 is accepted. Any other id returns false and stores nothing, and a value
    // of the wrong type fails at the cast.
    if (17 == variableId) {
        setAppPackagesVM((AppPackagesVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAppPackagesVM(@Nullable AppPackagesVM AppPackagesVM) {
    this.mAppPackagesVM = AppPackagesVM;
    synchronized(this) {
        // Bit 0x2 marks the view model as changed. Listeners of property 17 are then notified, and
        // requestRebind schedules executeBindings.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
    // Only fieldId 0 from the include sets bit 0x1. That bit makes hasPendingBindings true but
    // does not match the 0x6 mask, so the next pass skips setVm and only reruns the include.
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
      // Copies and clears the mask under the lock, so a setter running during this pass sets fresh
      // bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppPackagesVM appPackagesVM = mAppPackagesVM;

    // The mask 0x6 combines 0x2 and 0x4. For example, after setAppPackagesVM the mask is 0x2, and
    // 0x2 & 0x6 = 0x2, so setVm runs. With only 0x1 set, 0x1 & 0x6 = 0, so setVm is skipped. A
    // null view model is passed on as null.
    if ((dirtyFlags & 0x6L) != 0) {
      includeSrlCommon.setVm(appPackagesVM);
    }
    executeBindingsOn(includeSrlCommon);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeSrlCommon
      flag 1 (0x2L): appPackagesVM
      flag 2 (0x4L): invalidate all
  flag mapping end*/
}
