/*
 * Connects an inflated rich image preview row to its three views and holds three bound values: an
 * ItemRichImagePreview, an Integer position and a Marker. The second constructor takes the views
 * that mapBindings found, with slot 0 the root LinearLayout and slots 1 and 2 the views listed in
 * the static block. setVariable routes numeric ids to the typed setters, which store the value and
 * do nothing else. invalidateAll sets bits in mDirtyFlags, executeBindings clears them, and
 * hasPendingBindings reports whether any are set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImagePreview;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvRichImagePreviewBindingImpl extends ItemRvRichImagePreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array, so idIvImage lands at 1 and
     * idTvImageDesc at 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idIvImage, 1);
        sViewsWithIds.put(R.id.idTvImageDesc, 2);
    }

    public ItemRvRichImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus both registered views, and it must rise with each id
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvRichImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 95, 96 and 97 change nothing and return false, and a value of the wrong
        // type throws ClassCastException.
        if (95 == variableId) {
            setItemData((ItemRichImagePreview) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (97 == variableId) {
            setPreviewState((Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemRichImagePreview ItemData) {
        this.mItemData = ItemData;
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        this.mPosition = ItemPosition;
    }

    @Override
    public void setPreviewState(@Nullable Marker ItemPresenter) {
        this.mPreviewState = ItemPresenter;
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
            // Only clears the bits: after the constructor's 0x8, hasPendingBindings goes from true
            // to false here without any view being written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
