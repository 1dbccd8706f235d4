/*
 * Concrete binding for the brand rank layout, with no variables and no observed fields. The
 * constructor unpacks the single mapped view, clears its tag, tags the root and invalidates, which
 * sets bit 0x1 and requests a rebind. executeBindings only clears that bit again, so the pending
 * state lasts until the first binding pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOnlineBrandRankBindingImpl extends ItemOnlineBrandRankBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, marking every bit dirty until invalidateAll replaces it with 0x1 in the
   * constructor.
   */
  public long mDirtyFlags = -1L;

  public ItemOnlineBrandRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemOnlineBrandRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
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
      // Reports true for every id and value and stores nothing, since this layout declares no
      // variables.
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the word under the lock makes hasPendingBindings return false; no view is
        // written.
        mDirtyFlags = 0;
    }
  }
}
