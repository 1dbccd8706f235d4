/*
 * Keeps the row's TextView in step with its KeyboardMappingInfo by recording pending work as bits
 * in a dirty-flag set and applying it in executeBindings. Setting the item marks bit 0x1, notifies
 * listeners and requests a rebind, while invalidateAll marks bit 0x2 instead. executeBindings
 * reads and clears the flags under the same lock the setters use, then rewrites the text when
 * either bit was set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.simulaotr.KeyboardMappingInfo;

public class ItemRvAddSimulatorCombinationKeyBindingImpl extends ItemRvAddSimulatorCombinationKeyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAddSimulatorCombinationKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view from the tree; the other constructor then takes index 0 as
        // tvBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvAddSimulatorCombinationKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
        );
        // Clears the tag the view lookup relied on; setRootTag then stores this binding on the
        // root so a later bindView call can find it.
        this.tvBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // 95 is the binding id of itemData
        if (95 == variableId) {
            setItemData((KeyboardMappingInfo) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable KeyboardMappingInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                // The local field count is 0, so no observable field is tracked and no field
                // change triggers a rebind.
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setItemData arriving afterwards sets
            // its bit anew and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        KeyboardMappingInfo itemData = mItemData;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataName = null;

        // Example: after invalidateAll the flags are 0x2, and a setItemData before the pass makes
        // them 0x3; in both cases the value masks with 0x3 to non-zero and the text is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item the text stays null, so the TextView is given no name.
            if (itemData != null) {
                androidxDatabindingViewDataBindingSafeUnboxItemDataName = String.valueOf(itemData.getName());
            }
            TextViewBindingAdapter.setText(this.tvBtn, androidxDatabindingViewDataBindingSafeUnboxItemDataName);
        }
    }
}
