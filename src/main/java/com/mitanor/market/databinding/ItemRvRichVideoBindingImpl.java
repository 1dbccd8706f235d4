/*
 * Implements the rich video row binding by locating its ten views and storing three bound values.
 * The static block registers nine view ids at indexes 1 to 9, mapBindings fills a ten-slot array
 * with the root at 0, and the constructor hands each slot to the parent in its parameter order.
 * setVariable routes ids 95, 96 and 97 to plain setters. The dirty bits set by invalidateAll are
 * cleared by executeBindings without writing to any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichVideo;
import com.mitanor.market.widget.progress.LineProView;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvRichVideoBindingImpl extends ItemRvRichVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each index is the slot that the view's id maps to, so a new view would take index 10 and
        // the count passed to mapBindings would rise to 11.
        sViewsWithIds.put(R.id.idSStart, 1);
        sViewsWithIds.put(R.id.idSivVideoCover, 2);
        sViewsWithIds.put(R.id.idTvSelectCover, 3);
        sViewsWithIds.put(R.id.idSEnd, 4);
        sViewsWithIds.put(R.id.idIvPlayType, 5);
        sViewsWithIds.put(R.id.idLpvLoading, 6);
        sViewsWithIds.put(R.id.idIvRefresh, 7);
        sViewsWithIds.put(R.id.idTvFailedReason, 8);
        sViewsWithIds.put(R.id.idIvDel, 9);
    }

    public ItemRvRichVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvRichVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter order: for example, delImage comes
        // from bindings[9] because idIvDel was registered at 9, and startSpace comes from
        // bindings[1] for idSStart.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[9]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (LineProView) bindings[6]
                , (Space) bindings[4]
                , (Space) bindings[1]
                , (ShapeableImageView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
        );
        // Clears the root's mapping tag, then records this binding on root.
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
        // Checking 96 first changes nothing, since the three ids are distinct.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else if (95 == variableId) {
            setItemData((ItemRichVideo) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else {
            // Any other id returns false with no field changed.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemRichVideo ItemData) {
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
            // Only resets the bits, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
