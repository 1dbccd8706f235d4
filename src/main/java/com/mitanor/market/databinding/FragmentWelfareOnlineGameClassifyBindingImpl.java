/*
 * Maps the classify layout's six id'd views, plus the root ConstraintLayout, into a seven-slot
 * array and hands them to the abstract parent. No expression here reads a variable, so the
 * dirty-flag cycle is minimal. invalidateAll sets one bit and asks for a rebind, executeBindings
 * just clears the flags, and hasPendingBindings reports any nonzero flag. setViewModel stores the
 * model but marks nothing dirty and changes no view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentWelfareOnlineGameClassifyBindingImpl extends FragmentWelfareOnlineGameClassifyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array given to the second constructor. For
        // example, R.id.idRbMaxDown goes to slot 5, which is cast to RadioButton and passed as
        // rbMaxDown. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idRvClassify, 1);
        sViewsWithIds.put(R.id.idRgContent, 2);
        sViewsWithIds.put(R.id.idRbDef, 3);
        sViewsWithIds.put(R.id.idRbNewDown, 4);
        sViewsWithIds.put(R.id.idRbMaxDown, 5);
        sViewsWithIds.put(R.id.idFcvContent, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWelfareOnlineGameClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 covers the root at slot 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWelfareOnlineGameClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange returns false for every input.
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
        // Records this binding on the root view before the first invalidate requests a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; executeBindings ignores which bits are set
                // and simply resets them to 0.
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
        // Only id 185 is accepted. Any other id returns false, so the caller learns the variable
        // does not belong to this layout.
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        // Stores the model only; no dirty bit or notification follows, which matches
        // executeBindings never reading it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
