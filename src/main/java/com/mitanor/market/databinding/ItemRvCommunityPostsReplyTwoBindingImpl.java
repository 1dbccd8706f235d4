/*
 * Concrete binding for the single-view reply layout, with no binding expressions. It has no
 * includes, no id table and zero observable fields. The setters only store values, and
 * executeBindings only clears the dirty mask, so this binding never writes to the view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.widget.RichExpandableTextView;

public class ItemRvCommunityPostsReplyTwoBindingImpl extends ItemRvCommunityPostsReplyTwoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null, so mapBindings fills its one slot with the root view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1;

    public ItemRvCommunityPostsReplyTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemRvCommunityPostsReplyTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RichExpandableTextView) bindings[0]
        );
        this.remarkContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class sets; hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x4L;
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
        // Uses the same variable ids as the other reply binding: 95 for the reply and 96 for the
        // position.
        if (95 == variableId) {
            setItemData((PostsReply) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable PostsReply ItemData) {
        // Stores the value only: no dirty bit, no notification and no rebind.
        this.mItemData = ItemData;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields, there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask under the lock is all a binding pass does here, and it ends the
        // pending state.
        synchronized (this) {
            mDirtyFlags = 0;
            return;
        }
    }
}
