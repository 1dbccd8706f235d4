/*
 * Concrete transit-game binding. A static table maps fifteen view ids to slots 1 to 15, and
 * mapBindings fills a sixteen-slot array with the root ConstraintLayout at slot 0. The constructor
 * hands those slots to the superclass. With no variables and no local fields, invalidateAll only
 * sets bit 0x1 and requests a rebind, and executeBindings just clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ActivityNetplayTransitGameBindingImpl extends ActivityNetplayTransitGameBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIndexById;

  static {
    // No included layouts; every slot is a plain view.
    includedLayouts = null;
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.idIvBack, 1);
    viewIndexById.put(R.id.idTvTitle, 2);
    viewIndexById.put(R.id.idClContent, 3);
    viewIndexById.put(R.id.idClLeft, 4);
    viewIndexById.put(R.id.idClLobby, 5);
    viewIndexById.put(R.id.idTvRoomCount, 6);
    viewIndexById.put(R.id.idClLocalBattle, 7);
    viewIndexById.put(R.id.idClCreateRoom, 8);
    viewIndexById.put(R.id.idBtnStart, 9);
    viewIndexById.put(R.id.idFlAd, 10);
    viewIndexById.put(R.id.idIvAdDefault, 11);
    viewIndexById.put(R.id.idClOtherVersionsAnchor, 12);
    viewIndexById.put(R.id.idClOtherVersions, 13);
    viewIndexById.put(R.id.idTvOtherVersionsTitle, 14);
    viewIndexById.put(R.id.idRvOtherVersions, 15);
  }

  public long mDirtyFlags = -1L;

  public ActivityNetplayTransitGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 slots: the root plus the fifteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIndexById));
  }

  public ActivityNetplayTransitGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in superclass parameter order: slot 9 (btnStart) goes first and the root
    // slot 0 fifth.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.Space) bindings[12]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        );
    // Clearing the root's tag and then tagging root lets this binding be looked up from the view.
    this.loadingRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 keeps hasPendingBindings true until the scheduled executeBindings zeroes it.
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
    // Stores nothing and returns true for every id, including ids this binding never reads.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are registered, so no listener callback arrives here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
