/*
 * Implements the review header binding, where the remark name is the only variable written to a
 * view: it becomes the text of remarkDescView. Setting the name marks bit 0x1 and requests a
 * rebind, while invalidateAll marks 0x4. executeBindings clears the flags under the lock and then
 * writes the text if either bit was set. The ItemRvRemarkTop variable is only stored.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkTop;

public class ItemRvRemarkTopBindingImpl extends ItemRvRemarkTopBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both views carry binding tags, so no ID lookup table is needed. mapBindings fills slot 0
        // with the layout and slot 1 with the text view.
        sViewsWithIds = null;
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvRemarkTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemRvRemarkTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.remarkLayout.setTag(null);
        this.remarkDescView.setTag(null);
        setRootTag(root);
        // Makes the first pass set the text, which is null until a name is given.
        invalidateAll();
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
        // Id 158 is the name and 161 the header model; any other id returns false.
        if (158 == variableId) {
            setRemarkName((String) variable);
        } else if (161 == variableId) {
            setRemarkTop((ItemRvRemarkTop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRemarkName(@Nullable String remarkName) {
        this.mRemarkName = remarkName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }

    @Override
    public void setRemarkTop(@Nullable ItemRvRemarkTop remarkTop) {
        // Sets no dirty bit and requests no rebind, so a new header model alone changes nothing on
        // screen.
        this.mRemarkTop = remarkTop;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; the 0x5 mask still matches
            // 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset share one lock, so a name set after this point marks a new bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remarkName = mRemarkName;

        // The 0x5 mask covers a name change (0x1) and a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkDescView, remarkName);
        }
    }
}
