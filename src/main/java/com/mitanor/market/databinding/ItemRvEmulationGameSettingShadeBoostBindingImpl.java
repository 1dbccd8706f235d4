/*
 * Concrete binding for the shade boost row: it maps the root layout and the nine slider views into
 * a ten-slot array and hands them to the base class constructor. Setting the item stores it
 * without marking a flag or requesting a rebind. executeBindings only clears the pending flags, so
 * no item data reaches the views from this class.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ItemRvEmulationGameSettingShadeBoostBindingImpl extends ItemRvEmulationGameSettingShadeBoostBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 9 by view id, grouped as name, bar and value for each of brightness,
     * contrast and saturation. Slot 0 is left for the root, which is found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idTvBrightnessName, 1);
        sViewsWithIds.put(R.id.idSbBrightness, 2);
        sViewsWithIds.put(R.id.idTvBrightnessValue, 3);
        sViewsWithIds.put(R.id.idTvContrastName, 4);
        sViewsWithIds.put(R.id.idSbContrast, 5);
        sViewsWithIds.put(R.id.idTvContrastValue, 6);
        sViewsWithIds.put(R.id.idTvSaturationName, 7);
        sViewsWithIds.put(R.id.idSbSaturation, 8);
        sViewsWithIds.put(R.id.idTvSaturationValue, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll writes 0x2, so a pending bind is
     * reported from creation on.
     */
    public long mDirtyFlags = -1L;

    public ItemRvEmulationGameSettingShadeBoostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvEmulationGameSettingShadeBoostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the base constructor's parameter order: the root, then the three
        // bars at 2, 5 and 8, then the names and values at 1, 3, 4, 6, 7 and 9.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.SeekBar) bindings[2]
                , (android.widget.SeekBar) bindings[5]
                , (android.widget.SeekBar) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout.setTag(null);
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
        // Only variable id 95 is accepted; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (95 == variableId) {
            setItem((com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingShadeBoost) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingShadeBoost Item) {
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout binds no expressions, only the pending flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
