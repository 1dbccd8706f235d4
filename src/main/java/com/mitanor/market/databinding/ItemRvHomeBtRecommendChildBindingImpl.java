/*
 * Fills the recommended-app child cell from an AppJsonOfficial: the icon, the watermark badge, the
 * title and the download button's tag. No observables are registered, so the cell refreshes only
 * when setItemData or invalidateAll sets a dirty bit and requests a rebind. executeBindings then
 * takes the bits under the lock. If 0x2 or 0x8 is set, it reads the item and pushes its values
 * into the five bound views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;

import presenter2.Marker;

public class ItemRvHomeBtRecommendChildBindingImpl extends ItemRvHomeBtRecommendChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts and no id-only views; all five views are found through their
    // binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Dirty bits are 0x2 for a replaced item and 0x8 for a full invalidate; -1 marks every bit dirty
   * until the constructor resets it.
   */
  public long mDirtyFlags = -1L;

  public ItemRvHomeBtRecommendChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five view slots: 0 the root, 1 the icon, 2 the badge, 3 the title and 4 the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemRvHomeBtRecommendChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    // Drops the layout's lookup tags; dpbGame's tag is set again from data later.
    this.clRoot.setTag(null);
    this.dpbGame.setTag(null);
    this.ivAppType.setTag(null);
    this.sivAppIcon.setTag(null);
    this.tvAppTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so only bit 0x8 is set, and the 0xa mask covers it.
        mDirtyFlags = 0x8L;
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
    if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AppJsonOfficial) variable);
    }
    else if (97 == variableId) {
      setPresenter((Marker) variable);
    }
    else {
      // Ids this layout does not declare return false instead of throwing.
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemData(@Nullable AppJsonOfficial ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
        // Bit 0x2 is in the 0xa mask, so a new item always redraws the cell.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable slots are registered here.
    return false;
  }

  @Override
  public void setPosition(@Nullable Integer ItemPosition) {
    // Only stores the value; nothing is marked dirty and no rebind is requested.
    this.mPosition = ItemPosition;
  }

  @Override
  public void setPresenter(@Nullable Marker ItemPresenter) {
    this.mPresenter = ItemPresenter;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a change during the pass schedule a new pass instead of being
      // dropped.
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.AppJsonOfficial itemData = mItemData;
    java.lang.String itemDataWatermarkUrl = null;
    java.lang.String itemDataLogo = null;
    java.lang.String itemDataName = null;
    java.lang.String presenterOnClickItemDataName = null;
    boolean itemDataWatermarkUrlUrlNotNullUrl = false;

    if ((dirtyFlags & 0xaL) != 0) {



        // With a null item every string stays null, so the badge visibility flag is false and the
        // title is set to null.
        if (itemData != null) {
            // read itemData.watermarkUrl
            itemDataWatermarkUrl = itemData.getWatermarkUrl();
            // read itemData.logo
            itemDataLogo = itemData.getLogo();
            // read itemData.name
            itemDataName = itemData.getName();
        }


        if((dirtyFlags & 0xaL) != 0) {

                // read DownloadUrlUtils.getDownloadUrlOrId(itemData)
                presenterOnClickItemDataName = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemData);
        }


        // read !TextUtils.isEmpty(itemDataWatermarkUrl)
        itemDataWatermarkUrlUrlNotNullUrl = !android.text.TextUtils.isEmpty(itemDataWatermarkUrl);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.dpbGame.setTag(presenterOnClickItemDataName);
        // The badge is visible only when the watermark URL is not empty.
        CommonBindingAdapter.setVisible(this.ivAppType, itemDataWatermarkUrlUrlNotNullUrl);
        CommonBindingAdapter.loadImage(this.ivAppType, itemDataWatermarkUrl, null);
        // Unlike the coupon row's rounded loader, the icon here uses plain loadImage, with
        // icon_default as the placeholder.
        CommonBindingAdapter.loadImage(this.sivAppIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppTitle, itemDataName);
    }
  }
}
