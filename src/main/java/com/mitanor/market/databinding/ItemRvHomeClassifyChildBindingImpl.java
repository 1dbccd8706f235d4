/*
 * Fills one child row from an AppJsonOfficial: icon, title, a size-plus-language line and a
 * watermark badge. setItemData stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x8 instead. executeBindings later takes and clears the mask under the
 * lock and writes the views only when a bit in 0x9 is set. setItemPosition and setItemPresenter
 * only store their values, so neither schedules a redraw on its own.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvHomeClassifyChildBindingImpl extends ItemRvHomeClassifyChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // Bit mask of pending changes; -1 marks everything dirty before the first bind.
  public long mDirtyFlags = -1L;

  public ItemRvHomeClassifyChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills a five-slot array from the views' binding
    // tags; there are no includes or id-only views, hence the two null tables.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemRvHomeClassifyChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is 0 root, 1 app icon, 2 type badge, 3 title, 4 size text, and the casts must
    // match it; zero observed local fields means onFieldChange has nothing to handle and returns
    // false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ShapeableImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // The tags used only to locate the views are cleared, leaving each view's tag free for other
    // code.
    this.clRoot.setTag(null);
    this.ivAppType.setTag(null);
    this.sivAppIcon.setTag(null);
    this.tvAppSize.setTag(null);
    this.tvAppTitle.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so a row is written with default values even before setItemData is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 lies inside the 0x9 mask tested in executeBindings, so a full invalidate
        // rewrites every view.
        mDirtyFlags = 8L;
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
    else if (97 == variableId) {
      setItemPresenter((Marker) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setItemData(@Nullable AppJsonOfficial ItemData) {
      this.itemData = ItemData;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Observers of property 95 are told before the rebind request; the views themselves are
      // written only later, in executeBindings.
      notifyPropertyChanged(95);
      super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
      this.itemPresenter = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
      this.itemPosition = ItemPosition;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter running during this pass marks a fresh
      // bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemDataIsCN = false;
    java.lang.String tvAppSizeAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes = null;
    java.lang.String itemDataWatermarkUrl = null;
    java.lang.String itemDataLogo = null;
    long itemDataBytes = 0;
    java.lang.String itemDataName = null;
    AppJsonOfficial itemData = this.itemData;
    boolean itemDataWatermarkUrlIsEmpty = false;
    java.lang.String tvAppSizeItemDataIsCNItemDataBytesFrom = null;

    if ((dirtyFlags & 0x9L) != 0) {



        // With a null item every local keeps its default (bytes 0, isCN false, null strings), so
        // the row shows the formatted size of 0, the second language label, no badge, and the icon
        // loaded with icon_default passed in.
        if (itemData != null) {
          // read itemData.CN
          itemDataIsCN = itemData.isCN();
          // read itemData.bytes
          itemDataBytes = itemData.getBytes();
          // read itemData.watermarkUrl
          itemDataWatermarkUrl = itemData.getWatermarkUrl();
          // read itemData.logo
          itemDataLogo = itemData.getLogo();
          // read itemData.name
          itemDataName = itemData.getName();
        }
      if((dirtyFlags & 0x9L) != 0) {
        if(itemDataIsCN) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    // read tvAppSizeAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes
    tvAppSizeAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes = AppHelper.formatFileSize(itemDataBytes);
    // read !TextUtils.isEmpty(itemData.watermarkUrl)
    itemDataWatermarkUrlIsEmpty = !TextUtils.isEmpty(itemDataWatermarkUrl);
    // read tvAppSizeItemDataIsCNItemDataBytesFrom
    tvAppSizeItemDataIsCNItemDataBytesFrom = ((itemDataIsCN) ? ("中文") : ("英文"));


    // Builds the size line as formatted size, a middle dot, then the language label; for example,
    // if formatFileSize returned "12 MB" and isCN were true, the text would be "12 MB · 中文".
    tvAppSizeAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes = tvAppSizeAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes +" \u00b7 ";
    tvAppSizeItemDataIsCNItemDataBytesFrom = tvAppSizeAndroidStringFormatTvAppSizeUtilsFormatFileSizeItemDataBytes+tvAppSizeItemDataIsCNItemDataBytesFrom;
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // Badge visibility is true when watermarkUrl is non-empty, despite the local's name; the
      // image load is still requested with a null third argument.
      CommonBindingAdapter.setVisible(this.ivAppType, itemDataWatermarkUrlIsEmpty);
      CommonBindingAdapter.loadImage(this.ivAppType, itemDataWatermarkUrl, null);
      CommonBindingAdapter.loadImage(this.sivAppIcon, itemDataLogo, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
      TextViewBindingAdapter.setText(this.tvAppSize, tvAppSizeItemDataIsCNItemDataBytesFrom);
      TextViewBindingAdapter.setText(this.tvAppTitle, itemDataName);
    }
  }
}
