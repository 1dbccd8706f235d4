/*
 * Concrete binding for the community home screen, structured like the series binding but with the
 * include directly under the root. The dirty bits are 0x1 for a reported change in srlInclude, 0x2
 * for a new view model and 0x4 for invalidateAll. executeBindings clears them atomically and calls
 * srlInclude.setVm only when 0x2 or 0x4 was set. It then always runs the include's pending
 * bindings. Invalidation, pending checks and the lifecycle owner are all passed on to srlInclude.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentNewCommunityHomeBindingImpl extends FragmentNewCommunityHomeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 2 equals the mapBindings array size. The include tagged include_srl_common sits
        // inside the root at slot 0 and fills slot 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0
                , new String[]{"include_srl_common"}
                , new int[]{1}
                , new int[]{R.layout.include_srl_common});
        // There are no extra ids, because both slots come from the root and the include.
        sViewsWithIds = null;
    }

    public FragmentNewCommunityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentNewCommunityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the srlInclude slot that onFieldChange handles.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        this.clRoot.setTag(null);
        // This registers this binding as the include's container.
        setContainedBinding(this.srlInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets 0x4 and invalidates the include as well.
            mDirtyFlags = 0x4L;
        }
        srlInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work also counts as pending here.
        if (srlInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 sets the view model, and every other id returns false.
        if (185 == variableId) {
            setViewModel((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings pass the model to srlInclude.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same owner so its observations follow the same lifecycle.
        this.srlInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding.
                return onChangeSrlInclude((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlInclude(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlInclude, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1, and other fieldIds return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        SrlCommonVM viewModel = mViewModel;
        // For example, after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so setVm
        // runs. A change in the include alone (0x1) skips setVm.
        if ((dirtyFlags & 0x6L) != 0) {
            this.srlInclude.setVm(viewModel);
        }
        // This runs after setVm so the include binds the current model.
        executeBindingsOn(srlInclude);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
