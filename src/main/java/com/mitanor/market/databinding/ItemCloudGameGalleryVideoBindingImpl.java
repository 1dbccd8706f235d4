/*
 * Concrete binding for item_cloud_game_gallery_video. It finds the root MaterialCardView and the
 * JzvdStdVolume view, hands the second to the abstract base, and keeps a dirty flag for rebinds.
 * With no variables or observed fields, invalidateAll only marks the binding pending and schedules
 * a rebind. executeBindings only clears that mark.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.JzvdStdVolume;
import com.google.android.material.card.MaterialCardView;

public class ItemCloudGameGalleryVideoBindingImpl extends ItemCloudGameGalleryVideoBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only idGameVideo has a slot here, slot 1; slot 0 is always the root card.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idGameVideo, 1);
  }

  // views
  @NonNull
  public final MaterialCardView mboundView0;

  public ItemCloudGameGalleryVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 2 is the root plus the one mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemCloudGameGalleryVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[1] is the slot given to idGameVideo above; the two must change together.
    super(bindingComponent, root, 0
        , (JzvdStdVolume) bindings[1]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    // The root's tag is cleared so setRootTag can attach this binding to the root view instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x1 makes hasPendingBindings true until the scheduled executeBindings clears it.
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
    // Any id is accepted and the value dropped; the layout declares nothing to hold it.
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever calls for a rebind.
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is applied to views; clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
