/*
 * Fills the fragment_community_topic_theme binding from the views found in the inflated tree. It
 * forwards the SrlCommonVM in mVm to the included include_srl_common binding. setVm and changes
 * reported by the include set bits in mDirtyFlags. executeBindings takes those bits and decides
 * whether to push the view model down. Every pass then runs the include's own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the include as well, so
 * parent and child stay in step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class FragmentCommunityTopicThemeBindingImpl extends FragmentCommunityTopicThemeBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Four binding slots: 0 is the root LinearLayout, 1 the ConstraintLayout that hosts the
    // include, 2 the included binding, and 3 the RecyclerView.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    // The view in slot 1 contains one include of include_srl_common, and its binding is stored in
    // slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"include_srl_common"},
            new int[] {2},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
    sViewsWithIds = new android.util.SparseIntArray();
    // The RecyclerView carries an id but no binding tag, so mapBindings finds it by
    // R.id.idRvTopicClassify and puts it in slot 3.
    sViewsWithIds.put(R.id.idRvTopicClassify, 3);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public FragmentCommunityTopicThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a four-element array with the slots described above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentCommunityTopicThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields. Field 0 is includeSrl, which matches the only
    // case handled in onFieldChange.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    this.clTopicList.setTag(null);
    // Registers includeSrl as a child, so changes in it arrive at onFieldChange as local field 0.
    setContainedBinding(this.includeSrl);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later bind on the same root can find it.
    setRootTag(root);
    // Schedules the first full pass so the view model is pushed even if setVm is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with only the invalidate bit. That bit alone still
        // passes the 0x6 test in executeBindings.
        mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, so it rebinds all of its own expressions on the next pass.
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
    // A pending change in the include counts as pending here, because executeBindings always runs
    // it.
    if (includeSrl.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 185 is the binding id of the vm variable
    if (185 == variableId) {
      setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
    }
    else {
      // An unknown id returns false, so a caller setting variables by id can tell that this layout
      // has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Sets the vm bit, 0x2, which executeBindings tests to decide whether to forward the model.
      mDirtyFlags |= 0x2L;
    }
    // Tells anyone observing this binding's vm property that it has changed.
    notifyPropertyChanged(185);
    // Posts a rebind rather than running one at once, so several setters in a row share one pass.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeSrl.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // object is the included binding that reported the change.
        return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
    // Only field id 0, which data binding uses for a change to the whole object, sets the include
    // bit. Any other id returns false and causes no rebind.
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
      // Copies the flags and clears them under the lock. A setVm call that arrives during this
      // pass then sets new bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM vm = mVm;

    // 0x6 is the vm bit 0x2 combined with the invalidate bit 0x4. For example, after setVm the
    // flags are 0x2, and 0x2 & 0x6 is not zero, so the model is forwarded. If only the include
    // reported a change, the flags are 0x1, 0x1 & 0x6 is zero, and this step is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        this.includeSrl.setVm(vm);
    }
    // This runs on every pass, whatever the flags, so the include's own pending work is always
    // carried out.
    executeBindingsOn(includeSrl);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeSrl
      flag 1 (0x2L): vm
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
