/*
 * Concrete binding for popupwindow_collection_edit that maps five id-bearing views plus the root
 * into a bindings array, casts each slot into its field, and tags the root with itself. No
 * variables are bound, so the dirty flag in mDirtyFlags is the only state. invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it, each under the instance lock.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class PopupwindowCollectionEditBindingImpl extends PopupwindowCollectionEditBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 5 follow this table, and slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.idIvEdit, 1);
    sViewsWithIds.put(R.id.idTvEdit, 2);
    sViewsWithIds.put(R.id.idVLine, 3);
    sViewsWithIds.put(R.id.idIvDelete, 4);
    sViewsWithIds.put(R.id.idTvDelete, 5);
  }

  public PopupwindowCollectionEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 6 sizes the array to hold the root plus the five ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public PopupwindowCollectionEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The constructor takes its arguments in a different order from the slots: ivDelete comes from
    // slot 4 and ivEdit from slot 1, because idIvDelete maps to 4 and idIvEdit maps to 1.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    // Only the root's inflation tag is cleared, and setRootTag then stores this binding on that
    // view.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag used here, and any nonzero value means a rebind is pending.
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
    synchronized(this) {
      // Clearing the flags under the lock is the whole rebind, since no view takes a bound value.
      mDirtyFlags = 0;
    }
  }
  // nonzero while bindings are pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
