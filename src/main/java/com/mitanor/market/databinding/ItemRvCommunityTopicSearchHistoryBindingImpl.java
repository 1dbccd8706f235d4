/*
 * Holds the concrete binding for the search-history row, which has no variables. Its dirty-flag
 * logic therefore only records the initial invalidation. The constructor maps four views and sets
 * bit 0x1 through invalidateAll. executeBindings then clears the flags without touching any view,
 * after which hasPendingBindings reports false.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvCommunityTopicSearchHistoryBindingImpl extends ItemRvCommunityTopicSearchHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three child ids map to slots 1 to 3. Slot 0 is the root, which has no entry here and
        // is reached through its tag.
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idIvClear, 2);
        sViewsWithIds.put(R.id.idFlvContent, 3);
    }

    public ItemRvCommunityTopicSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three children mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvCommunityTopicSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (FlowListView) bindings[3]
            , (ImageView) bindings[2]
            , (MediumBoldTextView) bindings[1]
            );
        // Only the root's tag is cleared, because the children were located through sViewsWithIds.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, which is enough to mark
                // one pending pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the flags is the only work a pass does, so hasPendingBindings turns false after
        // the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
