/*
 * Concrete binding for the recommend-rank item, which has no bound expressions: it only finds its
 * eighteen views and hands them to the base class. Seventeen views are located by id and the root
 * sits in slot 0; no layouts are included and no fields are observed. Its binding pass has nothing
 * to apply and just clears the dirty flag, so the object serves as a holder of view references.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvMiniGameRecommendRankBindingImpl extends ItemRvMiniGameRecommendRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot that mapBindings fills; slots follow the layout order, not the
        // field order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvWxTitle, 1);
        sViewsWithIds.put(R.id.idS01, 2);
        sViewsWithIds.put(R.id.idS02, 3);
        sViewsWithIds.put(R.id.idS03, 4);
        sViewsWithIds.put(R.id.idIvBg02, 5);
        sViewsWithIds.put(R.id.idIvBg01, 6);
        sViewsWithIds.put(R.id.idIvBg03, 7);
        sViewsWithIds.put(R.id.idSivGameIcon01, 8);
        sViewsWithIds.put(R.id.idSivGameIcon02, 9);
        sViewsWithIds.put(R.id.idSivGameIcon03, 10);
        sViewsWithIds.put(R.id.idTvAppName01, 11);
        sViewsWithIds.put(R.id.idTvToPlay01, 12);
        sViewsWithIds.put(R.id.idTvAppName02, 13);
        sViewsWithIds.put(R.id.idTvToPlay02, 14);
        sViewsWithIds.put(R.id.idTvAppName03, 15);
        sViewsWithIds.put(R.id.idTvToPlay03, 16);
        sViewsWithIds.put(R.id.idRvContent, 17);
    }

    public ItemRvMiniGameRecommendRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root in 0 and the seventeen id views in 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ItemRvMiniGameRecommendRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the base parameter order: for example ivBg01 comes from slot 6
        // and ivBg02 from slot 5, matching the id map above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root's tag is cleared, since every other view was found by id.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 marks a pending pass, which executeBindings clears.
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
        // Reports every variable id as accepted and stores nothing, since this class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change schedules a rebind through this path.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
