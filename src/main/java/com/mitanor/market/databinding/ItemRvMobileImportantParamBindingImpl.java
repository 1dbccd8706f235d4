/*
 * Drives the parameter row. Setting valueInfo, or invalidating, marks mDirtyFlags under the
 * instance lock and requests a rebind. executeBindings then consumes those bits once and, if bit
 * 0x1 or 0x2 was set, writes the key followed by " : " into tvTitle and the value into tvValue.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvMobileImportantParamBindingImpl extends ItemRvMobileImportantParamBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvMobileImportantParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvMobileImportantParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: slot 2 becomes tvValue and slot 1
        // becomes tvTitle. Swapping them would put the key text into the value view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clConfig.setTag(null);
        this.tvValue.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for invalidate-all. It overwrites any pending bits, because
                // either bit already causes both texts to be rewritten.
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
        // Only id 95 is accepted; any other id returns false. A non-ValueInfo value throws
        // ClassCastException.
        if (95 == variableId) {
            setValueInfo((com.mitanor.market.repository.entry.ValueInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValueInfo(@Nullable com.mitanor.market.repository.entry.ValueInfo ItemData) {
        this.mValueInfo = ItemData;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under one lock keeps a concurrent setValueInfo from
            // being wiped out; its bit triggers a later pass instead.
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.ValueInfo ItemData = this.mValueInfo;
        java.lang.String itemDataKey = null;
        java.lang.String itemDataKeyString = null;
        java.lang.String itemDataValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ValueInfo, both key and value stay null when they reach the views.
                if (ItemData != null) {
                    // read ItemData.key
                    itemDataKey = ItemData.getKey();
                    // read ItemData.value
                    itemDataValue = ItemData.getValue();
                }


                // read (ItemData.key) + (" : ")
                itemDataKeyString = (itemDataKey) + (" : ");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, itemDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemDataKeyString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): valueInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
