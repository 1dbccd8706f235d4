/*
 * Implements the rich edit text row binding, where the single bound view, a RichEditText, is the
 * layout root itself. setVariable sends ids 95, 96 and 97 to the item data, position and presenter
 * setters, which store into the inherited fields and request no rebind. invalidateAll and
 * executeBindings set and clear the dirty bits that hasPendingBindings checks.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.richeditor.RichEditText;

import presenter2.Marker;

public class ItemRvRichNormalEdittextBindingImpl extends ItemRvRichNormalEdittextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemRvRichNormalEdittextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, filled by the root RichEditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvRichNormalEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RichEditText) bindings[0]
        );
        // Clears the tag used while the views were mapped, then records this binding on root.
        this.retContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings after marking all values dirty with 0x8.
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
        if (95 == variableId) {
            setItemData((ItemRichNormalEditText) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else {
            // Unknown ids leave the fields untouched and yield false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemRichNormalEditText ItemData) {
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
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to retContent, and only the dirty bits reset to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
