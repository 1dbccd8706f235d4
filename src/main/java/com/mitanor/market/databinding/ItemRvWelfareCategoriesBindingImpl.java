/*
 * Implements the categories item binding with a two-bit dirty mask. setClassifyInfo or
 * invalidateAll raises a bit and asks for a rebind. executeBindings later takes and clears the
 * mask under the object lock and, if either bit was set, copies the ClassifyInfo name into the
 * text view. No observable fields are registered, so a change inside ClassifyInfo reaches the view
 * only when the object is set again or everything is invalidated.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvWelfareCategoriesBindingImpl extends ItemRvWelfareCategoriesBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null because there are no included layouts and no views looked up by id
    // alone.
    sViewsWithIds = null;
  }

  public ItemRvWelfareCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root into an array of 1 slot, and slot 0 holds the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemRvWelfareCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // Clears the tag that was used to locate the view.
    this.categoriesName.setTag(null);
    setRootTag(root);
    // Schedules the first pass even if no ClassifyInfo is ever set, so the text is written once
    // after inflation.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x2 alone is enough: executeBindings tests the
        // combined mask 0x3.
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
    // Only variable id 95 is accepted, and any other id returns false.
    if (95 == variableId) {
        setClassifyInfo((com.mitanor.market.repository.entry.ClassifyInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClassifyInfo(@Nullable com.mitanor.market.repository.entry.ClassifyInfo ItemData) {
    this.mClassifyInfo = ItemData;
    synchronized(this) {
        // Bit 0x1 marks the item as changed before observers are notified and executeBindings is
        // queued.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable field is registered (local field count 0).
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter running during this pass raises a fresh bit
      // and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String classifyInfoName = null;
    com.mitanor.market.repository.entry.ClassifyInfo classifyInfo = mClassifyInfo;

    // For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 0x2, so the text is
    // rebound.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the name null, and the text view is given null.
        if (classifyInfo != null) {
          // read classifyInfo.name
          classifyInfoName = classifyInfo.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoriesName, classifyInfoName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): classifyInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
