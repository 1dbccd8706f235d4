/*
 * Concrete binding for the reservation layout that passes its SrlCommonVM into the included
 * include_srl_common binding. It also exposes two text views that carry no expressions. The static
 * tables put the root at slot 0, the include at slot 1, and the id-located idWxHit and idOpenWx at
 * slots 2 and 3. setViewModel and child changes set bits in mDirtyFlags, and executeBindings
 * forwards the model with setVm when the model bit or the full-invalidate bit is set, then runs
 * the child's pass. invalidateAll, hasPendingBindings and setLifecycleOwner are passed through to
 * the child.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentPersonalSpaceReservationBindingImpl extends FragmentPersonalSpaceReservationBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdIndex;

    static {
        // 4 is the bindings array size for slots 0 to 3. setIncludes(0, ...) records that the root
        // holds the include whose binding fills slot 1.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_srl_common});
        // The text views have no expressions, so they are found by id: idWxHit fills slot 2 and
        // idOpenWx fills slot 3.
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(R.id.idWxHit, 2);
        viewIdIndex.put(R.id.idOpenWx, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentPersonalSpaceReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, 
		includedLayouts, viewIdIndex));
    }
    public FragmentPersonalSpaceReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field for the watched child binding. Slot 3 feeds idOpenWx and slot 2 feeds
        // idWxHit, matching the id table above.
        super(bindingComponent, root, 1
    		, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    		, (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
    		, (android.widget.TextView) bindings[3]
    		, (android.widget.TextView) bindings[2]
    		);
        this.rootLayout.setTag(null);
        // Registers the child, so its binding pass is driven from this parent.
        setContainedBinding(this.includeSrlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit. The child is then invalidated as well, so
                // both levels rebind.
                mDirtyFlags = 0x4L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child keeps this parent pending.
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 is the only accepted id, and any other id returns false.
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding with the same id before scheduling the rebind.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the child, so both bindings observe with the same lifecycle.
        this.includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSrl((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeSrl(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child sets bit 0x1 and returns true, so a rebind is scheduled.
            // Other ids return false.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = this.viewModel;
        // Mask 0x6 is model bit 0x2 | full bit 0x4. After a change that comes only from the child,
        // 0x1 & 0x6 = 0, so setVm is skipped but the child pass below still runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSrlCommon.setVm(viewModel);
        }
        // Executes the child's pending bindings within this same pass, after any new model has
        // been handed to it.
        executeBindingsOn(includeSrlCommon);
    }
}
// flag mapping
//   flag 0 (0x1L): includeSrl
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): null
// flag mapping end
