/*
 * Builds the OPPO hint binding from an inflated tree. mapBindings fills a nineteen-slot array from
 * the id table, and the constructor casts each slot into the parent's fields. setVariable routes a
 * single variable id to setPermissionInfo. The dirty flag marks pending work, and executeBindings
 * clears it without touching any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PermissionInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class DialogOppoHintBindingImpl extends DialogOppoHintBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 18 follow this table. For example, idTvStep02Desc is stored at slot 8 and becomes
    // tvStep02Desc, and idTvNext at slot 18 becomes tvNext.
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.summary, 2);
    sViewsWithIds.put(R.id.idTvTips, 3);
    sViewsWithIds.put(R.id.idNsvContent, 4);
    sViewsWithIds.put(R.id.idTvStep01Desc, 5);
    sViewsWithIds.put(R.id.idIvStep01, 6);
    sViewsWithIds.put(R.id.idTvStep01Explain, 7);
    sViewsWithIds.put(R.id.idTvStep02Desc, 8);
    sViewsWithIds.put(R.id.idIvStep02, 9);
    sViewsWithIds.put(R.id.idTvStep02Explain, 10);
    sViewsWithIds.put(R.id.idTvStep03Desc, 11);
    sViewsWithIds.put(R.id.idIvStep03, 12);
    sViewsWithIds.put(R.id.idTvStep03Explain, 13);
    sViewsWithIds.put(R.id.idTvTipDesc, 14);
    sViewsWithIds.put(R.id.idVLine1, 15);
    sViewsWithIds.put(R.id.idLlBottom, 16);
    sViewsWithIds.put(R.id.idTvCancel, 17);
    sViewsWithIds.put(R.id.idTvNext, 18);
  }

  public DialogOppoHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nineteen slots: the root at 0 plus eighteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  public DialogOppoHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[9]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[16]
        , (ConstraintLayout) bindings[4]
        , (LinearLayout) bindings[0]
        , (MediumBoldTextView) bindings[17]
        , (MediumBoldTextView) bindings[18]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (MediumBoldTextView) bindings[1]
        , (View) bindings[15]
        , (TextView) bindings[2]
        );
    // Resets the root's tag after mapping, then setRootTag records this binding on the view.
    this.rlOppoHint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This class uses bit 0x2, not 0x1. Any nonzero value still counts as pending in
        // hasPendingBindings.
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
    // Only id 127 is accepted: it casts the value to PermissionInfo and stores it. Any other id
    // returns false and stores nothing.
    if (127 == variableId) {
      setPermissionInfo((PermissionInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPermissionInfo(@Nullable PermissionInfo PermissionInfo) {
    // Only assigns the field. No dirty bit is set and no rebind is requested here.
    this.mPermissionInfo = PermissionInfo;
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
