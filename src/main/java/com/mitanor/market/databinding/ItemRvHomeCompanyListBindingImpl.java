/*
 * Implements the company-list binding for a layout that has no binding expressions. It locates
 * twelve views once, then only tracks whether a bind pass is pending. Child views are found
 * through sViewsWithIds, which maps each view id to its slot in the bindings array. Because there
 * is nothing to compute, executeBindings only clears the dirty flag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvHomeCompanyListBindingImpl extends ItemRvHomeCompanyListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 11 come from these id entries, which is why
        // mapBindings is given a size of 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBgLeft, 1);
        sViewsWithIds.put(R.id.ivBgRight, 2);
        sViewsWithIds.put(R.id.idSLeft, 3);
        sViewsWithIds.put(R.id.idIvCompanyLogoLeft, 4);
        sViewsWithIds.put(R.id.idTvCompanyNameLeft, 5);
        sViewsWithIds.put(R.id.idSEnd, 6);
        sViewsWithIds.put(R.id.idSLeft01, 7);
        sViewsWithIds.put(R.id.idIvCompanyLogoRight, 8);
        sViewsWithIds.put(R.id.idTvCompanyNameRight, 9);
        sViewsWithIds.put(R.id.idSEnd01, 10);
        sViewsWithIds.put(R.id.idRvContent, 11);
    }

    public ItemRvHomeCompanyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeCompanyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in the superclass's parameter order; that is why slots 1 and 2, the
        // background images, come last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Only the root's tag is cleared here; the children are found by id, not by tag.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because the bind step has no parts to tell apart.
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
        // No variables exist. Every id returns true and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
