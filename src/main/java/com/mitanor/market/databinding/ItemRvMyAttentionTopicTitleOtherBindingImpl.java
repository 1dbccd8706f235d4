/*
 * Concrete binding for the "other" title row, which binds no expressions. The two setters only
 * store their values, and executeBindings just clears the dirty flags without touching a view.
 * Construction maps four views, three by id and the root from slot 0, then schedules one pass
 * through invalidateAll.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemMyAttentionTopicTitleOther;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvMyAttentionTopicTitleOtherBindingImpl extends ItemRvMyAttentionTopicTitleOtherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three text views are located by id at slots 1, 2 and 3, matching the casts in the
        // second constructor.
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idTvSubTitle, 2);
        sViewsWithIds.put(R.id.idTvMore, 3);
    }

    public ItemRvMyAttentionTopicTitleOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvMyAttentionTopicTitleOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (MediumBoldTextView) bindings[1]
            );
        // Only the root carried a binding tag to clear; the text views were found by id.
        this.clRootTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here bit 0x4 alone marks full invalidation; the setters add no bits.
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
        // 95 selects the item data and 96 the position; any other id reports false.
        if (95 == variableId) {
            setItemData((ItemMyAttentionTopicTitleOther) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemMyAttentionTopicTitleOther ItemData) {
        // Stores the value only, with no dirty bit, notification or rebind, since executeBindings
        // reads nothing.
        this.mItemData = ItemData;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Same as setItemData: the position is kept for getItemPosition and affects no view.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Consumes the pending flags so hasPendingBindings returns false afterward; nothing
            // else is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
