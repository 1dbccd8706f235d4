/*
 * Concrete binding for the ad collection layout that tracks pending work in a bitmask and pushes
 * its variables into the two included bindings. Setters and change callbacks OR bits into
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings later takes and
 * clears the mask, hands a view model to each included binding whose bit is set, and then runs the
 * includes' own pending bindings. invalidateAll and setLifecycleOwner forward to both includes, so
 * the nested bindings stay in step with this one.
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

import com.mitanor.market.BR;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.collection.AdCollectionDetailVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityAdCollectionBindingImpl extends ActivityAdCollectionBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Four views are mapped. View 0 holds the toolbar include as binding slot 2, view 1 holds the
    // refresh-list include as slot 3, and no other views need ids.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {2},
            new int[] {R.layout.include_app_toolbar_common});
    sIncludes.setIncludes(1, 
            new String[] {"include_srl_common"},
            new int[] {3},
            new int[] {R.layout.include_srl_common});
    sViewsWithIds = null;
  }

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bits used: 0x1 toolbar include changed, 0x2 refresh include changed, 0x4 srlCommonVM, 0x10
   * callback, 0x20 full invalidation. The constructor's invalidateAll replaces the starting -1.
   */
  public long mDirtyFlags = -1L;

  public ActivityAdCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ActivityAdCollectionBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
      // Two local fields are observed: 0 for the toolbar include and 1 for the refresh include,
      // matching the cases in onFieldChange.
      super(bindingComponent, root, 2
      , (ConstraintLayout) bindings[1]
      , (IncludeSrlCommonBinding) bindings[3]
      , (IncludeAppToolbarCommonBinding) bindings[2]
      );
    this.rootLayout.setTag(null);
    setContainedBinding(this.includeSrlCommon);
    setContainedBinding(this.includeAppToolbarCommon);
    this.contentLayout = (ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so earlier partial bits give way to the single
        // full-invalidation bit, and both masks in executeBindings include that bit.
        mDirtyFlags = 32L;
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
    // Unknown ids return false so the caller knows this binding has no such variable, and a value
    // of the wrong type throws ClassCastException at the cast.
    if (169 == variableId) {
      setSrlCommonVM((SrlCommonVM) variable);
    }
    else if (72 == variableId) {
      setDetailVM((AdCollectionDetailVM) variable);
    }
    else if (26 == variableId) {
      setCallback((BaseVM) variable);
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
    notifyPropertyChanged(169);
    super.requestRebind();
  }

  @Override
  public void setDetailVM(@Nullable AdCollectionDetailVM DetailVM) {
    // Stores the value only; it sets no dirty bit and requests no rebind.
    this.detailVM = DetailVM;
  }

  @Override
  public void setCallback(@Nullable BaseVM Callback) {
    this.callback = Callback;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeAppToolbarCommon((IncludeAppToolbarCommonBinding) object, fieldId);
      case 1 :
        return onChangeIncludeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeAppToolbarCommon(IncludeAppToolbarCommonBinding IncludeAppToolbarCommon,
      int fieldId) {
    // Only a whole-object change (BR._all) from the included binding is recorded; any other field
    // id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeIncludeSrlCommon(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under the lock means a setter that runs during the rest of
      // this method sets fresh bits and triggers another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SrlCommonVM srlCommonVM = this.srlCommonVM;
    BaseVM callback = this.callback;
    // 0x24 is srlCommonVM (0x4) or full invalidation (0x20). For example, after only setCallback
    // the mask is 0x10, so this test fails and only the toolbar receives its value below.
    if ((dirtyFlags & 0x24L) != 0) {
      this.includeSrlCommon.setVm(srlCommonVM);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.includeAppToolbarCommon.setBaseVM(callback);
    }
    // The includes' pending bindings run on every pass, whether or not this pass changed their
    // variables.
    ViewDataBinding.executeBindingsOn(this.includeAppToolbarCommon);
    ViewDataBinding.executeBindingsOn(this.includeSrlCommon);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so the included bindings observe data against the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
    includeSrlCommon.setLifecycleOwner(lifecycleOwner);
  }
}
