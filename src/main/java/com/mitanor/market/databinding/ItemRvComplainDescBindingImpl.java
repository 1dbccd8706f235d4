/*
 * Concrete binding for item_rv_complain_desc that keeps a bit set of pending changes and copies
 * the option's value into the description text view. setItemData and invalidateAll set bits and
 * request a rebind. executeBindings later takes the bits under the object's lock, clears them, and
 * writes the text when bit 1 or bit 4 is on. setItemPosition only stores the number and sets no
 * bit, so it causes no redraw.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvComplainDescBindingImpl extends ItemRvComplainDescBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Puts the state image in slot 2 of the bindings array; the constructor reads the root from
    // slot 0 and the description from slot 1, which are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idIvState, 2);
  }

  public long mDirtyFlags = -1L;
  public ItemRvComplainDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * Takes slot 0 as the root, slot 2 as the state image and slot 1 as the description. It clears
   * the tags on the two tagged views and tags the root with this binding, then schedules the first
   * full bind.
   */
  public ItemRvComplainDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.clRoot.setTag(null);
    this.tvComplainDesc.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 means everything is stale; executeBindings tests mask 0x5, so bit 4 alone still
        // sets the text (4 & 5 = 4).
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending work, including the initial -1 before invalidateAll
        // replaces it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 95 goes to itemData and 96 to itemPosition; any other id returns false so the caller
    // knows the variable was not taken.
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.ComplainOption.Option) variable);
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
    this.mItemPosition = ItemPosition;
  }
  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.ComplainOption.Option ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
        // Bit 1 marks itemData; together with the rebind request below, this makes the next
        // executeBindings copy the new value.
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a change that arrives during binding sets
      // fresh bits for another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataValue = null;
    com.mitanor.market.repository.entry.ComplainOption.Option itemData = mItemData;

    if ((dirtyFlags & 0x5L) != 0) {
		// A null option leaves the string null, and null is what gets passed to setText.
		if (itemData != null) {
			// read itemData.value
			androidxDatabindingViewDataBindingSafeUnboxItemDataValue = itemData.getValue();
		}
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComplainDesc, androidxDatabindingViewDataBindingSafeUnboxItemDataValue);
    }
  }
}
