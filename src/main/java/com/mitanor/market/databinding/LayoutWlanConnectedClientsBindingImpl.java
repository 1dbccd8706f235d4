/*
 * Concrete binding for the connected clients layout. The static id table, named retroView, gives
 * each view a slot; mapBindings fills an 11-slot array from the root view, and the constructor
 * casts slots 1 to 10 into the parent's fields while the root ConstraintLayout in slot 0 stays
 * local as mboundView0. Binding does no data work: the dirty flag only tells whether a requested
 * rebind has run.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class LayoutWlanConnectedClientsBindingImpl extends LayoutWlanConnectedClientsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts retroViewData;

  @Nullable
  public static final SparseIntArray retroView;
  static {
    // No included layouts, so mapBindings receives null for them.
    retroViewData = null;
    // Slot numbers differ from the parent's parameter order: idGMultiClient maps to 5, which
    // becomes the first argument multiClientGroup, while idGSingleClient maps to 1 for
    // singleClientGroup.
    retroView = new SparseIntArray();
    retroView.put(R.id.idGSingleClient, 1);
    retroView.put(R.id.idIvPlayerClient, 2);
    retroView.put(R.id.idTvPlayerNameClient, 3);
    retroView.put(R.id.idTvPlayerStatusClient, 4);
    retroView.put(R.id.idGMultiClient, 5);
    retroView.put(R.id.idOalClients, 6);
    retroView.put(R.id.idTvPlayerNumClient, 7);
    retroView.put(R.id.idTvPlayerStatusMultiClient, 8);
    retroView.put(R.id.idTvPlayerReadyMultiClient, 9);
    retroView.put(R.id.idIvQrCodeTypeClient, 10);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public LayoutWlanConnectedClientsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 11 covers slots 0 to 10: the root plus the ten views listed in retroView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, retroViewData, retroView));
  }
  public LayoutWlanConnectedClientsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // Reports true from construction until executeBindings sets the flag to 0, and again after
    // each later invalidateAll.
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
