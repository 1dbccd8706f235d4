/*
 * Maps the cancellation layout's views into slots, hands them to the abstract parent, and feeds
 * the view model into the included toolbar binding. Changes are recorded as dirty bits: 0x1 for a
 * toolbar field, 0x2 for the view model, 0x4 for a full invalidation. setViewModel and
 * invalidateAll set bits and request a rebind. executeBindings clears them under a lock and
 * applies them. The nested toolbar binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityCancellationAccountBindingImpl extends ActivityCancellationAccountBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included toolbar observes LiveData against the same owner as this binding.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  static {
    // Eight slots in total, matching the 8 passed to mapBindings; the include declared on slot 0
    // places the toolbar binding in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"include_app_toolbar_common"},
        new int[] {1},
        new int[] {R.layout.include_app_toolbar_common});
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with ids but no binding expressions get slots 2 to 7, which the constructor casts into
    // the parent's fields.
    sViewsWithIds.put(R.id.idTitleImage, 2);
    sViewsWithIds.put(R.id.idTitleName, 3);
    sViewsWithIds.put(R.id.idTitlehit, 4);
    sViewsWithIds.put(R.id.idCancellationHit, 5);
    sViewsWithIds.put(R.id.idCancellationBtn, 6);
    sViewsWithIds.put(R.id.idCheckBox, 7);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * binding pass.
   */
  public long mDirtyFlags = -1L;

  public ActivityCancellationAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityCancellationAccountBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local observable is tracked, the toolbar at local id 0, which is what onFieldChange
    // switches on.
    super(bindingComponent, root, 1
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
        , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Links the toolbar binding to this one so rebind requests from the toolbar are routed through
    // this binding.
    this.setContainedBinding(this.toolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding as the root's tag so a later bind on the same root can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x6 mask checked in executeBindings, so a full invalidation re-sends
        // the view model to the toolbar.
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
    // Work pending only in the nested toolbar still counts, so callers wait for both bindings.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28 is the variable id used for viewModel; any other id returns false to tell the caller
    // nothing was set.
    if (28 == variableId) {
      setViewModel((BaseVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BaseVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding are told about the new model before executeBindings is scheduled.
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onToolbarChanged(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
    // Only field id 0, a change of the whole object, marks the toolbar dirty; returning true asks
    // the base class to rebind.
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
      // Copying and clearing under the lock means changes arriving during this pass set fresh bits
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseVM viewModel = this.viewModel;

    // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the toolbar gets
    // the model; a toolbar-only change (0x1) skips this call.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbar.setBaseVM(viewModel);
    }
    // Runs on every pass whatever the bits, so pending toolbar work is flushed along with this
    // binding.
    executeBindingsOn(toolbar);
  }
}
