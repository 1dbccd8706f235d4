/*
 * Shows a category name in a single text view. setClassifyInfo stores the item, sets dirty bit 0x1
 * and requests a rebind; executeBindings later reads the name and writes it to the view. Bit 0x2
 * is the invalidate-all bit, so either source runs the same single assignment under the 0x3 mask.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvOnlineGameClassifyBindingImpl extends ItemRvOnlineGameClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvOnlineGameClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root itself is the text view, so mapBindings needs only one slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemRvOnlineGameClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the lookup tag once the view has been found.
        this.itemName.setTag(null);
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
        // Only variable id 95 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (95 == variableId) {
            setClassifyInfo((com.mitanor.market.repository.entry.ClassifyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassifyInfo(@Nullable com.mitanor.market.repository.entry.ClassifyInfo ItemData) {
        this.classifyInfo = ItemData;
        synchronized(this) {
            // OR-ing the bit under the lock lets several calls before the next pass be served by
            // one update.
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
            // Flags are taken and reset atomically, so a setter running during binding leaves its
            // bit for a fresh pass.
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.ClassifyInfo classifyInfo = this.classifyInfo;
        java.lang.String classifyInfoName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the name null, and that null is what setText receives.
                if (classifyInfo != null) {
                    classifyInfoName = classifyInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, classifyInfoName);
        }
    }
    /**
     * Starts all-ones; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): classifyInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
