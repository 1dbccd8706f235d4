/*
 * Concrete binding for part_remark_reply_list that maps its views, tags the root view with itself,
 * and keeps a pending-work flag in mDirtyFlags. With no bound variables, executeBindings only
 * resets that flag. Setting and clearing the flag both happen under the instance lock, so
 * hasPendingBindings reads a consistent value.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class PartRemarkReplyListBindingImpl extends PartRemarkReplyListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The reply RecyclerView id maps to slot 1; slot 0 holds the root ConstraintLayout.
    sViewsWithIds.put(R.id.idRvRemarkReplies, 1);
  }

  public PartRemarkReplyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 sizes the bindings array that mapBindings fills by scanning root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public PartRemarkReplyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Removes the root's inflation tag so that setRootTag can store this binding there instead.
    this.clRoot.setTag(null);
    setRootTag(root);
    // The constructor ends by marking the binding dirty and requesting a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever set, and hasPendingBindings treats any nonzero value as pending.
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
    // The only work is resetting the flags under the lock; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // nonzero while bindings are pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
