/*
 * Binds a WelfareOnlineGameClassify to the single CheckedTextView of a category entry, using a
 * dirty-flag word. In that word, 0x1 marks new item data and 0x4 marks a full invalidate.
 * setItemData sets its bit and requests a rebind. executeBindings then copies the item's selected
 * flag and name into the view. No views are looked up by id, so the one-slot array built in the
 * constructor holds only the chip itself.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvUpResClassifyBindingImpl extends ItemRvUpResClassifyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvUpResClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is requested, and with both lookup tables null it is filled with the chip view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemRvUpResClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckedTextView) bindings[0]
        );
    this.ctvClassify.setTag(null);
    setRootTag(root);
    // This replaces the all-ones initial flags with the invalidate bit alone and schedules the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings has cleared every bit.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // variable ids: 95 itemData, 96 itemPosition
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only ids 95 and 96 are accepted; any other id returns false so the caller can tell the
    // variable does not belong to this layout.
    boolean variableSet = true;
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.WelfareOnlineGameClassify) variable);
    }
    else if (96 == variableId) {
      setItemPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.WelfareOnlineGameClassify ItemData) {
    // Marks bit 0x1, notifies property 95 and requests a rebind, so the next frame shows the new
    // name and checked state.
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
    // Stored only; it neither sets a dirty bit nor affects what the chip displays.
    this.mItemPosition = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the setters' lock keeps any change made during this pass
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.WelfareOnlineGameClassify itemData = mItemData;
    java.lang.String itemDataName = null;
    boolean itemDataSelected = false;

    // Mask 0x5 is 0x1 | 0x4. For example, a later setItemData leaves the flags at 0x1, 0x1 & 0x5 =
    // 0x1, so the chip rebinds.
    if ((dirtyFlags & 0x5L) != 0) {

        // A null item leaves the chip unchecked with null text.
        if (itemData != null) {
            // read itemData.name
            itemDataName = itemData.getName();
            // read itemData.selected
            itemDataSelected = itemData.isSelected();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.ctvClassify.setChecked(itemDataSelected);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvClassify, itemDataName);
    }
  }
  // dirty flag: 0x1L itemData, 0x4L invalidate all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
