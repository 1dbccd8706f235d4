/*
 * Connects a WelfareOnlineGameClassify entry to the checked text view that forms the entire item.
 * setItemData marks bit 0x1 and requests a rebind, and executeBindings then copies the entry's
 * selection state and name into that view. The position variable is stored but never read here.
 * The layout has no includes and no observed fields, so onFieldChange has nothing to handle.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.widget.MediumBoldCheckedTextView;

public class ItemRvMiniGameQqClassifyBindingImpl extends ItemRvMiniGameQqClassifyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Both are null because the only bound view is the root at index 0, so mapBindings needs
    // neither an include table nor an id table.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvMiniGameQqClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemRvMiniGameQqClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is being watched.
    super(bindingComponent, root, 0
      , (MediumBoldCheckedTextView) bindings[0]
      );
    this.classifyView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls in the mask 0x5, so the next pass refreshes the view.
        mDirtyFlags = 0x4L;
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
    // Here too 95 is the data and 96 the position; unknown ids return false.
    if (95 == variableId) {
      setItemData((WelfareOnlineGameClassify) variable);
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
  public void setItemPosition(@Nullable Integer ItemPosition) {
    // Only stores the value: no bit is set, no rebind is requested, and executeBindings never
    // reads the position, so this call alone changes nothing on screen.
    this.mItemPosition = ItemPosition;
  }
  @Override
  public void setItemData(@Nullable WelfareOnlineGameClassify ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no change can need a rebind.
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing inside the lock leaves room for setters running meanwhile to flag the next
        // pass.
        mDirtyFlags = 0;
    }
    java.lang.String itemDataName = null;
    boolean itemDataIsSelected = false;
    WelfareOnlineGameClassify itemData = mItemData;

    if ((dirtyFlags & 0x5L) != 0) {
                // A null entry leaves the view unchecked and sets its text to null.
                if (itemData != null) {
                    itemDataIsSelected = itemData.isSelected();
                    itemDataName = itemData.getName();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.classifyView.setChecked(itemDataIsSelected);
        TextViewBindingAdapter.setText(this.classifyView, itemDataName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): itemPosition
      flag 2 (0x4L): null
    flag mapping end*/
}
