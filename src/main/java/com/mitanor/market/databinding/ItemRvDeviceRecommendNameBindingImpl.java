/*
 * Concrete binding for item_rv_device_recommend_name that tracks pending changes in mDirtyFlags
 * and writes the entry's title into tvDesc. setItemData and invalidateAll set bits and request a
 * rebind. executeBindings then takes and clears the bits under the object's lock and refreshes the
 * text when bit 1 or bit 4 is set. setItemPosition only records the value and requests nothing.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvDeviceRecommendNameBindingImpl extends ItemRvDeviceRecommendNameBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The state image goes to slot 2 and the divider view to slot 3 of the four-slot array; the
    // root in slot 0 and tvDesc in slot 1 are not listed here.
    sViewsWithIds.put(R.id.idIvState, 2);
    sViewsWithIds.put(R.id.idVLine, 3);
  }

  public long mDirtyFlags = -1L;
  public ItemRvDeviceRecommendNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Reads slot 0 as the root, slot 2 as the image, slot 1 as the text and slot 3 as the line. It
   * clears the two views' tags and tags the root, then calls invalidateAll so the first pass binds
   * everything.
   */
  public ItemRvDeviceRecommendNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.view.View) bindings[3]
      );
    this.clRoot.setTag(null);
    this.tvDesc.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 4 forces a full pass; because the mask in executeBindings is 0x5, bit 4 alone still
        // refreshes tvDesc (4 & 5 = 4).
        mDirtyFlags = 4L;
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
    // Id 95 routes to itemData and 96 to itemPosition; any other id returns false.
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.TopicClassify) variable);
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
  public void setItemData(@Nullable com.mitanor.market.repository.entry.TopicClassify ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
        // Bit 1 marks itemData so that the next executeBindings reads the new title.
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
      // Taking and zeroing the bits together means a change arriving mid-pass sets new bits and
      // gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataTitle = null;
    com.mitanor.market.repository.entry.TopicClassify itemData = mItemData;

    if ((dirtyFlags & 0x5L) != 0) {
		// With a null entry the title stays null, and null is passed to setText.
		if (itemData != null) {
			// read itemData.title
			androidxDatabindingViewDataBindingSafeUnboxItemDataTitle = itemData.getTitle();
		}
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, androidxDatabindingViewDataBindingSafeUnboxItemDataTitle);
    }
  }
}
