/*
 * Maps the radio-button row's views and keeps four of them in step with a BooleanSetting. The
 * radio button's checked state follows isSelected, the two text views show the title and summary,
 * and the summary is shown only when it has text. setSetting and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the lock
 * and rewrites the views when bit 0x1 or 0x2 is set. The plain View at slot 4 is found by id, but
 * nothing here writes to it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvEmuJavaShaderSettingSwitchBindingImpl extends ItemRvEmuJavaShaderSettingSwitchBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slot 4 is found by id. Slots 0 to 3 are the root and the three views that
        // executeBindings writes.
        sViewsWithIds.put(R.id.idVEnable, 4);
    }

    public ItemRvEmuJavaShaderSettingSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, and index 4 is the highest that the casts read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvEmuJavaShaderSettingSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
        );
        this.rootLayout.setTag(null);
        // The radio button's tag is cleared too, because executeBindings sets its checked state.
        this.enableRadio.setTag(null);
        this.nameText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // Starting from 0x2 makes the first pass run even without a setting. In that case the
        // radio button is unchecked and setText receives null.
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
        // Id 95 is the same id the sibling rows use for their item. Here it must carry a
        // BooleanSetting, or the cast throws.
        if (95 == variableId) {
            setSetting((com.mitanor.market.emulation.setting.SettingInfo.BooleanSetting) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSetting(@Nullable com.mitanor.market.emulation.setting.SettingInfo.BooleanSetting Item) {
        this.setting = Item;
        synchronized (this) {
            // Bit 0x1 records that the setting changed. notifyPropertyChanged then tells this
            // binding's observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every notification returns false and causes no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically, so a setSetting that arrives later leaves
        // its bit set for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String settingTitle = null;
        java.lang.String settingSummary = null;
        com.mitanor.market.emulation.setting.SettingInfo.BooleanSetting Item = setting;
        boolean stringUtilsEmptyTvSummarySettingSummary = false;
        boolean stringUtilsEmptyTvSummarySettingSummarySummaryText = false;
        boolean settingIsSelected = false;

        // When the flags are 0, the pass ends without touching any view.
        if ((dirtyFlags & 0x3L) != 0) {



                // All three reads hang off one null check. A null setting yields null texts and
                // false for both the checked state and the visibility.
                if (Item != null) {
                    // read setting.title
                    settingTitle = Item.getTitle();
                    // read setting.summary
                    settingSummary = Item.getSummary();
                    // read setting.isSelected
                    settingIsSelected = Item.isSelected();
                }


                // read !TextUtils.isEmpty(setting.summary)
                stringUtilsEmptyTvSummarySettingSummary = !android.text.TextUtils.isEmpty(settingSummary);
        }
        // Worked case: title "A", summary "" and isSelected true give checked true, name "A",
        // summary text "" and setVisible false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !TextUtils.isEmpty(setting.summary)
                stringUtilsEmptyTvSummarySettingSummarySummaryText = stringUtilsEmptyTvSummarySettingSummary;

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enableRadio, settingIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, settingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, settingSummary);
            binding.CommonBindingAdapter.setVisible(this.summaryText, stringUtilsEmptyTvSummarySettingSummarySummaryText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
