/*
 * Binds the hot-posts fragment layout, whose only bound content is one included common layout; the
 * SrlCommonVM set here is passed to that include through setVm. Setters and include change
 * callbacks OR bits into mDirtyFlags under the instance lock. executeBindings takes and clears
 * them and calls setVm only when bit 0x2 or 0x4 is set. Invalidation, pending checks and the
 * lifecycle owner are forwarded to the include.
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

public class FragmentCommunityHomeHotPostsBindingImpl extends FragmentCommunityHomeHotPostsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root at 0 and the include at 1; no views are looked up by id, so
        // sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"},
                new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public FragmentCommunityHomeHotPostsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentCommunityHomeHotPostsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include as field 0, which routes its changes to
        // onChangeIncludeSrlCommon.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.srlCommonBinding);
        setRootTag(root);
        // Runs after all fields are assigned, so the first pass hands the view model, possibly
        // null, to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the invalidate-all bit instead of adding to them.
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
        // 185 is the only id accepted; other ids return false and change nothing.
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
        // Schedules executeBindings instead of running it, so several setter calls before the next
        // pass end in one rebind.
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
        // Only field id 0 marks bit 0x1; other ids are ignored and return false.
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

        // Example: flags of 0x2 from setSrlCommonVM give 0x2 & 0x6 nonzero, so setVm runs; flags
        // of just 0x1 give 0, so setVm is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srlCommonBinding.setVm(srlCommonVM);
        }
        // Runs on every pass, so work pending inside the include is flushed even when setVm was
        // skipped.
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
