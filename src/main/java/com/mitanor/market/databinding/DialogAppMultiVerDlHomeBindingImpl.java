/*
 * Turns the inflated home layout into typed fields. mapBindings walks the root and fills a
 * twelve-slot array, with the root in slot 0 and each id from sViewsWithIds in its slot. The
 * second constructor then casts the slots in the parent's alphabetical parameter order. No
 * variables or expressions are bound, so the rebind cycle only flips mDirtyFlags between set and
 * zero.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class DialogAppMultiVerDlHomeBindingImpl extends DialogAppMultiVerDlHomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each section's Group, description text and list take consecutive slots, for example
    // idGRecommendVer 4, idTvOriginDesc 5 and idRvRecommendVer 6. The no-version text and the
    // Space end the range at 10 and 11.
    sViewsWithIds.put(R.id.idGInstalled, 1);
    sViewsWithIds.put(R.id.idTvInstalledVerDesc, 2);
    sViewsWithIds.put(R.id.idRvInstalledVer, 3);
    sViewsWithIds.put(R.id.idGRecommendVer, 4);
    sViewsWithIds.put(R.id.idTvOriginDesc, 5);
    sViewsWithIds.put(R.id.idRvRecommendVer, 6);
    sViewsWithIds.put(R.id.idGOtherVer, 7);
    sViewsWithIds.put(R.id.idTvOtherVerDesc, 8);
    sViewsWithIds.put(R.id.idRvOtherVer, 9);
    sViewsWithIds.put(R.id.idTvNoVer, 10);
    sViewsWithIds.put(R.id.idSBottom, 11);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public DialogAppMultiVerDlHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the root slot plus the eleven mapped ids, so a new id needs both a larger count and a
    // new entry in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public DialogAppMultiVerDlHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Example: bindings[7] holds idGOtherVer and is the second argument, which the parent stores
    // as otherVerGroup.
    super(bindingComponent, root, 0
        , (Group) bindings[1]
        , (Group) bindings[7]
        , (Group) bindings[4]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[6]
        , (Space) bindings[11]
        , (MediumBoldTextView) bindings[2]
        , (TextView) bindings[10]
        , (MediumBoldTextView) bindings[5]
        , (MediumBoldTextView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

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
    }
    return false;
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
}
