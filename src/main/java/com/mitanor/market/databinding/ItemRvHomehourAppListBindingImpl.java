/*
 * Binds one app row. setItemData stores an AppJsonOfficial and sets dirty bit 0x1. executeBindings
 * later turns the item's logo, name, byte size, language flag and watermark URL into the icon, the
 * title, the size line and a type badge. The position and presenter are only stored. The setters,
 * invalidateAll and executeBindings share mDirtyFlags under a lock on this binding. The
 * constructor calls invalidateAll, so the first pass binds defaults even with no item.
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

public class ItemRvHomehourAppListBindingImpl extends ItemRvHomehourAppListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemRvHomehourAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the icon, 2 the type badge, 3 the title and 4 the size
        // text, matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvHomehourAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.clRoot.setTag(null);
        this.ivAppType.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppSize.setTag(null);
        this.tvAppTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0x9 mask that executeBindings tests, so a full rebind
                // recomputes every view.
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
        // Ids 95, 97 and 96 route to the item, presenter and position setters, and any other id
        // returns false. A value of the wrong type fails at the cast.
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
        this.mItemData = ItemData;
        synchronized(this) {
            // A bit set under the lock survives a pass that already took its snapshot, so the
            // change is bound on the following pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Stored only, with no dirty bit set, so this call alone does not refresh the row.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        // Stored only. executeBindings never reads the presenter.
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so a setter running
            // during the view updates leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJsonOfficial itemData = mItemData;
        long itemDataBytes = 0;
        boolean itemDataIsCN = false;
        boolean hasWatermark = false;
        String itemDataLogo = null;
        String appSizeText = null;
        String itemDataName = null;
        String itemDataWatermarkUrl = null;

        // 0x9 combines bit 0x1 and bit 0x8. With a null item the defaults stay: 0 bytes, not CN,
        // and a null URL, logo and name.
        if ((dirtyFlags & 0x9L) != 0) {
            // read itemData
                if (itemData != null) {
                    // read itemData.isCN()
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
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            // isCN false, including for a null item, picks the second label.
            String languageText = itemDataIsCN ? "中文" : "英文";
            // bytes is a long, and how it is rendered is left to AppHelper.formatFileSize.
            String fileSizeText = AppHelper.formatFileSize(itemDataBytes);
            // the type icon is only shown when a watermark url exists
            hasWatermark = !TextUtils.isEmpty(itemDataWatermarkUrl);
            // The size line is the formatFileSize result, then a middle-dot separator, then the
            // language label.
            appSizeText = fileSizeText + " · " + languageText;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Visibility comes from the watermark test. loadImage is then called with the same
            // URL, empty or not, and with no placeholder.
            CommonBindingAdapter.setVisible(this.ivAppType, hasWatermark);
            CommonBindingAdapter.loadImage(this.ivAppType, itemDataWatermarkUrl, null);
            // The corner size is dimen dp_14, which getDimension returns in pixels. A null logo is
            // still passed, together with icon_default.
            CommonBindingAdapter.loadRoundedImageFit(this.sivAppIcon, itemDataLogo, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default), this.sivAppIcon.getResources().getDimension(R.dimen.dp_14), null);
            TextViewBindingAdapter.setText(this.tvAppSize, appSizeText);
            TextViewBindingAdapter.setText(this.tvAppTitle, itemDataName);
        }
    }
    // bit 0x1: item data changed, bit 0x8: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
