/*
 * Concrete binding for the import-resource loading dialog. One pass of mapBindings fills a
 * six-slot array, with the root in slot 0 and five identified views after it, and those slots
 * become the base class fields. There are no variables, so rebinding only sets and clears the
 * dirty flag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogSimulatorImportResourceLoadingBindingImpl extends DialogSimulatorImportResourceLoadingBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the indexes cast in the constructor below. Views whose IDs are
    // not in this map are not captured.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idSStart, 1);
    sViewsWithIds.put(R.id.idPbLoading, 2);
    sViewsWithIds.put(R.id.idIvFailed, 3);
    sViewsWithIds.put(R.id.idTvLoading, 4);
    sViewsWithIds.put(R.id.idSEnd, 5);
  }

  public DialogSimulatorImportResourceLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public DialogSimulatorImportResourceLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout and becomes content. endSpace takes slot 5 (idSEnd) and
    // startSpace takes slot 1 (idSStart).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.Space) bindings[5]
        , (android.widget.Space) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Here content is the root, so this clears the root's mapping tag before setRootTag stores the
    // binding on it.
    this.content.setTag(null);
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
