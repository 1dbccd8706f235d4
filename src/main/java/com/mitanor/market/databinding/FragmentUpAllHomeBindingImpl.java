/*
 * Concrete binding for fragment_up_all_home that finds seven views by id, plus the root, and hands
 * them to the base class. The layout has no variables or observed fields, so dirty tracking comes
 * down to one bit: invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentUpAllHomeBindingImpl extends FragmentUpAllHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and needs no
        // entry, which gives the eight slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvDesc, 1);
        sViewsWithIds.put(R.id.idFcvContent, 2);
        sViewsWithIds.put(R.id.idVLine, 3);
        sViewsWithIds.put(R.id.idClType, 4);
        sViewsWithIds.put(R.id.idTvDefault, 5);
        sViewsWithIds.put(R.id.idTvHot, 6);
        sViewsWithIds.put(R.id.idTvLatest, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUpAllHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentUpAllHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. The casts reorder the slots into the base constructor's
        // parameter order, so slot 4 (idClType) comes first.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.fragment.app.FragmentContainerView) bindings[2]
                , (android.widget.CheckedTextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.CheckedTextView) bindings[6]
                , (android.widget.CheckedTextView) bindings[7]
                , (android.view.View) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout used for binding lookup; setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones starting value with the single refresh bit.
            mDirtyFlags = 0x1L;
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
        // No variable is stored, and true is returned for every id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so only the flags are reset, and
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
