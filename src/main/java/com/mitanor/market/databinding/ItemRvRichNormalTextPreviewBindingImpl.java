/*
 * Implements the rich text preview row binding, whose only bound view is the root RichTextView.
 * The constructor maps that one view, wires it into the parent class and marks everything dirty.
 * setVariable then routes ids 95, 96 and 97 to setters that store into itemData, itemPosition and
 * itemPresenter. executeBindings only clears the dirty bits, so hasPendingBindings turns false
 * after each pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalTextPreview;
import com.mitanor.richeditor.RichTextView;

import presenter2.Marker;

public class ItemRvRichNormalTextPreviewBindingImpl extends ItemRvRichNormalTextPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemRvRichNormalTextPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 covers only the root, and bindings[0] below is that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvRichNormalTextPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RichTextView) bindings[0]
        );
        this.retContent.setTag(null);
        setRootTag(root);
        // Runs after the field initializer and replaces its all-ones value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, such as 0x8 after invalidateAll, means a bind is pending.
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
            setItemData((ItemRichNormalTextPreview) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else {
            // An unrecognized id returns false with no field changed.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemRichNormalTextPreview ItemData) {
        this.itemData = ItemData;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.itemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observed fields exist, since the local field count is 0, so every change is
            // ignored.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
