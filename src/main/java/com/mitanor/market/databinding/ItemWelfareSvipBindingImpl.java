/*
 * Binds one welfare list row that shows two images: a bargain cover and an SVip cover, each loaded
 * from the cover of a coupon-info value held in an observable field of the row item. Setting the
 * item, a full invalidate, or a change in either observable field sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and reloads only the image
 * whose bits are set. With no item, both covers are null and each load gets a null cover plus the
 * default drawable.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;

/**
 * State is the item in itemSvip plus mDirtyFlags bits: 0x1 bargain field changed, 0x2 SVip field
 * changed, 0x4 item replaced, 0x8 full invalidate.
 */
public class ItemWelfareSvipBindingImpl extends ItemWelfareSvipBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views, so every entry mapBindings returns is a bound
        // view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public ItemWelfareSvipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-entry array: index 0 is the root layout, and indexes 1 and 2
        // are the two images handed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemWelfareSvipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: slot 0 holds the bargain-info field and slot 1 the SVip-info
        // field, as executeBindings registers them.
        super(bindingComponent, root, 2
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        );
        // Clears the layout markers on the bound views once they have been found.
        this.bargainImage.setTag(null);
        this.svipImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first pass binds both images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both the 0xd and 0xe masks, so the next pass reloads both images;
            // plain assignment loses nothing because this bit already triggers all work.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value that the constructor
            // replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95: id of the item variable
        if (95 == variableId) {
            // An object of the wrong type for id 95 throws ClassCastException here; any other id
            // changes nothing and returns false.
            setItemSvip((com.mitanor.market.viewmodel.rv.item.welfare.ItemSvip) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemSvip(@Nullable com.mitanor.market.viewmodel.rv.item.welfare.ItemSvip ItemData) {
        this.itemSvip = ItemData;
        synchronized (this) {
            // 0x4 lies in both 0xd and 0xe, so a new item re-registers both observable fields and
            // reloads both images.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBargainInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.WelfareZeroCouponInfo>) object, fieldId);
            case 1:
                return onChangeSvipInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.WelfareZeroCouponInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBargainInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.WelfareZeroCouponInfo> ItemDataBargainInfo, int fieldId) {
        // Only a change reported with BR._all, which ObservableField.set uses, marks the bargain
        // bit 0x1; returning true makes the binding schedule a rebind.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSvipInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.WelfareZeroCouponInfo> ItemDataSVipInfo, int fieldId) {
        // Same rule as for the bargain field, but this marks bit 0x2 for the SVip side.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for a later pass and is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSvipBargainInfoCover = null;
        com.mitanor.market.viewmodel.rv.item.welfare.ItemSvip itemSvip = this.itemSvip;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.WelfareZeroCouponInfo> itemSvipBargainInfo = null;
        com.mitanor.market.repository.entry.WelfareZeroCouponInfo itemSvipBargainInfoGet = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.WelfareZeroCouponInfo> itemSvipSVipInfo = null;
        java.lang.String itemSvipSVipInfoCover = null;
        com.mitanor.market.repository.entry.WelfareZeroCouponInfo itemSvipSVipInfoGet = null;

        // 0xf is the union of all four bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: the bargain field changed, the item changed, or a full
            // invalidate. Example: if only the SVip field changed, the flags are 0x2, 0x2 & 0xd is
            // 0, and the bargain side is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read itemSvip.bargainInfo
                    itemSvipBargainInfo = (itemSvip != null) ? itemSvip.getBargainInfo() : null;
                    // Moves listener slot 0 to the current bargain field, or drops it when the
                    // field is null, so later changes to that field reach onFieldChange with id 0.
                    updateRegistration(0, itemSvipBargainInfo);


                // Each step from item to field to value to cover may be null; a null anywhere
                // leaves the cover null.
                if (itemSvipBargainInfo != null) {
                    // read itemSvip.bargainInfo.get()
                    itemSvipBargainInfoGet = itemSvipBargainInfo.get();
                }


                if (itemSvipBargainInfoGet != null) {
                    // read itemSvip.bargainInfo.get().cover
                    itemSvipBargainInfoCover = itemSvipBargainInfoGet.getCover();
                }
            }
            // 0xe = 0x2 | 0x4 | 0x8, the SVip counterpart of the bargain mask.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read itemSvip.SVipInfo
                    itemSvipSVipInfo = (itemSvip != null) ? itemSvip.getSVipInfo() : null;
                    updateRegistration(1, itemSvipSVipInfo);


                if (itemSvipSVipInfo != null) {
                    // read itemSvip.SVipInfo.get()
                    itemSvipSVipInfoGet = itemSvipSVipInfo.get();
                }


                if (itemSvipSVipInfoGet != null) {
                    // read itemSvip.SVipInfo.get().cover
                    itemSvipSVipInfoCover = itemSvipSVipInfoGet.getCover();
                }
            }
        }
        // Uses the same mask as the read, so an image is touched only when its cover was just
        // recomputed; otherwise the still-null local would overwrite it.
        if ((dirtyFlags & 0xdL) != 0) {

            // icon_default_third is resolved on each load and passed to loadImage as the fallback
            // drawable.
            binding.CommonBindingAdapter.loadImage(this.bargainImage, itemSvipBargainInfoCover,
                    AppCompatResources.getDrawable(this.bargainImage.getContext(), R.drawable.icon_default_third));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            binding.CommonBindingAdapter.loadImage(this.svipImage, itemSvipSVipInfoCover,
                    AppCompatResources.getDrawable(this.svipImage.getContext(), R.drawable.icon_default_third));
        }
    }
}
