/*
 * Turns one AppJsonOfficial item into the visible state of a company-app row: title,
 * size-and-language text, app icon and an optional watermark badge. setItemData records the change
 * as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object lock. When the itemData bit or the full-rebind bit is set, it reads the item
 * once and pushes the derived values to the views. Of the three variables, only itemData feeds the
 * views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.AppHelper;

import presenter2.Marker;

public class ItemRvHomeCompanyAppBindingImpl extends ItemRvHomeCompanyAppBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvHomeCompanyAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: index 0 is the root and 1 to 4 are the child views. No included layouts
        // or id-only views exist, which is why both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeCompanyAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps binding slots to constructor order: slot 0 is the root, 2 the type icon, 1 the app
        // icon, 4 the size text and 3 the title text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.clRoot.setTag(null);
        this.ivAppType.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppSize.setTag(null);
        this.tvAppTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view even if itemData is never
        // set; a null item then gets the fallback values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flag rather than ORing it, because 0x8 alone already passes every
                // 0x9 check in executeBindings.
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
        // 95, 97 and 96 are the only ids this binding answers to. Any other id returns false, so
        // the caller knows nothing was stored.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJsonOfficial) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJsonOfficial ItemData) {
        // The field is written before the flag is raised. executeBindings reads this.itemData only
        // after taking the flags, so it sees the new item.
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 95, the same id setVariable routes to itemData, and only then
        // schedules the rebind.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the value: no dirty bit is set and no rebind is requested. executeBindings
        // reads neither position nor presenter.
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setPresenter(@Nullable Marker presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits that lead to another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJsonOfficial itemData = this.itemData;
        boolean watermarkVisible = false;
        java.lang.String itemDataWm;
        java.lang.String itemDataLogo;
        java.lang.String itemDataName;
        java.lang.String sizeAndLanguage;

        // The mask 0x9 combines the itemData bit 0x1 and the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean itemDataCN = false;
            long itemDataBytes;
            if (itemData != null) {
                itemDataCN = itemData.isCN();
                itemDataBytes = itemData.getBytes();
                itemDataWm = itemData.getWatermarkUrl();
                itemDataLogo = itemData.getLogo();
                itemDataName = itemData.getName();
            } else {
                // A null item falls back to zero bytes, isCN false and null strings, so the row
                // still binds. The size text becomes formatFileSize(0) followed by the second
                // label, and the watermark is hidden.
                itemDataBytes = 0;
                itemDataName = null;
                itemDataWm = null;
                itemDataLogo = null;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= itemDataCN ? 0x20L : 0x10L;
            }
            // read (itemData.cn) ? "中文" : "英文"
            java.lang.String language = itemDataCN ? "中文" : "英文";
            java.lang.String fileSize = AppHelper.formatFileSize(itemDataBytes);
            // TextUtils.isEmpty treats null and "" alike, so the watermark shows only for a
            // non-empty URL.
            boolean watermarkEmpty = TextUtils.isEmpty(itemDataWm);
            // Builds the text as the formatted size, then " · ", then the label. For example, when
            // isCN() is true the text ends in " · 中文".
            sizeAndLanguage = fileSize + " · " + language;
            watermarkVisible = !watermarkEmpty;
        } else {
            // These nulls are never applied, because the views are written only under the same 0x9
            // check below; the views keep their previous content.
            itemDataName = null;
            sizeAndLanguage = null;
            itemDataWm = null;
            itemDataLogo = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Visibility is set before the load. The watermark load still runs when the URL is
            // empty, with no drawable, 0.0f and null as the remaining arguments.
            CommonBindingAdapter.setVisible(this.ivAppType, watermarkVisible);
            CommonBindingAdapter.loadRoundedImageFit(this.ivAppType, itemDataWm, null, 0.0f, null);
            // The app icon load passes the icon_default drawable and the dp_14 dimension, both
            // resolved from the icon view's own context and resources.
            CommonBindingAdapter.loadRoundedImageFit(this.sivAppIcon, itemDataLogo, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default), sivAppIcon.getResources().getDimension(R.dimen.dp_14), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppSize, sizeAndLanguage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppTitle, itemDataName);
        }
    }
    // dirty flag: 0x1 itemData changed, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
