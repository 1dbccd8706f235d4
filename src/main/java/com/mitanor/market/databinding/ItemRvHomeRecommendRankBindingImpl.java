/*
 * Maps the ranking section's inflated views into the parent's fields and follows the usual
 * dirty-flag steps, but binds no values. Both variable setters only store their argument, and no
 * field is observed. executeBindings just clears mDirtyFlags, so the content of the radio buttons
 * and the list is not set here.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvHomeRecommendRankBindingImpl extends ItemRvHomeRecommendRankBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. The root sits in slot 0, and the seven views with ids fill slots
        // 1 to 7 of the 8-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idTvDesc, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvMore, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idRgRank, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbRank01, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbRank02, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbRank03, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvRank, 7);
    }
    /**
     * All bits stay set until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ItemRvHomeRecommendRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeRecommendRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root view carried a binding tag that needs clearing.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 only makes hasPendingBindings true until the next executeBindings clears it.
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
        // Uses the same ids as the recommend item layout: 95 for the item data and 96 for the
        // position. Other ids return false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommendRank) variable);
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
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommendRank ItemData) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mItemData = ItemData;
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flags under the lock ends the pending state, and no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
