/*
 * Concrete binding for the local cheat manager layout. It finds the five views that have ids in
 * one pass, passes them up to the parent and tracks pending work in a single long of dirty flags.
 * With no variables or observed fields in the layout, executeBindings has nothing to set and only
 * resets that long to 0.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public class FragmentSimulatorGameLocalCheatManagerBindingImpl extends FragmentSimulatorGameLocalCheatManagerBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so nothing extra has to be bound.
    sIncludes = null;

    // Each id gets a slot from 1 to 5 in the bindings array. Slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idLlType, 1);
    sViewsWithIds.put(R.id.idTvAll, 2);
    sViewsWithIds.put(R.id.idTvCourse, 3);
    sViewsWithIds.put(R.id.idTvCreate, 4);
    sViewsWithIds.put(R.id.idFcvContent, 5);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentSimulatorGameLocalCheatManagerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length: five id slots plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public FragmentSimulatorGameLocalCheatManagerBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are taken by slot: bindings[5] (idFcvContent) comes first for fcvContent, and
    // bindings[3] and bindings[4] go to tvCourse and tvCreate in that order.
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[5]
        , (LinearLayout) bindings[1]
        , (CheckedTextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the tag that mapBindings used on the root. setRootTag then records this binding on
    // the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single flag bit this binding uses. Any nonzero value means a rebind is
        // pending.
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
      // Reports success for any variableId, although nothing is kept.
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
  public long mDirtyFlags = 0xffffffffffffffffL;
}
