/*
 * Builds the file-download binding by walking the inflated hierarchy once. mapBindings fills a
 * seven-slot array, with the root in slot 0 and six id-bearing views in slots 1 to 6. Because the
 * parent keeps the root as rootLayout, this class has no separate root field. No variables or
 * observables exist, so the only state is mDirtyFlags. invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings checks it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogSimulatorFileDownloadBindingImpl extends DialogSimulatorFileDownloadBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The numbers are slots in the mapped array. Slot 0 is left for the root.
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.idIvClose, 2);
    sViewsWithIds.put(R.id.idTvContent, 3);
    sViewsWithIds.put(R.id.idDpbDownload, 4);
    sViewsWithIds.put(R.id.idTvDesc, 5);
    sViewsWithIds.put(R.id.idTvProgress, 6);
  }

  public DialogSimulatorFileDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Slots are cast in the parent's parameter order. Slot 0 becomes rootLayout, and
   * R.id.idDpbDownload at slot 4 goes through bindings[4] into downloadButton. The map and these
   * casts must change together.
   */
  public DialogSimulatorFileDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.mitanor.common.widget.MyMediumBoldTextView) bindings[1]
        );
    // The root's tag is cleared through the parent's rootLayout field, since slot 0 was passed up
    // there. setRootTag then records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requested only after every field is assigned, so the first rebind sees finished fields.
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
    // No variables exist, but every id is answered with true and nothing is kept.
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
      // No view values are written, so a binding pass consists only of clearing the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
