/*
 * Concrete binding for the continue-join-room dialog. The constructor maps the tree into a
 * seven-slot array, with slot 0 as the root, and passes the slots to the base fields. The layout
 * has no variables or observed fields, so executeBindings only clears the flag that invalidateAll
 * set.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogSimulatorNetplayContinueJoinRoomBindingImpl extends DialogSimulatorNetplayContinueJoinRoomBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 6 hold the identified views. The count of 7 passed to mapBindings adds slot 0 for
    // the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.idTvContent, 2);
    sViewsWithIds.put(R.id.idVLine, 3);
    sViewsWithIds.put(R.id.idCancelbtn, 4);
    sViewsWithIds.put(R.id.idVLine2, 5);
    sViewsWithIds.put(R.id.idConfirmbtn, 6);
  }

  public DialogSimulatorNetplayContinueJoinRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public DialogSimulatorNetplayContinueJoinRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order. cancelButton gets slot 4 (idCancelbtn),
    // confirmButton slot 6 (idConfirmbtn), titleText slot 1, and divider and secondDivider slots 3
    // and 5 (idVLine, idVLine2).
    super(bindingComponent, root, 0
        , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0 and requests a rebind, so executeBindings later runs and clears the flag.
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
