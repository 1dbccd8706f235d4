/*
 * Implements the similarity binding by locating the layout's six views in one pass and passing
 * them to the base fields. A dirty-flag word records pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it. No view reads
 * the view model, so setting one only stores it and executeBindings has nothing to apply.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentUpResSimilarityBindingImpl extends FragmentUpResSimilarityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0, absent here, is the root
        // ConstraintLayout, which gives the six slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvDesc, 1);
        sViewsWithIds.put(R.id.idClType, 2);
        sViewsWithIds.put(R.id.idTvHot, 3);
        sViewsWithIds.put(R.id.idTvLatest, 4);
        sViewsWithIds.put(R.id.idFcvContent, 5);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2 before any binding
     * pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUpResSimilarityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentUpResSimilarityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, so onFieldChange has no cases and
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.CheckedTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 207 is accepted, as the view model; any other id changes nothing and returns
        // false so the caller knows the variable does not belong to this layout.
        if (207 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.fragment.upShare.UpSimilarityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.fragment.upShare.UpSimilarityVM ViewModel) {
        // Plain assignment: no flag is set and no rebind is requested, consistent with
        // executeBindings reading nothing from the view model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears pending work under the same lock that invalidateAll and hasPendingBindings use,
        // so a concurrent invalidation is not half-seen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
