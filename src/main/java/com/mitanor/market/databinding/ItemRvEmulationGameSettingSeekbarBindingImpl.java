/*
 * Binds a seek bar settings row: the item's SettingInfo title fills the name text, and its summary
 * fills the summary text, which is shown only when it has text. setSeekBarItem, also reached
 * through setVariable with id 95, marks flag 0x1 and asks for a rebind. executeBindings later
 * pushes the values into the views. The seek bar and its text view are found by id but get no
 * values here.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ItemRvEmulationGameSettingSeekbarBindingImpl extends ItemRvEmulationGameSettingSeekbarBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Gives the two views found by id their slots: 3 for the seek bar and 4 for its text. Slots 0
     * to 2 hold the root and the two text views found by their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idSeekBar, 3);
        sViewsWithIds.put(R.id.idTvSeekBarText, 4);
    }

    /**
     * Every bit is set until the constructor's invalidateAll writes 0x2, so a bind is pending from
     * creation on.
     */
    public long mDirtyFlags = -1L;

    public ItemRvEmulationGameSettingSeekbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvEmulationGameSettingSeekbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.SeekBar) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the tags used to find the views located by tag, then queues the first full bind.
        this.clRoot.setTag(null);
        this.tvName.setTag(null);
        this.tvSummary.setTag(null);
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
        // Any id other than 95 returns false, which tells the caller this binding holds no such
        // variable.
        if (95 == variableId) {
            setSeekBarItem((com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSeekBar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSeekBarItem(@Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSeekBar SeekBarItem) {
        this.seekBarItem = SeekBarItem;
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
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass leaves its own flag and another bind follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.emulation.setting.SettingInfo idTitle = null;
        java.lang.String itemSettingInfoTitle = null;
        com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingSeekBar seekBarItem = this.seekBarItem;
        java.lang.String itemSettingInfoSummary = null;
        boolean viewGoneSummary = false;
        boolean itemSettingInfoSummary2 = false;

        // Runs when the item changed (0x1) or everything was invalidated (0x2). A null item or a
        // null SettingInfo leaves title and summary null, so both texts are emptied and the
        // summary is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (seekBarItem != null) {
                idTitle = seekBarItem.getSettingInfo();
            }

            if (idTitle != null) {
                itemSettingInfoTitle = idTitle.getTitle();
                itemSettingInfoSummary = idTitle.getSummary();
            }

            itemSettingInfoSummary2 = !android.text.TextUtils.isEmpty(itemSettingInfoSummary);


            // the summary is only shown when it has text
            viewGoneSummary = itemSettingInfoSummary2;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemSettingInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, itemSettingInfoSummary);
            binding.CommonBindingAdapter.setVisible(this.tvSummary, viewGoneSummary);
        }
    }

    /* flag mapping
        flag 0 (0x1L): seekBarItem
        flag 1 (0x2L): null
    flag mapping end*/
}
