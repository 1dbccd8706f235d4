/*
 * Concrete binding for activity_h5_game: it maps the root ConstraintLayout to slot 0 and the
 * fragment container to slot 1, observes nothing and binds no expressions. Its dirty flag exists
 * only so that hasPendingBindings reports work until the first executeBindings clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public class ActivityH5GameBindingImpl extends ActivityH5GameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x1, and executeBindings sets it to
     * 0.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idFcvWv, 1);
    }

    public ActivityH5GameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root view and slot 1 is the view with id idFcvWv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityH5GameBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The local field count is 0 because no observable source is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound expressions, only clear the dirty flags
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
