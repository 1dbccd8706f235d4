/*
 * Concrete binding for the create room dialog: its constructor finds the root and seven id views
 * in one pass, hands the seven to the base class, stores this binding on the root and marks it
 * dirty. The layout carries no bound variables, so a rebind only resets the dirty flag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogNetplayCreateRoomBindingImpl extends DialogNetplayCreateRoomBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is reserved for the root LinearLayout, so ids are numbered from 1 (idTvTitle) to 7
   * (idTvCreate).
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.idEtRoomName, 2);
    sViewsWithIds.put(R.id.idEtRoomPassword, 3);
    sViewsWithIds.put(R.id.idLlSpectatorRow, 4);
    sViewsWithIds.put(R.id.idScSpectator, 5);
    sViewsWithIds.put(R.id.idTvCancel, 6);
    sViewsWithIds.put(R.id.idTvCreate, 7);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogNetplayCreateRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 covers the root plus the seven id views, one more than the highest slot 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public DialogNetplayCreateRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's order rather than slot order: slot 2 (idEtRoomName) goes
    // first and slot 1 (idTvTitle) last; zero observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Switch) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is the root, so its tag is cleared before setRootTag stores this binding in it; in
    // the other order the binding reference would be lost.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 flags the whole layout for rebinding, and requestRebind schedules
        // executeBindings to consume it.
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
    // Returns true for any id without keeping the value, as nothing in this binding reads
    // variables.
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
