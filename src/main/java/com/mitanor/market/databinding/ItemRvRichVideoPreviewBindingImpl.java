/*
 * Connects the preview layout to the ItemRichVideo, position and presenter variables. None of the
 * setters marks anything dirty, and executeBindings writes no view. Binding therefore only locates
 * the views and clears the pending flags. mDirtyFlags is read and written while synchronized on
 * this.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichVideo;

import presenter2.Marker;

public class ItemRvRichVideoPreviewBindingImpl extends ItemRvRichVideoPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every non-root view is found by resource id, at indexes 1 to 4. Only the root at index 0
        // is reached through its tag.
        sViewsWithIds.put(R.id.idIvVideoType, 1);
        sViewsWithIds.put(R.id.idTvVideoTitle, 2);
        sViewsWithIds.put(R.id.idCvVideo, 3);
        sViewsWithIds.put(R.id.idJsvVideo, 4);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1;

    public ItemRvRichVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvRichVideoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.mitanor.market.widget.JzvdStdVolumeLink) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the one full-refresh bit. The next executeBindings clears it, and after that
        // hasPendingBindings returns false.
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
        // Uses the same ids as the out-site item: 95 for item, 96 for position and 97 for
        // presenter. Any other id returns false.
        if (95 == variableId) {
            setItem((ItemRichVideo) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemRichVideo Item) {
        // Only stores the value. It sets no bit and asks for no rebind, and executeBindings never
        // reads mItem, so a new item leaves every view unchanged.
        this.mItem = Item;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing in this layout is bound to variables; only clear the pending flags
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
