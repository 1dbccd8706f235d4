/*
 * Fills a settings row from the item's SettingInfo: the title goes into the name text, the summary
 * into a summary text shown only when non-empty, and the selected state into the switch. The
 * SettingItemType chooses which extra view appears: the switch for SWITCH, the more icon for
 * MULTIPLE_CHOICE or TEXT_MORE, and the selected text for those two types and for TEXT. setItem
 * marks flag 0x1 and requests a rebind. executeBindings then works on a copy of the flags, adding
 * flags 0x4 to 0x20 to record which type checks have been made.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ItemRvEmulationGameSettingSwitchBindingImpl extends ItemRvEmulationGameSettingSwitchBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Only the barrier and the enable view are found by id, at slots 6 and 7; the other six views
     * sit in slots 0 to 5 and are found by their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idBarrier, 6);
        sViewsWithIds.put(R.id.idVEnable, 7);
    }

    /**
     * Every bit is set until invalidateAll writes 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ItemRvEmulationGameSettingSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemRvEmulationGameSettingSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Switch) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[7]
        );
        // Clears the tags of the views located by tag, then queues the first full bind.
        this.rootLayout.setTag(null);
        this.moreIcon.setTag(null);
        this.enableSwitch.setTag(null);
        this.nameText.setTag(null);
        this.selectedText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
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
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSwitch) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSwitch Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a setItem call during this
            // pass leaves its own flag and another bind follows.
            mDirtyFlags = 0;
        }
        java.lang.String itemSettingInfoTitle = null;
        com.mitanor.market.emulation.setting.SettingItemType idType = null;
        java.lang.String itemSettingInfoSummary = null;
        com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSwitch item = mItem;
        boolean itemSettingInfoSelected = false;
        com.mitanor.market.emulation.setting.SettingInfo idTitle2 = null;
        boolean itemTypeSwitch = false;
        boolean itemTypeMultipleChoice = false;
        boolean itemSettingInfoSummary2 = false;
        boolean viewGoneSummary2 = false;
        boolean moreVisible = false;
        boolean selectedTextVisible = true;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, idType stays null, so every type test is false. isEmpty(null) is
            // true, so the summary is hidden.
            if (item != null) {
                idTitle2 = item.getSettingInfo();
            }

            if (idTitle2 != null) {
                itemSettingInfoSummary = idTitle2.getSummary();
                itemSettingInfoSelected = idTitle2.isSelected();
                idType = idTitle2.getType();
                itemSettingInfoTitle = idTitle2.getTitle();
            }

            itemSettingInfoSummary2 = android.text.TextUtils.isEmpty(itemSettingInfoSummary);
            itemTypeSwitch = (idType) == (com.mitanor.market.emulation.setting.SettingItemType.SWITCH);
            itemTypeMultipleChoice = (idType) == (com.mitanor.market.emulation.setting.SettingItemType.MULTIPLE_CHOICE);
            // Flags set here exist only in the local copy; mDirtyFlags was already cleared, so
            // they never carry over to the next bind.
            if (itemTypeMultipleChoice) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }

            viewGoneSummary2 = !itemSettingInfoSummary2;
        }
        // TEXT_MORE is only checked when the type is not MULTIPLE_CHOICE
        if ((dirtyFlags & 0x10L) != 0) {
            moreVisible = (idType) == (com.mitanor.market.emulation.setting.SettingItemType.TEXT_MORE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // MULTIPLE_CHOICE forces the icon on; otherwise the TEXT_MORE result from above
            // stands. Flag 0x8 or 0x4 records the outcome for the TEXT test.
            if (itemTypeMultipleChoice) {
                moreVisible = true;
            }
            if (moreVisible) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        } else {
            moreVisible = false;
        }
        // TEXT is only checked when the more icon is hidden
        boolean itemTypeText = (dirtyFlags & 0x4L) != 0
                && (idType) == (com.mitanor.market.emulation.setting.SettingItemType.TEXT);
        // selectedTextVisible starts true and is lowered only when the icon is hidden, so it ends
        // as moreVisible or TEXT. For example, TEXT_MORE shows both icon and text; TEXT hides the
        // icon and shows the text; SWITCH hides both and shows the switch.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!moreVisible) {
                selectedTextVisible = itemTypeText;
            }
        } else {
            // With neither 0x1 nor 0x2 set, the visibility values drop to false, but the views are
            // not touched below in that case.
            selectedTextVisible = false;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            binding.CommonBindingAdapter.setVisible(this.moreIcon, moreVisible);
            // The checked state is set even when the switch is hidden. It comes from isSelected,
            // which stays false when there is no SettingInfo.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableSwitch, itemSettingInfoSelected);
            binding.CommonBindingAdapter.setVisible(this.enableSwitch, itemTypeSwitch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemSettingInfoTitle);
            binding.CommonBindingAdapter.setVisible(this.selectedText, selectedTextVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, itemSettingInfoSummary);
            binding.CommonBindingAdapter.setVisible(this.summaryText, viewGoneSummary2);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): more icon hidden
        flag 3 (0x8L): more icon shown
        flag 4 (0x10L): type is not MULTIPLE_CHOICE
        flag 5 (0x20L): type is MULTIPLE_CHOICE
    flag mapping end*/
}
