/*
 * Concrete binding for the remark feed row that stores its data but binds nothing to the views.
 * setItemData only assigns the field, and executeBindings only clears the dirty bits. Any content
 * in the FrameLayout container has to be added by code outside this binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkFeedAd;

public class ItemRvAppDetailRemarkFeedAdBindingImpl extends ItemRvAppDetailRemarkFeedAdBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The container is found by id in slot 1 and slot 0 is the root, so mapBindings gets two
    // slots.
    sViewsWithIds.put(R.id.idAdContainer, 1);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView0;

  public ItemRvAppDetailRemarkFeedAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemRvAppDetailRemarkFeedAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this class sets. It keeps hasPendingBindings true until the next
        // executeBindings pass.
        mDirtyFlags = 0x2L;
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
    if (95 == variableId) {
      setItemData((ItemRvAppDetailRemarkFeedAd) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemRvAppDetailRemarkFeedAd ItemData) {
    // No dirty bit or rebind request follows, because no view reads itemData.
    this.itemData = ItemData;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the lock ends the pending state that invalidateAll set.
      mDirtyFlags = 0;
    }
  }
}
