/*
 * Implements the collection item binding by mapping the inflated views into an array, tracking
 * pending work in a two-bit dirty mask, and copying AppJson fields into the views. setItemData
 * sets bit 0x1 and invalidateAll sets bit 0x2, and both then call requestRebind so executeBindings
 * runs later. executeBindings copies the mask and clears it under the instance lock, reads the
 * item's fields, and writes the views only when either bit was set. All reads and writes of
 * mDirtyFlags happen while holding the instance lock.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.utils.ColorBindingAdapters;
import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvCloudGameCollectionListChildBindingImpl extends ItemRvCloudGameCollectionListChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the inner ConstraintLayout is located by id, at slot 7; mapBindings fills slots 0 to 6
    // from the binding tags in the layout.
    sViewsWithIds.put(R.id.idClRoot, 7);
  }

  public ItemRvCloudGameCollectionListChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 8 covers slots 0 to 7, one for each view passed to the super constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemRvCloudGameCollectionListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // can always return false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (com.mitanor.market.widget.JzvdStdVolume) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
        , (com.lihang.ShadowLayout) bindings[0]
        , (com.mitanor.market.widget.MiddleEllipsizeTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the binding tags that mapBindings used, so the views' tags are free afterwards;
    // rootLayout is left alone because it was found by id.
    this.gameDownloadButton.setTag(null);
    this.appCover.setTag(null);
    this.appVideo.setTag(null);
    this.appLogo.setTag(null);
    this.shadowRoot.setTag(null);
    this.appName.setTag(null);
    this.appRemark.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view returns it.
    setRootTag(root);
    // Queues a first full pass, so every view is written once even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing because 0x2 already stands for a full rebind; executeBindings
      // tests it through the 0x3 mask.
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
    // 95: binding id of the itemData variable
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AppJson) variable);
    }
    else {
      // Returning false tells the caller that this binding has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
    // Only the dirty bit is set under the lock; executeBindings reads the field afterwards without
    // the lock.
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets listeners registered for the itemData property see the change before the rebind runs.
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
    // Copying and clearing the mask under the lock means a setItemData call made during this pass
    // sets a new bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ItemDataAppName = null;
    java.lang.String ItemDataCover = null;
    java.lang.String ItemDataRemark = null;
    java.lang.String downloadTag = null;
    java.lang.String ItemDataTitleColor = null;
    boolean ItemDataVideoIsEmpty = false;
    java.lang.String ItemDataVideo = null;
    java.lang.String ItemDataTitle = null;
    java.lang.String ItemDataLogo = null;
    com.mitanor.market.repository.entry.AppJson itemData = mItemData;

    // Example: after setItemData the mask is 0x1, and 0x1 & 0x3 is nonzero, so the fields are
    // read; with a mask of 0 everything is skipped.
    if ((dirtyFlags & 0x3L) != 0) {


        // With a null item every string stays null, but the views below are still written with
        // those nulls.
        if (itemData != null) {
          // read itemData.name
          ItemDataAppName = itemData.getName();
          // read itemData.cover
          ItemDataCover = itemData.getCover();
          // read itemData.remark
          ItemDataRemark = itemData.getRemark();
          // read itemData.titleColor
          ItemDataTitleColor = itemData.getTitleColor();
          // read itemData.video
          ItemDataVideo = itemData.getVideo();
          // read itemData.title
          ItemDataTitle = itemData.getTitle();
          // read itemData.logo
          ItemDataLogo = itemData.getLogo();
        }
      // read DownloadUrlUtils.getDownloadUrlOrId(itemData)
      downloadTag = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemData);
      // read !TextUtils.isEmpty(itemData.video)
      ItemDataVideoIsEmpty = !android.text.TextUtils.isEmpty(ItemDataVideo);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The download button's tag carries the URL or id string taken from the item.
      this.gameDownloadButton.setTag(downloadTag);
      // The placeholder drawable is loaded again on every pass and passed along with the cover
      // string.
      CommonBindingAdapter.loadImage(this.appCover, ItemDataCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(appCover.getContext(), R.drawable.ic_app_detail_place_holder));
      // setVisible receives true only when the item has a video string.
      CommonBindingAdapter.setVisible(this.appVideo, ItemDataVideoIsEmpty);
      CommonBindingAdapter.loadImage(this.appLogo, ItemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(appLogo.getContext(), R.drawable.icon_default));
      // Name, title and title colour strings all go to one adapter call, which sets the ellipsized
      // name text.
      com.mitanor.market.utils.ColorBindingAdapters.bindEllipsizeText(this.appName, ItemDataAppName, ItemDataTitle, ItemDataTitleColor);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appRemark, ItemDataRemark);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
