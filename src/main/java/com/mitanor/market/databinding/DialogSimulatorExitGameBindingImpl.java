/*
 * Builds the exit-game binding from a single walk of the inflated hierarchy. mapBindings fills a
 * nine-slot array with the ConstraintLayout root and eight id-bearing views. The constructor casts
 * the slots into the parent's fields and keeps the root in mboundView0. No variables or observed
 * fields exist, so mDirtyFlags is the only state. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogSimulatorExitGameBindingImpl extends DialogSimulatorExitGameBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The numbers are slots in the mapBindings array, starting at 1 because slot 0 is the root.
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.idRvRecommend, 2);
    sViewsWithIds.put(R.id.idFlAd, 3);
    sViewsWithIds.put(R.id.idIvAdDefault, 4);
    sViewsWithIds.put(R.id.idBottomLl, 5);
    sViewsWithIds.put(R.id.idTvMessage, 6);
    sViewsWithIds.put(R.id.idBtnContinue, 7);
    sViewsWithIds.put(R.id.idBtnQuit, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogSimulatorExitGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots are the root plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * The casts follow the parent's parameter order. For example, R.id.idBtnQuit maps to slot 8, and
   * bindings[8] is the third view argument, which makes it quitButton. A slot number changed in
   * the map must change here as well.
   */
  public DialogSimulatorExitGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the tag used to find the root while mapping. setRootTag then ties this binding to the
    // root view for later lookups from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after every field is set, so the first requested rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No variables exist, yet any id is reported as set and nothing is stored.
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
      // With nothing to write into views, a binding pass is only this reset of the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
