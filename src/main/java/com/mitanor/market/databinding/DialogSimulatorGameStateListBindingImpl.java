/*
 * Concrete binding for the game-state list dialog. The constructor maps the inflated tree once
 * into a nine-slot array and passes the slots to the base class fields. The layout has no
 * variables or observed fields, so invalidateAll, requestRebind and executeBindings only set and
 * clear one dirty bit.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogSimulatorGameStateListBindingImpl extends DialogSimulatorGameStateListBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view ID to a slot in the bindings array. Slot 0 holds the root, so numbering
    // starts at 1 and the array size is 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idIvBack, 1);
    sViewsWithIds.put(R.id.idMtvTitle, 2);
    sViewsWithIds.put(R.id.idTvCreate, 3);
    sViewsWithIds.put(R.id.idLlType, 4);
    sViewsWithIds.put(R.id.idTvDefault, 5);
    sViewsWithIds.put(R.id.idTvShare, 6);
    sViewsWithIds.put(R.id.idTvMy, 7);
    sViewsWithIds.put(R.id.idFcvContent, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DialogSimulatorGameStateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public DialogSimulatorGameStateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not slot order. For example,
    // defaultText gets slot 5 (idTvDefault), myText gets slot 7 (idTvMy) and shareText gets slot 6
    // (idTvShare).
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.CheckedTextView) bindings[5]
        , (android.widget.CheckedTextView) bindings[7]
        , (android.widget.CheckedTextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the root carried for mapping. setRootTag then stores this binding on the root
    // view so it can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
  public long mDirtyFlags = 0xffffffffffffffffL;
}
