/*
 * Binds fragment_online_recent_app_list, a ConstraintLayout root containing include_srl_common,
 * and passes its SrlCommonVM down to that included binding. Three dirty bits coordinate the work:
 * 0x1 from an included-binding change, 0x2 from setVm and 0x4 from invalidateAll. setVm and
 * invalidateAll both request a rebind, and executeBindings consumes the bits, calls
 * srlCommon.setVm when 0x2 or 0x4 is present, then executes the included binding.
 * hasPendingBindings reports true while either this object or the included binding has work
 * queued.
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

public class FragmentOnlineRecentAppListBindingImpl extends FragmentOnlineRecentAppListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(
                2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{
                        1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOnlineRecentAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of two entries, the root at index 0 and the
        // include at index 1, as sIncludes declares.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentOnlineRecentAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        setContainedBinding(this.srlCommon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because it touches srlCommon and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the included binding as well means a full refresh also re-evaluates its own
        // expressions, not just the vm handoff.
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        // Example: if mDirtyFlags is 0 but the include still has pending work, the delegated check
        // above has already returned true.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setVm((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the included binding dirties this one; other ids return false.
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
            // Clearing inside the lock means a setVm arriving mid-pass leaves its bit set for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        SrlCommonVM vm = this.vm;

        if ((dirtyFlags & 0x6L) != 0) {
            this.srlCommon.setVm(vm);
        }
        executeBindingsOn(srlCommon);
    }

    @Override
    public void setVm(@Nullable SrlCommonVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
}
