/*
 * Concrete binding for the room-card layout. The constructor maps the layout into a four-slot
 * array using sViewsWithIds and passes the views to the base class in its parameter order. It then
 * tags the root with this binding and requests a first rebind. Because there are no variables, the
 * single dirty bit only tracks invalidation, and executeBindings just clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemNetplayAllRoomCardBindingImpl extends ItemNetplayAllRoomCardBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root. Cover is at 1, room count at 2 and caption at 3, so the constructor
    // passes bindings[3] before bindings[2] to match the caption-then-roomCount parameter order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idIvCover, 1);
    sViewsWithIds.put(R.id.idTvRoomCount, 2);
    sViewsWithIds.put(R.id.idTvCaption, 3);
  }

  public long mDirtyFlags = -1L;

  public ItemNetplayAllRoomCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemNetplayAllRoomCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[1]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    // cardRoot is bindings[0], the layout root.
    this.cardRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because invalidation is the only reason to rebind.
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
    // No variable is stored for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags under the lock makes hasPendingBindings report false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
