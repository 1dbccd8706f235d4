/*
 * Shows a SellGameInfo's name, cover image and formatted spend amount in one game row. setItemData
 * or invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits and, if 0x1 or 0x2 was set, reads game_name, logo_path and moeny from the item.
 * It writes those values through TextViewBindingAdapter and CommonBindingAdapter.loadImage.
 * contentView is located only by id and is not updated here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SellGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemBindSdkChildGameBindingImpl extends ItemBindSdkChildGameBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // content_view has no binding expression, so it is mapped by id into slot 4 of the five-slot
    // binding array.
    sViewsWithIds.put(R.id.content_view, 4);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ItemBindSdkChildGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemBindSdkChildGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 3 hold the cover, name and sum views, and slot 0 holds the root LinearLayout that
    // this class keeps.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ShapeableImageView) bindings[1]
        );
    this.gameConsumeSum.setTag(null);
    this.gameName.setTag(null);
    this.imgCover.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to write every view, using null and 0 values if no item has
    // been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2, which passes the same 0x3 test as 0x1.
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
    if (95 == variableId) {
      setItemData((SellGameInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable SellGameInfo ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      // ORed so that a pending 0x2 from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String logoPath = null;
    // Stays 0 when the item is null, so the sum text is still formatted, with 0.
    int moeny = 0;
    SellGameInfo itemData = mItemData;
    String gameName = null;
    String consumeSumText = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (itemData != null) {
          // read itemData.game_name
          gameName = itemData.getGame_name();
          // read itemData.logo_path
          logoPath = itemData.getLogo_path();
          // read itemData.moeny
          moeny = itemData.getMoeny();
        }
        // The int is boxed for the varargs getString call; for example, moeny 30 fills the
        // resource's placeholder with 30.
        consumeSumText = this.gameConsumeSum.getResources().getString(R.string.bind_sdk_child_game_consume_sum, Integer.valueOf(moeny));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.gameConsumeSum, consumeSumText);
      TextViewBindingAdapter.setText(this.gameName, gameName);
      // The cover is reloaded on every rebind, including with a null path when the item is null.
      CommonBindingAdapter.loadImage(this.imgCover, logoPath, null);
    }
  }
}
