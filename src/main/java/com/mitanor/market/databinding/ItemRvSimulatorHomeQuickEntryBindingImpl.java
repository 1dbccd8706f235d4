/*
 * Locates the quick-entry views and runs an empty refresh cycle, since the layout binds no data.
 * The nine entry views are found by id into slots 1 to 9 of the bindings array, and the root
 * LinearLayout takes slot 0. invalidateAll sets bit 0x1, hasPendingBindings reports it, and
 * executeBindings clears it without touching a view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvSimulatorHomeQuickEntryBindingImpl extends ItemRvSimulatorHomeQuickEntryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot: the game entry takes 1 to 3, download 4 to 6 and local import 7 to
    // 9, each in the order container, icon, label.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idLlMyGame, 1);
    sViewsWithIds.put(R.id.idIvMyGame, 2);
    sViewsWithIds.put(R.id.idTvMyGame, 3);
    sViewsWithIds.put(R.id.idLlMyDownload, 4);
    sViewsWithIds.put(R.id.idIvMyDownload, 5);
    sViewsWithIds.put(R.id.idTvMyDownload, 6);
    sViewsWithIds.put(R.id.idLlLocalImport, 7);
    sViewsWithIds.put(R.id.idIvLocalImport, 8);
    sViewsWithIds.put(R.id.idTvLocalImport, 9);
  }

  /**
   * The root container, kept only here because the base class has no field for it.
   */
  @NonNull
  public final LinearLayout mboundView0;

  public ItemRvSimulatorHomeQuickEntryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses ten slots: 0 for the root plus the nine id lookups above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ItemRvSimulatorHomeQuickEntryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the base constructor's alphabetical order. For example, slot 8
    // (idIvLocalImport) comes first as ivLocalImport, and slot 3 (idTvMyGame) comes last as
    // tvMyGame.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root was located through its marker tag, which is cleared here; the id-located views are
    // left as they are.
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
      // Returns true for any id while storing nothing, as the layout declares no variables.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
