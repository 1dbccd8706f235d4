/*
 * Implements the comments-fragment binding, which has no expressions. It keeps the root
 * ConstraintLayout, accepts the MyCommentsVM variable, and runs passes that only clear the dirty
 * flags. The constructor maps the single root view, tags the root and invalidates once, so
 * hasPendingBindings reports work until the first pass runs.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyCommentsBindingImpl extends FragmentMyCommentsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // There are no includes and no id-only views, so mapBindings needs just one slot, for the
    // root.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public  FragmentMyCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private  FragmentMyCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one bit used for a full refresh; any non-zero value makes hasPendingBindings
        // return true.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 70 is accepted; any other id returns false and leaves the binding unchanged.
    if (70 == variableId) {
      setMyCommentsVM((com.mitanor.market.viewmodel.fragment.personalcenter.MyCommentsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMyCommentsVM(@Nullable com.mitanor.market.viewmodel.fragment.personalcenter.MyCommentsVM MyCommentsVM) {
    // Stores the reference without setting a flag or scheduling a pass.
    this.mMyCommentsVM = MyCommentsVM;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on a variable, so the flags are never read; clearing them is what ends the
      // pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): MyCommentsVM
      flag 1 (0x2L): null
    flag mapping end*/
}
