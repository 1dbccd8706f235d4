/*
 * Binds a failure message into the posts-details failure layout. setFailText stores the string and
 * marks it dirty, and executeBindings later copies it into tvFailReason. invalidateAll and
 * setFailText both set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings reads and clears those bits in one synchronized step, then writes the text if
 * either bit was set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class LayoutPostsDetailsFailedBindingImpl extends LayoutPostsDetailsFailedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // idTvFailDesc is found by id and goes to index 2 of the bindings array. The constructor's
        // other two entries, indices 0 and 1, are not looked up by id here.
        sViewsWithIds.put(R.id.idTvFailDesc, 2);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public LayoutPostsDetailsFailedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutPostsDetailsFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.clFailed.setTag(null);
        this.tvFailReason.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 marks a new failText. executeBindings tests for
            // either with the mask 0x3.
            mDirtyFlags = 0x2L;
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
        // Only variable id 71 is accepted, and it is routed to setFailText. Any other id returns
        // false, which tells the caller the variable was not handled.
        if (71 == variableId) {
            setFailText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFailText(@Nullable String FailText) {
        this.failText = FailText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock. A setFailText that arrives during the pass
            // therefore sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String failText = this.failText;
        // The first pass after construction carries 0x2, so the text view is written once even
        // while failText is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFailReason, failText);
        }
    }
}
