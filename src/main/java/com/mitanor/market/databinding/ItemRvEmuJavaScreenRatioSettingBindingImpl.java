/*
 * Fills the screen-ratio row's views from the bindings array and keeps only one of them in step
 * with data: the name text, which shows the item's setting title. setItemData and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the object's lock, and it writes the title when bit 0x1 or 0x2 was set. The two EditText fields
 * and the two ImageView fields are mapped by id, but nothing here writes to them.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvEmuJavaScreenRatioSettingBindingImpl extends ItemRvEmuJavaScreenRatioSettingBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the constructor's casts: width at 2, the switch image at 3,
        // height at 4 and the select image at 5. Slots 0 and 1 are the root and the name text.
        sViewsWithIds.put(R.id.idEtScreenWidth, 2);
        sViewsWithIds.put(R.id.idIvSwitch, 3);
        sViewsWithIds.put(R.id.idEtScreenHeight, 4);
        sViewsWithIds.put(R.id.idIvSelect, 5);
    }

    public ItemRvEmuJavaScreenRatioSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5, the largest being the select image at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvEmuJavaScreenRatioSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // Only slots 0 and 1 have their tags cleared. The views found by id are left alone.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Setting the flags to 0x2 makes the first pass write the title even when no item has been
        // set, and in that case setText receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted. An unknown id returns false and the value is ignored, and a
        // value that is not the expected item type fails at the cast.
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaScreenRatioSetting) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaScreenRatioSetting ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            // Example: flags of 0x2 after construction become 0x3 here. Both bits fall under the
            // 0x3 mask, so one executeBindings pass handles them together and leaves the flags at
            // 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every call returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives after this point
        // sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataSettingInfoTitle = null;
        com.mitanor.market.emulation.setting.SettingInfo itemDataSettingInfo = null;
        com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaScreenRatioSetting itemData = this.itemData;

        if ((dirtyFlags & 0x3L) != 0) {


            // Both reads are null-guarded, so a missing item or settingInfo leaves the title null
            // instead of throwing.
            if (itemData != null) {
                // read itemData.settingInfo
                itemDataSettingInfo = itemData.getSettingInfo();
            }
            if (itemDataSettingInfo != null) {
                // read itemData.settingInfo.title
                itemDataSettingInfoTitle = itemDataSettingInfo.getTitle();
            }
        }
        // Only the name text is written. The edit fields and images keep whatever other code last
        // gave them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemDataSettingInfoTitle);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
