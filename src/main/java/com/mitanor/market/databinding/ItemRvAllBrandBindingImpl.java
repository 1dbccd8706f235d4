/*
 * Shows a BrandBean in the row's CheckedTextView, with its title as the text and its selection
 * state as the check mark. Setting the item marks dirty bit 0x1, notifies listeners and requests a
 * rebind, and invalidateAll marks 0x4. executeBindings takes and clears the flags under lock and
 * rewrites both properties when either bit is set. The position value is accepted and stored but
 * takes no part in this pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.BrandBean;

public class ItemRvAllBrandBindingImpl extends ItemRvAllBrandBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so bindings count as pending until the constructor's invalidateAll
     * replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAllBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvAllBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[0]
        );
        // Clears the lookup tag on the view; setRootTag then stores this binding on the root for
        // later bindView calls.
        this.ctvBrandName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // 95 is the binding id of itemData, 96 that of the position
        if (95 == variableId) {
            setItemData((BrandBean) variable);
        }
        else if (96 == variableId) {
            // A value that is not an Integer fails this cast with a ClassCastException, just as a
            // value that is not a BrandBean does for id 95.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Only stores the value: no dirty bit is set, no listener is notified and no rebind is
        // requested.
        this.mPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable BrandBean ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // OR-ing keeps any invalidate bit already pending, so 0x4 becomes 0x5 rather than
            // being replaced.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing in the same locked step as the read means a setter arriving afterwards sets
            // its bit again and schedules another pass.
            mDirtyFlags = 0;
        }

        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemDataTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemDataIsSelected = false;
        com.mitanor.market.repository.entry.BrandBean itemData = mItemData;

        // Mask 0x5 covers the item bit 0x1 and the invalidate bit 0x4; for example, flags of 0x1
        // give 0x1 & 0x5 = 0x1, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {
            // With no item the defaults stand: the box is unchecked and the title is null.
            if (itemData != null) {
                androidxDatabindingViewDataBindingSafeUnboxItemDataTitle = itemData.getTitle();
                androidxDatabindingViewDataBindingSafeUnboxItemDataIsSelected = itemData.isSelected();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The check state and the text are applied together, so both come from the same
            // BrandBean read into the local at the start of the pass.
            this.ctvBrandName.setChecked(androidxDatabindingViewDataBindingSafeUnboxItemDataIsSelected);
            TextViewBindingAdapter.setText(this.ctvBrandName, androidxDatabindingViewDataBindingSafeUnboxItemDataTitle);
        }
    }
}
