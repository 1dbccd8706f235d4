/*
 * Binds the community topic search title row. The constructor locates the root ConstraintLayout
 * and two views found by id, then marks everything dirty. mDirtyFlags holds the binding state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under a
 * lock on this object. setVariable routes variable id 95 to setItemData, which only stores the
 * item, so no view is written from it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTitle;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvCommunityTopicSearchTitleBindingImpl extends ItemRvCommunityTopicSearchTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2 of the bindings array are filled from these ids, and slot 0 is the root,
        // which gives the size 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idTvMore, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemRvCommunityTopicSearchTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemRvCommunityTopicSearchTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (the idTvMore view) is cast to TextView and bindings[1] (idTvTitle) to
        // MediumBoldTextView, and both are passed in the order the parent constructor takes them,
        // not in slot order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (MediumBoldTextView) bindings[1]);
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemData(@Nullable ItemRvCommunityTopicSearchTitle ItemData) {
        this.mItemData = ItemData;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so a rebind only clears the pending flags and makes
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setItemData((ItemRvCommunityTopicSearchTitle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
