/*
 * Concrete binding for the activities item layout. Its three setters only store values and raise
 * no dirty flag. executeBindings writes nothing to the views, so the values are held only for the
 * getters. invalidateAll sets bit 3 and requests a pass, and that pass just clears the flag again.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvMineAppActivitiesBindingImpl extends ItemRvMineAppActivitiesBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The arrow view's id maps to slot 1. Slot 0 is the root, which gives the two-slot array
    // requested below.
    sViewsWithIds.put(R.id.idIvArrow, 1);
  }

  public ItemRvMineAppActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemRvMineAppActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // The root layout's tag is reset after mapping. invalidateAll leaves one pending flag until
    // the first pass runs.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports a pending bind from construction until executeBindings zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 113, 95 and 96 are accepted and any other id returns false. A value of the wrong type
    // fails its cast with ClassCastException.
    if (113 == variableId) {
      setMsgNum((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.mine.ItemMineActivities) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMsgNum(@Nullable Integer MsgNum) {
    // Stored without raising a flag, so this setter and the two below do not schedule a rebind by
    // themselves.
    this.msgNum = MsgNum;
  }
  @Override
  public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.mine.ItemMineActivities ItemData) {
    this.itemData = ItemData;
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.itemPosition = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound; only the pending flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag: bit 3 = full rebind requested
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
