/*
 * Concrete binding for the quest-answer layout, which holds only its root view and binds no
 * expressions. The constructor maps that one view, clears its tag and calls invalidateAll.
 * invalidateAll sets mDirtyFlags and requests a rebind, and executeBindings simply clears the
 * flags.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPersonalSpaceQuestAnswerBindingImpl extends FragmentPersonalSpaceQuestAnswerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdIndex;

    static {
        includedLayouts = null;
        // Null because the only view, the root, is found through its tag, so no id lookup is
        // needed.
        viewIdIndex = null;
    }

    public long mDirtyFlags = -1L;

    public FragmentPersonalSpaceQuestAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 1 is the bindings array size, covering the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, 
		includedLayouts, viewIdIndex));
    }
    public FragmentPersonalSpaceQuestAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
    		, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    		);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set in this class; setViewModel sets none.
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
        // Id 131 routes to setViewModel, and any other id returns false.
        if (131 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceMyFollowedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceMyFollowedVM ViewModel) {
        // Only stores the reference. No dirty bit, property notification or rebind follows, and
        // executeBindings reads nothing from the model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pending flags are just dropped, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
