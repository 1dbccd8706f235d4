/*
 * Concrete binding for the password layout: it finds each view once by walking the inflated tree,
 * then tracks pending work as bits in mDirtyFlags. Setting the view model, or a change reported by
 * the included toolbar binding, sets a bit and schedules a rebind. executeBindings then clears the
 * flags under the lock, pushes the view model into the toolbar binding and runs that binding's own
 * pending work. Lifecycle owner, invalidation and pending-binding checks are forwarded to the
 * toolbar so parent and child act as one.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import viewmodel.BaseVM;
public class ActivityAdplescentPasswordBindingImpl extends ActivityAdplescentPasswordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: index 0 is the root, 1 the included toolbar, and 2 to 5 the views with ids below;
    // this count must equal the size passed to mapBindings.
    int includes = 6;
    sIncludes = new ViewDataBinding.IncludedLayouts(includes);
    // The root at index 0 includes the toolbar layout, and that layout's binding is stored in slot
    // 1.
    sIncludes.setIncludes(0, new String[] {"include_app_toolbar_common"}, new int[] {1}, new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.mitanor.market.R.id.idTitle, 2);
    sViewsWithIds.put(com.mitanor.market.R.id.idSummary, 3);
    sViewsWithIds.put(com.mitanor.market.R.id.idPassWordText, 4);
    sViewsWithIds.put(com.mitanor.market.R.id.idOpenAdolescent, 5);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAdplescentPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityAdplescentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.mitanor.market.widget.VerificationCode) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
        );
    // Makes this binding the toolbar binding's container, so rebind requests from the toolbar go
    // through this binding.
    setContainedBinding(this.toolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets the flags to the invalidate-all bit 0x4, which the 0x6 mask in executeBindings
        // accepts, and the toolbar is invalidated too so both redo every binding on the next pass.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when the toolbar has any, even if this binding's own flags are clear.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28 is the generated id of the baseVM variable
    if (28 == variableId) {
      setBaseViewModel((BaseVM) variable);
    }
    else {
      // Any id other than the view model's returns false, so callers can tell the variable isn't
      // part of this layout.
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setBaseViewModel(@Nullable BaseVM BaseViewModel) {
    this.mBaseVM = BaseViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
    // fieldId 0 means the whole toolbar binding changed; only that case sets bit 0x1 and returns
    // true, which makes the library schedule a rebind.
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
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseVM baseVM = mBaseVM;

    // Mask 0x6 accepts the view-model and invalidate-all bits: after setBaseViewModel the flags
    // are 0x2, and 0x2 & 0x6 = 0x2, so the toolbar gets the view model; a toolbar-only change
    // leaves 0x1, and 0x1 & 0x6 = 0, so this step is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        toolbar.setBaseVM(baseVM);
    }
    // Runs whatever the flags are, so the toolbar's own pending work happens in the same pass as
    // this binding's.
    executeBindingsOn(toolbar);
  }
  // dirty flags: 0x1L toolbar, 0x2L baseVM, 0x4L invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
