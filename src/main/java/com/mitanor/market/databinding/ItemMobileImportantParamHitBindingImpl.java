/*
 * Binding for a layout whose only view is a root TextView with no bound variables, so there is
 * nothing to observe or write. The constructor maps the single view, clears its tag and marks the
 * binding dirty. executeBindings then only clears the flag, after which hasPendingBindings reports
 * false.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMobileImportantParamHitBindingImpl extends ItemMobileImportantParamHitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * This starts with every bit set; invalidateAll narrows it to 0x1, the only flag, and
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final TextView rootTextView;

    public ItemMobileImportantParamHitBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemMobileImportantParamHitBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // There are zero observable-field slots because nothing in this layout is watched.
        super(bindingComponent, root, 0
        );
        this.rootTextView = (TextView) bindings[0];
        this.rootTextView.setTag(null);
        this.setRootTag(root);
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

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; the text view keeps whatever text the layout or
            // its callers give it.
            mDirtyFlags = 0;
        }
    }
}
