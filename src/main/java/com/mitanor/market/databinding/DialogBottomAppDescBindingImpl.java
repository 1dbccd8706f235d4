/*
 * Binds a bottom dialog layout that has no data variables, so there is nothing to push into its
 * views. The static table gives each view id a slot in the bindings array, and the constructors
 * fill that array and hand the views to the base class. Dirty flags only track whether a bind pass
 * is still due: the constructor marks the binding dirty, and executeBindings just clears the flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogBottomAppDescBindingImpl extends DialogBottomAppDescBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the slot that the view with that id gets in the bindings array, while slot
        // 0 is always the root layout, which is why the constructor reads slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idIvClose, 2);
        sViewsWithIds.put(R.id.idSvContent, 3);
        sViewsWithIds.put(R.id.idTvAppRemark, 4);
        sViewsWithIds.put(R.id.idTvContent, 5);
    }

    public DialogBottomAppDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 6 slots, filled by this
        // table and by the root, which the second constructor then casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogBottomAppDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets a later bind() on the same view find this
        // instance instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables, so this value only means that
            // a first pass is still due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings has run once, since nothing else sets
        // the flag again.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to write to the views, so resetting the flags is the
        // whole bind pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
