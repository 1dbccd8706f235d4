/*
 * Maps six views into the base class's fields: five through sViewsWithIds and the root at index 0.
 * No variables are declared and no fields are observed. invalidateAll therefore only sets bit 0x1
 * and requests a rebind, and executeBindings only clears the flags.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public class ActivityCommunityAppSearchBindingImpl extends ActivityCommunityAppSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to the binding-array indices the constructor casts: toolbar 1, text field 2,
        // image view 3, plain View 4 and fragment container 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 1);
        sViewsWithIds.put(R.id.idEtSearch, 2);
        sViewsWithIds.put(R.id.idIvSearch, 3);
        sViewsWithIds.put(R.id.idVSearch, 4);
        sViewsWithIds.put(R.id.idFcvContent, 5);
    }

    public long mDirtyFlags = -1L;

    public ActivityCommunityAppSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityCommunityAppSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[2]
                , (FragmentContainerView) bindings[5]
                , (ImageView) bindings[3]
                , (Toolbar) bindings[1]
                , (View) bindings[4]
        );
        // Only the root's tag is cleared; the other five views are found through the id table.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the layout has no variable to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
