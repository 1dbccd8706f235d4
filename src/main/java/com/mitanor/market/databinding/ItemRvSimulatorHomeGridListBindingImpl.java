/*
 * Implements the grid-list binding with no bound data: the constructor finds the RecyclerView, and
 * the refresh cycle only sets and clears a single dirty bit. invalidateAll sets bit 0x1 and
 * requests a rebind, hasPendingBindings reports that bit, and executeBindings zeroes it without
 * touching any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemRvSimulatorHomeGridListBindingImpl extends ItemRvSimulatorHomeGridListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id lookups are needed; the single slot is filled from the view the layout marks for
    // binding.
    sViewsWithIds = null;
  }

  public ItemRvSimulatorHomeGridListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses one slot, index 0, which is the RecyclerView cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ItemRvSimulatorHomeGridListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // Clears the marker tag after capture, so the RecyclerView's tag is free for other use.
    this.rv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for every id even though nothing is stored, because the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
