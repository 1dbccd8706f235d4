/*
 * Maps the dialog_restart_client views into the base binding and accepts a PermissionInfo value.
 * The constructor fills an eighteen-slot array, passes the views to the base class and calls
 * invalidateAll, which sets bit 0x2 and requests a rebind. setVariable routes id 127 to
 * setPermissionInfo, which stores the value in the base field. executeBindings only clears the
 * flags and writes nothing to the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogRestartClientBindingImpl extends DialogRestartClientBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 17 are found by id; slot 0 is the root view and has no entry here.
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.summary, 2);
    sViewsWithIds.put(R.id.idNsvContent, 3);
    sViewsWithIds.put(R.id.idTvStep01Desc, 4);
    sViewsWithIds.put(R.id.idIvStep01, 5);
    sViewsWithIds.put(R.id.idTvStep01Explain, 6);
    sViewsWithIds.put(R.id.idTvStep02Desc, 7);
    sViewsWithIds.put(R.id.idIvStep02, 8);
    sViewsWithIds.put(R.id.idTvStep02Explain, 9);
    sViewsWithIds.put(R.id.idTvStep03Desc, 10);
    sViewsWithIds.put(R.id.idIvStep03, 11);
    sViewsWithIds.put(R.id.idTvStep03Explain, 12);
    sViewsWithIds.put(R.id.idTvTips, 13);
    sViewsWithIds.put(R.id.idVLine1, 14);
    sViewsWithIds.put(R.id.idLlBottom, 15);
    sViewsWithIds.put(R.id.idTvCancel, 16);
    sViewsWithIds.put(R.id.idTvNext, 17);
  }

  public DialogRestartClientBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eighteen slots: the root at 0 plus the seventeen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public DialogRestartClientBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast has to match the view type in the layout or construction throws
    // ClassCastException; the root, slot 0, becomes layoutOppoHint.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[16]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (android.view.View) bindings[14]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the root's binding tag after mapping.
    this.layoutOppoHint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 alone; executeBindings clears every bit whatever is set.
        mDirtyFlags = 0x2L;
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
    // Any other id leaves the state untouched and returns false.
    if (127 == variableId) {
      setPermissionInfo((com.mitanor.market.repository.entry.PermissionInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPermissionInfo(@Nullable com.mitanor.market.repository.entry.PermissionInfo PermissionInfo) {
    // Stores the value without marking a flag or requesting a rebind, so the views are not updated
    // by this call.
    this.mPermissionInfo = PermissionInfo;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing under the lock makes hasPendingBindings return false afterward.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
