/*
 * Concrete binding for the search-history item: it locates the four views, tracks pending work in
 * mDirtyFlags and routes generic setVariable calls to the typed setters. The setters only store
 * their values and executeBindings only clears the flags, so this class writes nothing from data
 * or position into any view. A pass here only resets state after construction or invalidateAll.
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
import com.mitanor.market.viewmodel.rv.item.minigame.ItemRvMiniGameSearchHistory;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvMiniGameSearchHistoryBindingImpl extends ItemRvMiniGameSearchHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array built by mapBindings: title 1, clear icon 2, flow
        // list 3. Slot 0 holds the root, which is why the array has 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idIvClear, 2);
        sViewsWithIds.put(R.id.idFlvContent, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ItemRvMiniGameSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvMiniGameSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (FlowListView) bindings[3], (ImageView) bindings[2], (MediumBoldTextView) bindings[1]);
        // Clears the mapping tag on the root (slot 0) before setRootTag stores this binding on it;
        // in the reverse order the binding tag would be wiped.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 95 selects setData and 96 selects setPosition; any other id returns false so
        // the caller knows the variable does not belong to this layout.
        if (95 == variableId) {
            setData((ItemRvMiniGameSearchHistory) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable ItemRvMiniGameSearchHistory ItemData) {
        this.data = ItemData;
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        this.position = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags under the lock, making hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
