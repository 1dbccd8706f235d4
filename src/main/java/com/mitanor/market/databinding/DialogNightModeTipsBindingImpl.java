/*
 * Fills the night-mode-tips binding fields by locating views in the inflated tree, and keeps a
 * dirty-flag state that the data binding runtime checks to schedule rebinds. The static table maps
 * each view id to a slot in the Object array built by mapBindings. The array constructor then
 * casts those slots into the parent's fields. No expressions are evaluated, so executeBindings
 * only clears the dirty state.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogNightModeTipsBindingImpl extends DialogNightModeTipsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must agree with the indexes the array constructor reads. For example,
    // idTvCancel is stored at slot 6, and bindings[6] becomes tvCancel.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.idVLine, 2);
    sViewsWithIds.put(R.id.idTvContent, 3);
    sViewsWithIds.put(R.id.idTvTips, 4);
    sViewsWithIds.put(R.id.idTvIsVisi, 5);
    sViewsWithIds.put(R.id.idTvCancel, 6);
    sViewsWithIds.put(R.id.idTvOk, 7);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public DialogNightModeTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for eight slots: index 0 holds the root ConstraintLayout, and indexes 1 to 7 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DialogNightModeTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Resets the root's tag once it sits in slot 0. setRootTag then records this binding on root,
    // so later bind calls on the same view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Narrows the state to bit 0x1. hasPendingBindings then reports true until executeBindings
        // clears it.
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
    boolean variableSet = true;
      // Reports true for any id and stores nothing.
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
