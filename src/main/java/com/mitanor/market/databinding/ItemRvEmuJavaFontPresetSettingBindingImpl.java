/*
 * Binds one font-preset settings row: it takes the row's views from the bindings array, copies the
 * item's setting title and summary into two text views, and shows the summary only when it has
 * text. Calls to setItem or invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later copies and clears those bits under the object's lock, and it updates the
 * views only when bit 0x1 or 0x2 was set. The three EditText fields, the ImageView and the plain
 * View found by id are handed to the base class, but nothing here writes to them.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvEmuJavaFontPresetSettingBindingImpl extends ItemRvEmuJavaFontPresetSettingBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills, and these slots must match
        // the casts in the constructor. Slots 0 to 2 are not listed here: they are the root layout
        // and the two text views that executeBindings writes.
        sViewsWithIds.put(R.id.idClRootDesc, 3);
        sViewsWithIds.put(R.id.idIvMore, 4);
        sViewsWithIds.put(R.id.idVEnable, 5);
        sViewsWithIds.put(R.id.idEtFontSizeSmall, 6);
        sViewsWithIds.put(R.id.idEtFontSizeMedium, 7);
        sViewsWithIds.put(R.id.idEtFontSizeLarge, 8);
    }

    public ItemRvEmuJavaFontPresetSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 covers slots 0 to 8, and 8 is the highest index the casts use. A smaller
        // size would make bindings[8] throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvEmuJavaFontPresetSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
        );
        // Only the root and the two data-bound text views have their tags cleared once mapping has
        // found them.
        this.clRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvSummary.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit just before this body runs, and invalidateAll then
        // narrows the flags to 0x2. The first pass therefore runs even if setItem is never called,
        // and in that case setText receives null for both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped. The 0x3 mask in
            // executeBindings still covers 0x2, so the whole row is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether 0x1 from setItem or 0x2 from invalidateAll, means
            // executeBindings has not yet used up a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted, and a value of another type throws ClassCastException
        // at the cast. Any other id returns false and stores nothing.
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaFontPresetSetting) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaFontPresetSetting Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 marks the item as changed. Example: after construction the flags are 0x2,
            // this makes them 0x3, and the next executeBindings clears them to 0 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about property 95 before the rebind is requested.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed up is 0. Every
        // change notification is therefore reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setItem that races this pass is
        // either seen now or leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSettingInfoTitle = null;
        java.lang.String itemSettingInfoSummary = null;
        com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaFontPresetSetting Item = mItem;
        boolean stringUtilsEmptyTvSummaryItemSettingInfoSummary = false;
        com.mitanor.market.emulation.setting.SettingInfo itemSettingInfo = null;
        boolean stringUtilsEmptyTvSummaryItemSettingInfoSummaryTvSummary = false;

        // Either the item-change bit or the invalidate bit forces a full recompute. When the flags
        // are 0, the item is read but no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each read is null-guarded, so a null item or a null settingInfo leaves the title and
            // summary null instead of throwing.
            if (Item != null) {
                // read item.settingInfo
                itemSettingInfo = Item.getSettingInfo();
            }
            if (itemSettingInfo != null) {
                // read item.settingInfo.title
                itemSettingInfoTitle = itemSettingInfo.getTitle();
                // read item.settingInfo.summary
                itemSettingInfoSummary = itemSettingInfo.getSummary();
            }


            // read !TextUtils.isEmpty(item.settingInfo.summary)
            stringUtilsEmptyTvSummaryItemSettingInfoSummary = !android.text.TextUtils.isEmpty(itemSettingInfoSummary);
        }
        // The same mask test is repeated, and this block only pushes the computed values. Example:
        // a summary of "" or null gives false for setVisible, while a summary "Auto" gives true.
        if ((dirtyFlags & 0x3L) != 0) {

            // read !TextUtils.isEmpty(item.settingInfo.summary)
            stringUtilsEmptyTvSummaryItemSettingInfoSummaryTvSummary = stringUtilsEmptyTvSummaryItemSettingInfoSummary;

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemSettingInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, itemSettingInfoSummary);
            binding.CommonBindingAdapter.setVisible(this.tvSummary, stringUtilsEmptyTvSummaryItemSettingInfoSummaryTvSummary);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
