/*
 * Fills the uploader-recommend item from an AppJson: the title comes from the name, the icon from
 * the logo with a default drawable, the type badge from the watermark URL, and a date text from
 * updatedAt. The badge is shown only when that URL is non-empty. Setting the item data sets bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * object lock, and it writes every view whenever 0x1 or the full-rebind bit 0x8 is set. The
 * presenter and position setters only store their values and set no bits.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

import app.storage2.DateTimeUtils;

public class ItemRvUploaderRecommendBindingImpl extends ItemRvUploaderRecommendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvUploaderRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers indices 0 to 4, one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvUploaderRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index to view: 0 root, 1 icon, 2 type image, 3 title, 4 date; the type image at index 2
        // goes before the icon at index 1 to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate these views are cleared once the references are held.
        this.clRoot.setTag(null);
        this.ivAppType.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppTitle.setTag(null);
        this.tvUpdateDate.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x8, so the first executeBindings writes every
        // view even before any item data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Routes the variable id to its setter; an unknown id returns false, so the caller can
        // tell that the layout has no such variable.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 95, that setVariable maps to the item data, so property listeners on
        // this binding see the change.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so the views stay
        // as they are until some other change triggers a pass.
        this.itemPresenter = ItemPresenter;
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no observed field whose change could require a
        // rebind, so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the same lock the setters use means a setter that
        // runs during binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long updatedAt = 0;
        java.lang.String itemDataWatermarkUrl = null;
        java.lang.String itemDataUpdatedAtToString = null;
        com.mitanor.market.repository.entry.AppJson itemData = this.itemData;
        java.lang.String itemDataLogo = null;
        java.lang.String itemDataName = null;
        boolean ivTypeItemDataWatermarkUrlIsEmptyItemDataWatermarkUrlIvTypeItemDataWatermarkUrlIsEmptyInt1Int0 = false;

        // 0x9 is 0x1 (data changed) combined with 0x8 (full rebind), so either one refreshes every
        // view.
        if ((dirtyFlags & 0x9L) != 0) {



                // With null data the defaults remain: updatedAt 0 and all strings null.
                if (itemData != null) {
                    // read itemData.updatedAt
                    updatedAt = itemData.getUpdatedAt();
                    // read itemData.watermarkUrl
                    itemDataWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }


                // read (itemData.updatedAt) * (1000)
                updatedAt = updatedAt * 1000;


                // format the update time in milliseconds as MM-dd
                itemDataUpdatedAtToString = DateTimeUtils.formatMillisWith(updatedAt, "MM-dd");
            // read !TextUtils.isEmpty(itemData.watermarkUrl)
            ivTypeItemDataWatermarkUrlIsEmptyItemDataWatermarkUrlIvTypeItemDataWatermarkUrlIsEmptyInt1Int0 = !TextUtils.isEmpty(itemDataWatermarkUrl);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The badge is visible only for a non-empty URL; a null or "" URL gives false.
            binding.CommonBindingAdapter.setVisible(this.ivAppType, ivTypeItemDataWatermarkUrlIsEmptyItemDataWatermarkUrlIvTypeItemDataWatermarkUrlIsEmptyInt1Int0);
            binding.CommonBindingAdapter.loadImage(this.ivAppType, itemDataWatermarkUrl, (android.graphics.drawable.Drawable) null);
            // The default drawable is looked up from the icon's own context on each pass and is
            // handed to loadImage along with the logo URL.
            binding.CommonBindingAdapter.loadImage(this.sivAppIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(sivAppIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppTitle, itemDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateDate, itemDataUpdatedAtToString);
        }
    }
    // 0x1L: itemData changed, 0x8L: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
