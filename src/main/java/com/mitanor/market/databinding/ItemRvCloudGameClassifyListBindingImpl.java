/*
 * Concrete binding for the classify list item, which uses a dirty mask to mark pending work. Bit
 * 0x1 is set by setClassifyInfo and bit 0x4 by invalidateAll. executeBindings writes the info's
 * selected flag and name into the CheckedTextView when either bit is set. The position setter only
 * stores the value. The constructor maps one view, clears its tag, attaches the binding to the
 * root and invalidates for the first pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.CloudGameClassifyInfo;

public class ItemRvCloudGameClassifyListBindingImpl extends ItemRvCloudGameClassifyListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Every bit is set at first; the constructor's invalidateAll replaces this with 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemRvCloudGameClassifyListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Only one view is collected, which the other constructor casts to CheckedTextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }

  @Override
  public void setClassifyInfo(@Nullable CloudGameClassifyInfo ItemData) {
    this.mClassifyInfo = ItemData;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports property 95, the same id setVariable routes to setClassifyInfo.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset under one lock so a setter running meanwhile keeps its bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The false default means a null info leaves the view unchecked.
    boolean classifyInfoIsSelected = false;
    com.mitanor.market.repository.entry.CloudGameClassifyInfo classifyInfo = mClassifyInfo;
    java.lang.String classifyInfoName = null;

    // For example, setClassifyInfo on a clean binding gives flags 0x1, and 0x1 & 0x5 = 0x1, so the
    // selection and name are read.
    if ((dirtyFlags & 0x5L) != 0) {
      if (classifyInfo != null) {
        // read classifyInfo.isSelected()
        classifyInfoIsSelected = classifyInfo.isSelected();
        // read classifyInfo.name
        classifyInfoName = classifyInfo.getName();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.classifyView.setChecked(classifyInfoIsSelected);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.classifyView, classifyInfoName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, leaving 0x4, which alone passes the 0x5 test.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (95 == variableId) {
      // A value that is not a CloudGameClassifyInfo fails here with a ClassCastException.
      setClassifyInfo((CloudGameClassifyInfo) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else {
      // Ids other than 95 and 96 are reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }

  public ItemRvCloudGameClassifyListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckedTextView) bindings[0]
        );
    this.classifyView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so any change report returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
