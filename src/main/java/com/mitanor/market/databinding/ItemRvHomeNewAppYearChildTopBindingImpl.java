/*
 * Concrete binding for the top child layout. Four child views are found through the id table, and
 * the root ConstraintLayout is kept in its own field. No variables are bound, so the only state is
 * a dirty flag: it is set to 0x1 at construction and cleared by executeBindings without touching
 * any view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ItemRvHomeNewAppYearChildTopBindingImpl extends ItemRvHomeNewAppYearChildTopBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids map to slots 1 to 4, which the constructor passes to the parent as gameLayout,
        // ivBg, tvMonth and tvYear in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idGameLayout, 1);
        sViewsWithIds.put(R.id.idIvBg, 2);
        sViewsWithIds.put(R.id.idTvMonth, 3);
        sViewsWithIds.put(R.id.idTvYear, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public ItemRvHomeNewAppYearChildTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root at index 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeNewAppYearChildTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
        );
        // Slot 0 is the root, held in this subclass rather than the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other four views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the starting -1, means a pass is still pending.
            if (dirtyFlags != 0) {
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
        // No values are bound to the four views, so a pass only clears the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
