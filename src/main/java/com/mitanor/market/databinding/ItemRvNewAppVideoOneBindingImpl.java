/*
 * Fills one app card from an AppJsonOfficial. It sets the cover, logo and watermark images, the
 * name, the remark, a size label and a line of date plus status, and it shows or hides the
 * watermark, video player and size views. Setting the item or calling invalidateAll raises bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, derives every display value from one read of the item, and pushes them all to the
 * views in one batch.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.AppHelper;

import app.storage2.DateTimeUtils;

public class ItemRvNewAppVideoOneBindingImpl extends ItemRvNewAppVideoOneBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have no binding expression are located by id and placed at slots 10, 11 and 12 of
    // the array that mapBindings fills. The constructor casts those slots to the root layout, the
    // title text and the title-end space.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idClRoot, 10);
    sViewsWithIds.put(R.id.idTvAppTitle, 11);
    sViewsWithIds.put(R.id.idSTitleEnd, 12);
  }

  public ItemRvNewAppVideoOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ItemRvNewAppVideoOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields. This layout watches nothing, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[9]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (com.mitanor.market.widget.JzvdStdVolume) bindings[2]
      , (android.widget.Space) bindings[12]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
      , (com.lihang.ShadowLayout) bindings[0]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[11]
      );
    // The tags are cleared once mapBindings has located the views. The download button's tag is
    // later reused to hold the download URL or id.
    this.downloadButton.setTag(null);
    this.coverImage.setTag(null);
    this.modImage.setTag(null);
    this.videoPlayer.setTag(null);
    this.logoImage.setTag(null);
    this.shadowRoot.setTag(null);
    this.nameText.setTag(null);
    this.openTimeText.setTag(null);
    this.remarkText.setTag(null);
    this.sizeText.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
    // replaced by the invalidate-all bit alone.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so pending bits are replaced by 0x2. That bit lies
        // inside the 0x3 mask, so the next pass recomputes every view.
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
      setItemData((AppJsonOfficial) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable AppJsonOfficial ItemData) {
    // The field is written before the flag is raised, so a pass that sees bit 0x1 also sees the
    // new item. Null is accepted.
    this.mItemData = ItemData;
    synchronized(this) {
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
      // The bits are copied and reset under the lock. A setter called while the views update
      // therefore marks a fresh pass and is not lost.
      mDirtyFlags = 0;
    }
    AppJsonOfficial itemData = mItemData;
    boolean itemDataFettleEmpty = false;
    java.lang.String updatedDate = null;
    boolean hasWatermark = false;
    boolean hasVideo = false;
    java.lang.String downloadButtonTag = null;
    java.lang.String itemDataCover = null;
    java.lang.String itemDataFettle = null;
    java.lang.String itemDataWatermarkUrl = null;
    java.lang.String itemDataName = null;
    boolean hasBytes = false;
    java.lang.String sizeString = null;
    java.lang.String itemDataRemark = null;
    java.lang.String itemDataLogo = null;

    // 0x3 covers both an item change and invalidateAll. With a null item, every read keeps its
    // default: zero bytes, a zero timestamp and null strings.
    if ((dirtyFlags & 0x3L) != 0) {
      downloadButtonTag = DownloadUrlUtils.getDownloadUrlOrId(itemData);
      long itemDataBytes = 0L;
      long itemDataUpdatedAt = 0L;
      java.lang.String itemDataVideo = null;
      if(itemData != null) {
        // read itemData.bytes
        itemDataBytes = itemData.getBytes();
        // read itemData.remark
        itemDataRemark = itemData.getRemark();
        // read itemData.cover
        itemDataCover = itemData.getCover();
        // read itemData.fettle
        itemDataFettle = itemData.getFettle();
        // read itemData.updatedAt
        itemDataUpdatedAt = itemData.getUpdatedAt();
        // read itemData.watermarkUrl
        itemDataWatermarkUrl = itemData.getWatermarkUrl();
        // read itemData.logo
        itemDataLogo = itemData.getLogo();
        // read itemData.video
        itemDataVideo = itemData.getVideo();
        // read itemData.name
        itemDataName = itemData.getName();
      }

      // read itemData.bytes > 0
      hasBytes = (itemDataBytes) > (0L);
      java.lang.String formattedSize = AppHelper.formatFileSize(itemDataBytes);
      // read TextUtils.isEmpty(itemData.fettle)
      itemDataFettleEmpty = TextUtils.isEmpty(itemDataFettle);
      // read itemData.updatedAt * 1000
      long updatedAtMillis = (itemDataUpdatedAt) * (1000L);
      // read TextUtils.isEmpty(itemData.watermarkUrl)
      boolean itemDataWatermarkUrlEmpty = TextUtils.isEmpty(itemDataWatermarkUrl);
      // read TextUtils.isEmpty(itemData.video)
      boolean itemDataVideoEmpty = TextUtils.isEmpty(itemDataVideo);
      // Raises bit 0x20 when the fettle is null or empty and 0x10 otherwise. The blocks below test
      // these bits, so only the matching suffix is built.
      if((dirtyFlags & 0x3L) != 0) {
        if(itemDataFettleEmpty) {
              dirtyFlags |= 0x20L;
        }
        else {
              dirtyFlags |= 0x10L;
        }
      }

      // If formatFileSize returns S, sizeString becomes " · (S)". It is built even when bytes is
      // zero, but the size view is then hidden.
      java.lang.String sizePrefix = " · (" + formattedSize;
      // updatedAt is treated as seconds and scaled to milliseconds before formatting. For example,
      // 5 becomes 5000.
      updatedDate = DateTimeUtils.formatMillisWith(updatedAtMillis, "yyyy-MM-dd");
      hasWatermark = !itemDataWatermarkUrlEmpty;
      hasVideo = !itemDataVideoEmpty;
      sizeString = sizePrefix + ")";
    }

    // " · " + fettle, only needed when the fettle is set
    java.lang.String fettleSuffix = null;
    if ((dirtyFlags & 0x10L) != 0) {
      fettleSuffix = " · " + itemDataFettle;
    }

    // without a fettle the suffix tells whether the app was released or updated
    java.lang.String releaseSuffix = null;
    if ((dirtyFlags & 0x20L) != 0) {
      // A null item counts as zero updates and so gets the first-release label.
      boolean firstRelease = (itemData != null ? itemData.getDesUpdateCount() : 0) == 0;
      if ((dirtyFlags & 0x20L) != 0) {
        if (firstRelease) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      releaseSuffix = firstRelease ? " · 上线" : " · 更新";
    }

    java.lang.String openTimeString = null;
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: fettle "beta" gives the date followed by " · beta". An empty fettle with
      // desUpdateCount 3 gives the date followed by the update label.
      openTimeString = updatedDate + (itemDataFettleEmpty ? releaseSuffix : fettleSuffix);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      this.downloadButton.setTag(downloadButtonTag);
      // The cover and the logo get placeholder drawables, and the watermark gets none. The
      // watermark view's visibility is set before its image loads.
      CommonBindingAdapter.loadImage(this.coverImage, itemDataCover, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.ic_app_detail_place_holder));
      CommonBindingAdapter.setVisible(this.modImage, hasWatermark);
      CommonBindingAdapter.loadImage(this.modImage, itemDataWatermarkUrl, null);
      CommonBindingAdapter.setVisible(this.videoPlayer, hasVideo);
      CommonBindingAdapter.loadImage(this.logoImage, itemDataLogo, AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.nameText, itemDataName);
      TextViewBindingAdapter.setText(this.openTimeText, openTimeString);
      TextViewBindingAdapter.setText(this.remarkText, itemDataRemark);
      CommonBindingAdapter.setVisible(this.sizeText, hasBytes);
      TextViewBindingAdapter.setText(this.sizeText, sizeString);
    }
  }
  // dirty flags: 0x1 itemData, 0x2 invalidate all, 0x4/0x8 update count, 0x10/0x20 fettle set or empty
  public long mDirtyFlags = 0xffffffffffffffffL;
}
