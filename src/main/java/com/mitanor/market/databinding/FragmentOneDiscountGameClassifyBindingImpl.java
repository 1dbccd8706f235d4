/*
 * Implements the discount-classify fragment binding, which has no bound expressions. It only
 * resolves the root and the six id-tagged child views, and keeps the mask bookkeeping
 * ViewDataBinding expects. sViewsWithIds maps each view id to a slot in the array mapBindings
 * fills, and the constructor casts each slot into the base class. With no observed fields, change
 * callbacks never request a rebind, and executeBindings only clears the mask.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOneDiscountGameClassifyBindingImpl extends FragmentOneDiscountGameClassifyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the 7-element bindings array; slot 0 is the root, which needs no id
        // entry.
        sViewsWithIds.put(com.mitanor.market.R.id.idRvClassify, 1);
        sViewsWithIds.put(com.mitanor.market.R.id.idRgContent, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbDef, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbNewDown, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idRbMaxDown, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idFcvContent, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOneDiscountGameClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentOneDiscountGameClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: rbMaxDown is slot 5 but
        // passed third, and rbNewDown is slot 4 and passed fourth.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only mask bit; it just makes hasPendingBindings report true until the
                // next pass.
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
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        // Only stores the reference; no bit is set and no rebind follows, since no expression
        // reads it.
        this.srlCommonVM = SrlCommonVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so the pass only resets the mask, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
