/*
 * Concrete binding for the ips/romdata manager layout. It locates the views that have ids once,
 * hands them to the parent constructor and keeps one dirty-flag word that the framework checks
 * before it rebinds. The layout declares no variables and no observed fields, so a rebind has
 * nothing to compute and executeBindings only clears the flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public class FragmentSimulatorGameIpsRomdataManagerBindingImpl extends FragmentSimulatorGameIpsRomdataManagerBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Null because there are no included layouts to resolve.
    sIncludes = null;

    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
    // four ids fill slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idLlType, 1);
    sViewsWithIds.put(R.id.idTvIps, 2);
    sViewsWithIds.put(R.id.idTvRomData, 3);
    sViewsWithIds.put(R.id.idFcvContent, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentSimulatorGameIpsRomdataManagerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the array size: four id slots plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentSimulatorGameIpsRomdataManagerBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are picked by slot, not by position. bindings[4] holds the view with idFcvContent and
    // is passed first because fcvContent is the first view parameter.
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[4]
        , (LinearLayout) bindings[1]
        , (CheckedTextView) bindings[2]
        , (CheckedTextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read from the root. setRootTag then stores this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending. 0x1 is the only bit this binding uses.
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
      // Returns true for any variableId and stores nothing.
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
