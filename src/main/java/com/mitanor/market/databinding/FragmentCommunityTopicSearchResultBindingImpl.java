/*
 * Binds the topic search result fragment layout, which has no includes and no id-based views, so
 * the bindings array holds only the root. It accepts one CommunityHomeVM variable but observes no
 * fields, and executeBindings only clears mDirtyFlags without touching any view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.activity.community.CommunityHomeVM;

public class FragmentCommunityTopicSearchResultBindingImpl extends FragmentCommunityTopicSearchResultBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public FragmentCommunityTopicSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root; both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FragmentCommunityTopicSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x2 is the invalidate-all bit; it keeps hasPendingBindings true until the next
            // pass clears it.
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
        // Only id 48 is accepted; other ids return false.
        if (48 == variableId) {
            setCommunityHomeVM((CommunityHomeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommunityHomeVM(@Nullable CommunityHomeVM CommunityHomeVM) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.communityHomeVM = CommunityHomeVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags, which makes hasPendingBindings
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
