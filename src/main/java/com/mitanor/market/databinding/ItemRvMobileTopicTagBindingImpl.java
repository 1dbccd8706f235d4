/*
 * Binds one string to a TextView that is also the layout's root. setTagText and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock, and writes the text only if one of them was set.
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

public class ItemRvMobileTopicTagBindingImpl extends ItemRvMobileTopicTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2. Bit
     * 0x1 marks a new tag text and bit 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ItemRvMobileTopicTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is the only view mapped, so the bindings array has one slot and slot 0 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvMobileTopicTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        this.tvTag.setTag(null);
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
        // Only variable id 95 is accepted. Any other id returns false, so the caller knows nothing
        // was set.
        if (95 == variableId) {
            setTagText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTagText(@Nullable String TagText) {
        this.mTagText = TagText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagText = mTagText;
        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the first pass writes the text even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTag, tagText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
