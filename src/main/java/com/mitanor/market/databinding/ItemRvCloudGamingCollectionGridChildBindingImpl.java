/*
 * Binds the grid collection row to an AppJson through a bit set of pending work. setItemData sets
 * bit 0x2 and schedules a rebind. invalidateAll replaces the bits with 0x4, which the constructor
 * calls so that a first pass always runs. executeBindings snapshots and clears the bits under the
 * object lock, then refreshes the cover, description and name together whenever 0x2 or 0x4 was
 * set. position is only stored.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvCloudGamingCollectionGridChildBindingImpl extends ItemRvCloudGamingCollectionGridChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view in this layout is a bound view, so none has to be found by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public ItemRvCloudGamingCollectionGridChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root, cover, name and description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemRvCloudGamingCollectionGridChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the description and slot 2 the name, which is the reverse of their parameter
    // order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find the four bound views.
    this.rootLayout.setTag(null);
    this.coverImage.setTag(null);
    this.descText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Sets bit 0x4 so the first pass fills the views even if itemData is never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x4, which passes the 0x6 test, so every view refreshes on the
        // next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (mDirtyFlags != 0);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Handles ids 96 and 95 only and returns false for any other id, leaving the binding
    // unchanged.
    if (96 == variableId) {
      setPosition((Integer) variable);
    } else if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AppJson) variable);
    } else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Does not mark anything dirty, so a position change alone causes no refresh.
    this.position = Position;
  }
  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
    this.itemData = ItemData;
    // Sets the bit under the lock that executeBindings uses, so a concurrent pass does not clear
    // this change unseen.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this row observes no fields.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags atomically. Changes that arrive later schedule a fresh pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemDataCover = null;
    java.lang.String itemDataRemark = null;
    java.lang.String itemDataName = null;
    java.lang.String itemDataTitleColor = null;
    java.lang.String itemDataTitle = null;
    com.mitanor.market.repository.entry.AppJson itemData = this.itemData;

    // For example, after invalidateAll the flags are 0x4 and 0x4 & 0x6 = 4, so the values are
    // read. With no pending bits the values are not read.
    if ((dirtyFlags & 0x6L) != 0) {



                // A null itemData leaves every string null, and the views receive null.
                if (itemData != null) {
                    // read itemData.cover
                    itemDataCover = itemData.getCover();
                    // read itemData.remark
                    itemDataRemark = itemData.getRemark();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.titleColor
                    itemDataTitleColor = itemData.getTitleColor();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Same dp_7 radius and icon_default_third placeholder as the classify row, but only the TOP
      // corners are rounded.
      binding.CommonBindingAdapter.loadRoundedImageFit(this.coverImage, itemDataCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.icon_default_third), this.coverImage.getResources().getDimension(R.dimen.dp_7), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemDataRemark);
      // Name, title and titleColor go into one call, so the name view receives all three at once.
      com.mitanor.market.utils.ColorBindingAdapters.bindEllipsizeText(this.nameText, itemDataName, itemDataTitle, itemDataTitleColor);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): itemData
      flag 2 (0x4L): null
    flag mapping end*/
}
