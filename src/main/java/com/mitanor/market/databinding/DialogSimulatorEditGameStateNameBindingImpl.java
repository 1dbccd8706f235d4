/*
 * Builds the edit-name binding by walking the inflated hierarchy once. mapBindings puts the root
 * and six id-bearing views into an array, and the array's slots are cast and handed to the parent
 * constructor. The layout binds no variables or observables, so the rebind cycle only sets and
 * clears mDirtyFlags. invalidateAll sets it and requests a rebind. executeBindings clears it.
 * hasPendingBindings reports whether it is still nonzero.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogSimulatorEditGameStateNameBindingImpl extends DialogSimulatorEditGameStateNameBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The numbers are slots in the array built by mapBindings. Slot 0 is taken by the root view,
    // so the six ids use 1 through 6.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.idEtTitle, 2);
    sViewsWithIds.put(R.id.idTvTitleLen, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    sViewsWithIds.put(R.id.btnDivider, 5);
    sViewsWithIds.put(R.id.confirm, 6);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public DialogSimulatorEditGameStateNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 7 is the root plus the six mapped ids. A view added to the map needs this
    // size raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Slots are cast and passed in the parent's parameter order, not in slot order. For example,
   * R.id.btnDivider maps to slot 5, and bindings[5] is the first view argument, so it lands in
   * dividerView. Changing a slot in the map means changing its cast here too.
   */
  public DialogSimulatorEditGameStateNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag once the view is held in a field. setRootTag then records this binding
    // on the root view so the library can find it from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so that a rebind is only requested after every view field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables that need separate tracking.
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
    // Accepts any id and stores nothing, reporting true in every case.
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
      // No view properties are written, so clearing the flag is the whole binding pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
