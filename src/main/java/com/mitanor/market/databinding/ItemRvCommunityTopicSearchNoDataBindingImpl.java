/*
 * Holds the concrete binding for the no-data row. It maps three views (the root plus two id-mapped
 * children) and keeps the root as mboundView0. It takes an item either through setItemData or
 * through setVariable with id 95. setItemData only stores the item, and executeBindings only
 * clears the dirty flags, so the image and text keep what the layout gives them.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchNoData;

public class ItemRvCommunityTopicSearchNoDataBindingImpl extends ItemRvCommunityTopicSearchNoDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image goes to slot 1 and the text to slot 2. Slot 0 is the root, reached through its
        // tag.
        sViewsWithIds.put(R.id.idIvNoData, 1);
        sViewsWithIds.put(R.id.idTvNoData, 2);
    }
    /**
     * The parent class exposes no root field, so this class keeps its own reference to the root
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemRvCommunityTopicSearchNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvCommunityTopicSearchNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is taken from slot 0 and its binding tag is cleared. setRootTag then records
        // this binding on the root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value, leaving one bit that marks a pending first
                // pass.
                mDirtyFlags = 0x2L;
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
        // Id 95 routes to setItemData. Any other id returns false and is ignored.
        if (95 == variableId) {
            setItemData((ItemRvCommunityTopicSearchNoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemRvCommunityTopicSearchNoData ItemData) {
        // No dirty bit is set here, so storing an item neither makes hasPendingBindings true nor
        // schedules a pass.
        this.mItemData = ItemData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, and no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
