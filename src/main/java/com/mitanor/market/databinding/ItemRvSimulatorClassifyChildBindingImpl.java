/*
 * Concrete classify-child binding in which a Tab drives the checked state and the text of one
 * checked text view. setItemData sets dirty bit 0x1 and invalidateAll sets 0x4, and each of them
 * schedules a rebind. executeBindings takes and clears the bits under the lock and refreshes the
 * view when the 0x5 mask matches. Position is only stored, because no binding reads it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.simulator.bean.Tab;

public class ItemRvSimulatorClassifyChildBindingImpl extends ItemRvSimulatorClassifyChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvSimulatorClassifyChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One binding slot: index 0 is the root, which is the checked text view itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ItemRvSimulatorClassifyChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.mitanor.market.widget.MediumBoldCheckedTextView) bindings[0]
        );
    // Clears the tag used to find the view before this binding registers itself on the root.
    this.ctvClassifyName.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x4 and schedules the first pass, so until a Tab arrives the view is left
    // unchecked with null text.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false and change nothing; a value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    // 95: itemData, 96: position
    if (95 == variableId) {
      setItemData((com.mitanor.market.simulator.bean.Tab) variable);
    }
    else if (96 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    // Only stored: there is no dirty bit and no rebind, because executeBindings never reads
    // position.
    this.mPosition = ItemPosition;
  }

  @Override
  public void setItemData(@Nullable Tab ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
        // Here itemData owns bit 0x1; after the constructor's 0x4 the flags read 0x5.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is watched, so only the setters can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDataName = null;
    java.lang.Boolean itemDataSelected = null;
    com.mitanor.market.simulator.bean.Tab itemData = mItemData;
    boolean itemDataSelected1 = false;

    // The 0x5 mask is item bit 0x1 plus invalidate-all bit 0x4; a flags value of 0x2 alone would
    // skip the refresh.
    if ((dirtyFlags & 0x5L) != 0) {



        // safeUnbox later turns a null Boolean into false, so a null Tab and a Tab whose selected
        // value is null both leave the view unchecked.
        if (itemData != null) {
            // read itemData.selected
            itemDataSelected = itemData.isSelected();
            // read itemData.name
            itemDataName = itemData.getName();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(itemData.selected)
        itemDataSelected1 = androidx.databinding.ViewDataBinding.safeUnbox(itemDataSelected);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The checked state is applied before the text, and both are written on every pass that
        // passes the mask.
        this.ctvClassifyName.setChecked(itemDataSelected1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvClassifyName, itemDataName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
