/*
 * Completes the activity_posts_game_archive binding and drives an included include_srl_common
 * binding. mapBindings builds a six-slot array in which slot 1 is the included binding and slots 2
 * to 5 are views found by id. setSrlCommonVM raises a flag and requests a rebind. executeBindings
 * then reads and clears the flags under the lock, passes the model to the include when needed, and
 * runs the include's own pending work. Changes reported by the include arrive through
 * onFieldChange.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public class ActivityPostsGameArchiveBindingImpl extends ActivityPostsGameArchiveBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The layout has six slots in all. The include sits inside the view at slot 0, the root, and
    // its binding is stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTl, 2);
    sViewsWithIds.put(R.id.idEtSearch, 3);
    sViewsWithIds.put(R.id.idIvSearch, 4);
    sViewsWithIds.put(R.id.idVSearch, 5);
  }

  public ActivityPostsGameArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityPostsGameArchiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // idEtSearch maps to 3, so bindings[3] becomes searchEdit. The one local field, id 0 in
    // onFieldChange, is the included binding.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (EditText) bindings[3]
        , (IncludeSrlCommonBinding) bindings[1]
        , (ImageView) bindings[4]
        , (Toolbar) bindings[2]
        , (View) bindings[5]
        );
    this.rootLayout.setTag(null);
    // Makes this binding the container of the include, so the include is bound as part of this
    // binding's passes.
    setContainedBinding(this.srlCommonBinding);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x8, which executeBindings treats as a reason to
    // pass srlCommonVM to the include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The include is invalidated as well, so a full rebind refreshes its views along with this
    // binding's.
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
    // Pending work in the include counts as pending work for this binding.
    if (srlCommonBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (185 == variableId) {
      setSrlCommonVM((SrlCommonVM) variable);
    }
    else if (28 == variableId) {
      setBaseVM((BaseVM) variable);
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
      // 0x2 marks the model as changed, and it is one of the bits that executeBindings tests with
      // the 0xa mask.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }
  @Override
  public void setBaseVM(@Nullable BaseVM BaseVM) {
    // Only stores the value; unlike setSrlCommonVM, it sets no flag and requests no rebind.
    this.baseVM = BaseVM;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include receives the same lifecycle owner as this binding.
    this.srlCommonBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludeSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onIncludeSrlCommonChanged(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
    // Only field id 0 raises the 0x1 flag and reports the change as handled; any other id returns
    // false.
    switch (fieldId) {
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed together under the lock, so a setter that runs during this
      // pass raises a fresh flag for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
    // pass the view model on to the included layout when it or everything changed
    if ((dirtyFlags & 0xaL) != 0) {
        this.srlCommonBinding.setVm(srlCommonVM);
    }
    // Runs whatever the flags are. For example, flags of 0x1 from the include give 0x1 & 0xa = 0,
    // so setVm is skipped, but the include's own pending work still executes here.
    executeBindingsOn(srlCommonBinding);
  }
  // pending rebind flags; all bits set until the first bind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
