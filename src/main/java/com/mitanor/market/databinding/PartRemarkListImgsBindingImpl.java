/*
 * Concrete binding for part_remark_list_imgs that locates its views, registers itself on the root
 * view, and tracks pending work in mDirtyFlags. The layout binds no variables, so a rebind does
 * nothing but clear the flags. invalidateAll marks work as pending and executeBindings clears it,
 * and both take the instance lock.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class PartRemarkListImgsBindingImpl extends PartRemarkListImgsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts the RecyclerView's id in slot 1 of the bindings array; slot 0 is left for the root.
    sViewsWithIds.put(R.id.idRvRemarkImgs, 1);
  }

  public PartRemarkListImgsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 2-slot array, which the second constructor then casts
    // into the fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public PartRemarkListImgsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Drops the tag the root carried from inflation; setRootTag then links this binding to the
    // root view.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Schedules a first rebind, so hasPendingBindings stays true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, and 0x1 is the only bit this class sets.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no view values to copy here, so clearing the flags under the lock is the whole
    // rebind, and hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // nonzero while bindings are pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
