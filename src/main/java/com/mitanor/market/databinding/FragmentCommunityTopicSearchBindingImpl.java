/*
 * Binds the topic search fragment layout, where the only bound content is one included common
 * layout that receives the SrlCommonVM through setVm. Setter calls and include changes OR bits
 * into mDirtyFlags under the instance lock. executeBindings snapshots and clears the bits and
 * calls setVm only if bit 0x2 or 0x4 is present. Invalidation, pending checks and the lifecycle
 * owner all go on to the include.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentCommunityTopicSearchBindingImpl extends FragmentCommunityTopicSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Root in slot 0 and the include in slot 1; with no id-based views, sViewsWithIds is left
        // null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"},
                new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentCommunityTopicSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentCommunityTopicSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field: the include, numbered 0, whose changes reach
        // onChangeIncludeSrlCommon.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.srlCommonBinding);
        setRootTag(root);
        // Placed after the field assignments so the first pass passes the view model, even a null
        // one, to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with the invalidate-all bit rather than ORing it in.
            mDirtyFlags = (long) 0x4L;
        }
        srlCommonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != (long) 0) {
                return true;
            }
        }
        if (srlCommonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 is handled; any other id returns false without changes.
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized (this) {
            mDirtyFlags |= (long) 0x2L;
        }
        notifyPropertyChanged(185);
        // Defers executeBindings to a later pass, so repeated setter calls in between lead to a
        // single rebind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeSrlCommon(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        // Field id 0 alone sets bit 0x1; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= (long) 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVM = this.srlCommonVM;

        // Example: after setSrlCommonVM the flags are 0x2, 0x2 & 0x6 is nonzero and setVm runs;
        // with only 0x1 set the result is 0 and setVm is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srlCommonBinding.setVm(srlCommonVM);
        }
        // Always runs, so the include's own pending work is flushed even when setVm was skipped.
        executeBindingsOn(srlCommonBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): srlCommonBinding
        flag 1 (0x2L): srlCommonVM
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
