/*
 * Fills a speed-channel row from a SpeedDlFileInfo: its channelLogo string goes to
 * CommonBindingAdapter.loadImage on the logo view, and its channelName goes to the name TextView.
 * setDlFileInfo sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits, then binds both views when either bit is present.
 * The item position is stored, but no bound view reads it.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemAppDetailSpeedVersionBindingImpl extends ItemAppDetailSpeedVersionBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The arrow has no binding expression, so it is found by id and placed in slot 3. The other
    // three views fill slots 0 to 2 by their binding tags.
    sViewsWithIds.put(R.id.idIvArrow, 3);
  }

  public long mDirtyFlags = -1L;

  public ItemAppDetailSpeedVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent
      bindingComponent, @NonNull View root) {
    // The array has four slots: 0 is the root layout, 1 the logo, 2 the name and 3 the arrow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
            sViewsWithIds));
  }

  public ItemAppDetailSpeedVersionBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[3], (com.google.android.material.imageview.ShapeableImageView) bindings[1], (android.widget.TextView) bindings[2]
    );
    this.speedLayout.setTag(null);
    this.channelLogo.setTag(null);
    this.channelName.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit, and it lies inside the 0x5 mask that executeBindings checks.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 95 carries the SpeedDlFileInfo and id 96 the position. Each is cast, so an object of the
    // wrong type throws ClassCastException, and any other id returns false.
    if (95 == variableId) {
      setDlFileInfo((com.mitanor.market.repository.entry.SpeedDlFileInfo) variable);
    }
    else if (96 == variableId) {
      setItemPosition((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDlFileInfo(@Nullable com.mitanor.market.repository.entry.SpeedDlFileInfo ItemData) {
    this.dlFileInfo = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
    // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
    // never reads it.
    this.itemPosition = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes inside a SpeedDlFileInfo never trigger a rebind
    // by themselves.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so a concurrent setDlFileInfo marks a fresh bit
      // for the next pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.SpeedDlFileInfo dlFileInfo = this.dlFileInfo;
    java.lang.String dlFileInfoChannelLogo = null;
    java.lang.String dlFileInfoChannelName = null;

    // The mask 0x5 is the dlFileInfo bit 0x1 plus the full bit 0x4. For example, flags of 0x1
    // after a setter give 0x1 & 0x5 = 0x1, so both views are rebound.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null SpeedDlFileInfo leaves both strings null, so loadImage receives a null source and
        // the name text is set to null.
        if (dlFileInfo != null) {
          // read dlFileInfo.channelLogo
          dlFileInfoChannelLogo = dlFileInfo.getChannelLogo();
          // read dlFileInfo.channelName
          dlFileInfoChannelName = dlFileInfo.getChannelName();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      CommonBindingAdapter.loadImage(this.channelLogo, dlFileInfoChannelLogo, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelName, dlFileInfoChannelName);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): dlFileInfo
      flag 2 (0x4L): null
  flag mapping end*/
}
