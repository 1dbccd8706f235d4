/*
 * Binds the middle part of a new-app video item to the AppJsonOfficial inside the item's
 * observable officialInfo field, showing logo, name, remark, watermark, a date line and a download
 * tag. Setting the item or changing that observable marks a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock and writes every bound
 * view from one read of the app data. The observable is registered anew on each pass, so switching
 * items moves the listener to the new field.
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
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideoMid;

import app.storage2.DateTimeUtils;

public class ItemRvNewAppVideoMidBindingImpl extends ItemRvNewAppVideoMidBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 7 and 8 get no bound values, so they are found by id. These indices match the reads
    // from the bindings array in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvAppTitle, 7);
    sViewsWithIds.put(R.id.idSTitleEnd, 8);
  }

  /**
   * Bit set of pending work: 0x1 for an officialInfo value change, 0x2 for a new item, and 0x4 for
   * a full invalidate. It starts as all ones until invalidateAll in the constructor sets it to
   * 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemRvNewAppVideoMidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine view slots are mapped, indices 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemRvNewAppVideoMidBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot. Slot 0 holds the officialInfo field registered during executeBindings.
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
    // Removes the tags mapBindings relied on to locate the views, freeing them for later values
    // such as the download tag.
    this.container.setTag(null);
    this.gameDownloadButton.setTag(null);
    this.modImage.setTag(null);
    this.appLogo.setTag(null);
    this.appName.setTag(null);
    this.openTime.setTag(null);
    this.appRemark.setTag(null);
    setRootTag(root);
    // Schedules an initial binding pass so the views are filled with null-item values even before
    // any item arrives.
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
    // Only variable id 95 is handled. Every other id returns false with no effect.
    if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideoMid) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemRvHomeNewAppVideoMid ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Property observers are notified before the rebind is requested.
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
   * Field id 0 signals that the observable's whole value changed. Only that case sets 0x1 and
   * returns true, which makes the base class schedule a rebind.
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
      // Copying and zeroing the flags in a single locked step means a change made during the pass
      // marks new bits and leads to another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemRvHomeNewAppVideoMid itemData = mItemData;
    AppJsonOfficial appInfo = null;
    boolean appInfoFettleEmpty = false;
    java.lang.String dateFormatDate = null;
    boolean hasWatermark = false;
    java.lang.String appInfoLogo = null;
    java.lang.String appInfoName = null;
    java.lang.String appInfoRemark = null;
    java.lang.String appInfoFettle = null;
    java.lang.String appInfoWatermarkUrl = null;
    java.lang.String downloadTag = null;

    // Any of the three trigger bits in 0x7 causes all bound views to be refreshed together.
    if ((dirtyFlags & 0x7L) != 0) {
        ObservableField<AppJsonOfficial> itemDataAppInfo = null;
        if (itemData != null) {
          itemDataAppInfo = itemData.getOfficialInfo();
        }
        // Slot 0 now tracks this field. If the item is null, the null registration removes the
        // listener from the previous item's field.
        updateRegistration(0, itemDataAppInfo);

        if (itemDataAppInfo != null) {
          appInfo = itemDataAppInfo.get();
        }

        long appInfoUpdatedAt = 0;
        // Without app data the strings remain null and updatedAt remains 0, and that 0 is still
        // formatted as a date below.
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
        dateFormatDate = DateTimeUtils.formatMillisWith(appInfoUpdatedAt * 1000, "yyyy-MM-dd");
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
        // A zero desUpdateCount, including the no-data case, picks the first fixed suffix. A
        // nonzero count picks the second.
        releaseStateText = appInfoDesUpdateCountEqual0 ? " \u00b7 \u4e0a\u7ebf" : " \u00b7 \u66f4\u65b0";
    }
    // Example: a fettle of "beta" yields the date, then the separator, then "beta". When fettle is
    // empty this stays null and the release-state suffix takes its place.
    java.lang.String fettleText = (dirtyFlags & 0x8L) != 0 ? " \u00b7 " + appInfoFettle : null;
    // Whenever 0x7 is set, 0x8 or 0x10 was set above, so the text chosen here has already been
    // built.
    java.lang.String openTimeText = (dirtyFlags & 0x7L) != 0
        ? dateFormatDate + (!appInfoFettleEmpty ? fettleText : releaseStateText) : null;

    if ((dirtyFlags & 0x7L) != 0) {
        // The download button's tag is set to getDownloadUrlOrId's result, which is computed even
        // with a null appInfo.
        this.gameDownloadButton.setTag(downloadTag);
        // The watermark view is shown only for a non-empty URL. The image load still runs with no
        // placeholder.
        CommonBindingAdapter.setVisible(this.modImage, hasWatermark);
        CommonBindingAdapter.loadImage(this.modImage, appInfoWatermarkUrl, null);
        ImageView appLogoView = this.appLogo;
        // icon_default, loaded from the logo view's context, serves as the logo placeholder.
        CommonBindingAdapter.loadImage(appLogoView, appInfoLogo, AppCompatResources.getDrawable(appLogoView.getContext(), R.drawable.icon_default));
        TextViewBindingAdapter.setText(this.appName, appInfoName);
        TextViewBindingAdapter.setText(this.openTime, openTimeText);
        TextViewBindingAdapter.setText(this.appRemark, appInfoRemark);
    }
  }
}
