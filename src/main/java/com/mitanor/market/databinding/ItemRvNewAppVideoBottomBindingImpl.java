/*
 * Fills the bottom part of a new-app video item from the AppJsonOfficial held in the item's
 * observable officialInfo field: logo, name, remark, watermark image, a date line and a download
 * tag. Calling setItemData or changing that observable each sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock, reads the app data
 * once and writes every bound view. The observable is registered again on each pass, so a new
 * item's field replaces the old listener.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideoBottom;

import app.storage2.DateTimeUtils;

public class ItemRvNewAppVideoBottomBindingImpl extends ItemRvNewAppVideoBottomBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views 7 and 8 carry no bound values here, so they are located by id. Their indices are the
    // slots read from the bindings array in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvAppTitle, 7);
    sViewsWithIds.put(R.id.idSTitleEnd, 8);
  }

  /**
   * Pending work as bits: 0x1 means the officialInfo value changed, 0x2 a new item was set, and
   * 0x4 a full invalidate. The field starts as all ones, and the constructor's invalidateAll
   * narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemRvNewAppVideoBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the number of view slots, indices 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemRvNewAppVideoBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observable slots. Slot 0 is the officialInfo field registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Space) bindings[8]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    // Clears the tags mapBindings used to find the views, so the tags are free for later values
    // such as the download tag.
    this.container.setTag(null);
    this.gameDownloadButton.setTag(null);
    this.modImage.setTag(null);
    this.appLogo.setTag(null);
    this.appName.setTag(null);
    this.openTime.setTag(null);
    this.appRemark.setTag(null);
    setRootTag(root);
    // Forces a first binding pass even if no item is ever set, so the views show their null-item
    // values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    // 95 is the only variable id accepted. Any other id returns false and changes nothing.
    if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideoBottom) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemRvHomeNewAppVideoBottom ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of the item property are told of the change before the rebind is scheduled.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAppInfoFieldChange((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial>) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the whole value of the observable changed. Only then is 0x1 set and true
   * returned, so the base class schedules a rebind.
   */
  public final boolean onAppInfoFieldChange(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial> ItemDataAppInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags in one locked step means a change that arrives during the
      // pass sets fresh bits and triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemRvHomeNewAppVideoBottom itemData = mItemData;
    AppJsonOfficial appInfo = null;
    boolean appInfoFettleEmpty = false;
    java.lang.String itemDataFormatDate = null;
    boolean hasWatermark = false;
    java.lang.String appInfoLogo = null;
    java.lang.String appInfoName = null;
    java.lang.String appInfoRemark = null;
    java.lang.String appInfoFettle = null;
    java.lang.String appInfoWatermarkUrl = null;
    java.lang.String downloadTag = null;

    // 0x7 covers all three triggers, so every bound view is rewritten together whenever anything
    // changed.
    if ((dirtyFlags & 0x7L) != 0) {
        ObservableField<AppJsonOfficial> itemDataAppInfo = null;
        if (itemData != null) {
          itemDataAppInfo = itemData.getOfficialInfo();
        }
        // Registers the field in slot 0. With a null item this is a null registration, which drops
        // any listener left from the previous item.
        updateRegistration(0, itemDataAppInfo);

        if (itemDataAppInfo != null) {
          appInfo = itemDataAppInfo.get();
        }

        long appInfoUpdatedAt = 0;
        // With no app data every string stays null and updatedAt stays 0, and that 0 still goes to
        // the date formatter below.
        if (appInfo != null) {
          appInfoUpdatedAt = appInfo.getUpdatedAt();
          appInfoLogo = appInfo.getLogo();
          appInfoName = appInfo.getName();
          appInfoRemark = appInfo.getRemark();
          appInfoFettle = appInfo.getFettle();
          appInfoWatermarkUrl = appInfo.getWatermarkUrl();
        }
        downloadTag = DownloadUrlUtils.getDownloadUrlOrId(appInfo);
        appInfoFettleEmpty = TextUtils.isEmpty(appInfoFettle);
        boolean watermarkEmpty = TextUtils.isEmpty(appInfoWatermarkUrl);

        // 0x10: no fettle, so the release state follows the date; 0x8: the fettle follows the date
        if ((dirtyFlags & 0x7L) != 0) {
          if (appInfoFettleEmpty) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }

        // updatedAt is in seconds
        itemDataFormatDate = DateTimeUtils.formatMillisWith(appInfoUpdatedAt * 1000, "yyyy-MM-dd");
        hasWatermark = !watermarkEmpty;
    }

    java.lang.String releaseStateText = null;
    if ((dirtyFlags & 0x10L) != 0) {
        boolean appInfoDesUpdateCountEqual0 = (appInfo != null ? appInfo.getDesUpdateCount() : 0) == 0;
        if ((dirtyFlags & 0x10L) != 0) {
          if (appInfoDesUpdateCountEqual0) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
        // A desUpdateCount of zero, or no app data at all, picks the first fixed suffix. Any other
        // count picks the second.
        releaseStateText = appInfoDesUpdateCountEqual0 ? " \u00b7 \u4e0a\u7ebf" : " \u00b7 \u66f4\u65b0";
    }
    // Example: fettle "beta" gives the date, then the separator, then "beta". An empty fettle
    // leaves this null and the release-state suffix is used instead.
    java.lang.String fettleText = (dirtyFlags & 0x8L) != 0 ? " \u00b7 " + appInfoFettle : null;
    // Flags 0x7 always set either 0x8 or 0x10 above, so the text picked here has been built and is
    // not null.
    java.lang.String openTimeText = (dirtyFlags & 0x7L) != 0
        ? itemDataFormatDate + (!appInfoFettleEmpty ? fettleText : releaseStateText) : null;

    if ((dirtyFlags & 0x7L) != 0) {
        // The download button's tag holds the value from getDownloadUrlOrId, computed even when
        // appInfo is null.
        this.gameDownloadButton.setTag(downloadTag);
        // The watermark view is hidden when its URL is empty. loadImage still runs with that URL
        // and no placeholder.
        CommonBindingAdapter.setVisible(this.modImage, hasWatermark);
        CommonBindingAdapter.loadImage(this.modImage, appInfoWatermarkUrl, null);
        ImageView appLogoView = this.appLogo;
        // The logo uses icon_default as placeholder, resolved from the logo view's own context.
        CommonBindingAdapter.loadImage(appLogoView, appInfoLogo, AppCompatResources.getDrawable(appLogoView.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.appName, appInfoName);
        TextViewBindingAdapter.setText(this.openTime, openTimeText);
        TextViewBindingAdapter.setText(this.appRemark, appInfoRemark);
    }
  }
}
