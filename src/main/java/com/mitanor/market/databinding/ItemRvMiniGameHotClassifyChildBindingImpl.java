/*
 * Binds the classify-child cell. A bit mask records which variables changed, and when the library
 * runs executeBindings the item's icon address and name are copied into the icon and text views.
 * Setting item data marks bit 0x1 and requests a rebind, and invalidateAll marks 0x4.
 * executeBindings reads and clears the mask in one locked step, then updates the views when either
 * bit is present. The position variable is stored but feeds no view.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvMiniGameHotClassifyChildBindingImpl extends ItemRvMiniGameHotClassifyChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means item data changed and 0x4 means a full refresh; the initial all-ones value is
     * narrowed to 0x4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemRvMiniGameHotClassifyChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots: index 0 is the root ConstraintLayout, 1 the icon and 2 the name; with
        // no id table, every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvMiniGameHotClassifyChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags used to locate the views during mapping frees each view's tag slot for
        // other code.
        this.rootLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.appName.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views show the current, possibly null, data before any
        // setter runs.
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
        // Id 95 goes to the item data setter and 96 to the position setter; any other id returns
        // false, telling the caller the variable is not part of this layout.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.minigame.MiniGameAppInfo) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.minigame.MiniGameAppInfo ItemData) {
        this.mItemData = ItemData;
        // Locked so that this OR cannot interleave with executeBindings clearing the mask.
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
            // Copy and clear under the lock: a setter that runs after this point sets a fresh bit
            // and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataIcon = null;
        com.mitanor.market.repository.entry.minigame.MiniGameAppInfo itemData = mItemData;
        java.lang.String itemDataName = null;

        // 0x5 matches a data change (0x1) or a full refresh (0x4); for example, mask 0x4 right
        // after construction with null data leaves both the icon address and the name null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemData != null) {
                    // read itemData.icon
                    itemDataIcon = itemData.getIcon();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The icon_default drawable is passed to loadImage as its placeholder argument,
            // resolved from the icon view's own context.
            CommonBindingAdapter.loadImage(this.gameIcon, itemDataIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, itemDataName);
        }
    }
}
