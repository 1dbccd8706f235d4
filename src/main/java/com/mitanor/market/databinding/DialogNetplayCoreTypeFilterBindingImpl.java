/*
 * Concrete binding for the core type filter dialog: its constructor finds the root and the five id
 * views in one pass, hands the five to the base class, stores this binding on the root and marks
 * everything dirty. No variables or expressions are bound, so a rebind only clears the dirty flag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogNetplayCoreTypeFilterBindingImpl extends DialogNetplayCoreTypeFilterBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout id to its slot in the bindings array; slot 0 is kept for the root
   * LinearLayout, so idIvBack gets 1 and idBtnConfirm gets 5.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.idIvBack, 1);
    sViewsWithIds.put(R.id.idTvTitle, 2);
    sViewsWithIds.put(R.id.idTvCoreTypeTitle, 3);
    sViewsWithIds.put(R.id.idFlvContent, 4);
    sViewsWithIds.put(R.id.idBtnConfirm, 5);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogNetplayCoreTypeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is the root plus the five id views, one more than the highest slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public DialogNetplayCoreTypeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields are tracked; slots are cast in the base constructor's parameter
    // order, so slot 5 (idBtnConfirm) comes first and slot 2 (idTvTitle) last.
    super(bindingComponent, root, 0
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
        , (android.widget.ListView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root, so its tag is cleared before setRootTag stores this binding there;
    // reversing the two calls would wipe the binding reference.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 marks the whole layout as needing a rebind; requestRebind then
        // schedules executeBindings.
        mDirtyFlags = 0x1L;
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
    // Accepts any id and reports it as set without storing the value, since nothing here reads it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
