/*
 * Writes a ProblemTypeInfo's value into the row's RadioButton text. setItemData raises dirty bit
 * 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears the
 * flags, then updates the text when either bit is present. Item position is stored but never used
 * in binding.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFeedbackProblemBindingImpl extends ItemFeedbackProblemBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Root LinearLayout from slot 0, held here because the superclass exposes only the radio button.
   */
  @NonNull
  public final LinearLayout mboundView0;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemFeedbackProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 for the LinearLayout root and 1 for the RadioButton. There are no id-only
    // views, so sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemFeedbackProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.radioButton.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.ProblemTypeInfo) variable);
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
  public void setItemData(@Nullable com.mitanor.market.repository.entry.ProblemTypeInfo ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays null when itemData is null, so the button gets null text instead of keeping the
    // previous item's label.
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataValue = null;

    com.mitanor.market.repository.entry.ProblemTypeInfo itemData = mItemData;
    if ((dirtyFlags & 0x5L) != 0) {

        if (itemData != null) {
            // read itemData.value
            androidxDatabindingViewDataBindingSafeUnboxItemDataValue = itemData.getValue();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Binds only the text; the checked state of the radio button is not set here.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, androidxDatabindingViewDataBindingSafeUnboxItemDataValue);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
