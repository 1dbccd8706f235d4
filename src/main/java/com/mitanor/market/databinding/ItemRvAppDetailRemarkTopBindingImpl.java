/*
 * Implements the remark-header binding by mapping four id-bearing views plus the root into a
 * five-slot array. It tracks pending work in mDirtyFlags under the object's own lock. The
 * constructor clears the root tag and schedules a full rebind. setVariable accepts a single
 * variable id and routes it to setRemarkTop, which only stores the value. executeBindings writes
 * no view and only resets the flags.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkTop;

public class ItemRvAppDetailRemarkTopBindingImpl extends ItemRvAppDetailRemarkTopBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the four view ids to slots 1 to 4; slot 0 is the root ConstraintLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvRemarkDesc, 1);
    sViewsWithIds.put(R.id.idIvDeviceLogo, 2);
    sViewsWithIds.put(R.id.idTvModelName, 3);
    sViewsWithIds.put(R.id.idFlRemarkType, 4);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2 before any binding
   * runs.
   */
  public long mDirtyFlags = -1L;

  public ItemRvAppDetailRemarkTopBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 5 covers slot 0 for the root and slots 1 to 4 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemRvAppDetailRemarkTopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.common.widget.FlowListView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any id other than 161 returns false, telling the caller the variable does not belong to this
    // layout.
    if (161 == variableId) {
      setRemarkTop((ItemRvAppDetailRemarkTop) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRemarkTop(@Nullable ItemRvAppDetailRemarkTop RemarkTop) {
    // Only stores the value: no dirty bit is set and no rebind is requested.
    this.mRemarkTop = RemarkTop;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Clearing the flags makes hasPendingBindings return false afterwards, although no view is
    // updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
