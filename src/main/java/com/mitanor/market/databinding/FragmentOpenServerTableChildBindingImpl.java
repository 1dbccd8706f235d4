/*
 * Connects the child layout, a ConstraintLayout root holding one included include_srl_common
 * layout, to a SrlCommonVM and hands that model down to the included binding. A long bit mask
 * records what changed: 0x1 when the include reports field 0, 0x2 when setVm runs, and 0x4 after
 * invalidateAll. Setters and invalidateAll only set bits and request a rebind; executeBindings
 * later reads and clears the mask under the object's lock and pushes the model into the include.
 * The included binding follows this one for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentOpenServerTableChildBindingImpl extends FragmentOpenServerTableChildBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Two binding slots: slot 0 is the root view, and the include placed inside it fills slot
        // 1 with its layout's binding.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{1}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the mask with 0x4.
     */
    public long mDirtyFlags = -1L;

    public FragmentOpenServerTableChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentOpenServerTableChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the include be watched as local field 0, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (IncludeSrlCommonBinding) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Linking the include lets its rebind requests pass up through this binding.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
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
        // The include is asked as well, so pending work there counts even when this mask is zero.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 185 is accepted; any other id returns false and changes nothing.
        if (185 == variableId) {
            setVm((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable SrlCommonVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 185, so listeners on this binding learn that the model changed.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        switch (fieldId) {
            // Only field 0 of the include marks this binding dirty; any other field id returns
            // false.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner keeps the include's observers on the same lifecycle as this
        // binding.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask inside the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM vm = this.vm;

        // Mask 0x6 covers setVm (0x2) and invalidateAll (0x4). For example, a mask of 0x1 alone
        // gives 0x1 & 0x6 = 0, so the model is not passed again, but the include still runs its
        // own pending work below.
        if ((dirtyFlags & 0x6L) != 0) {
            srlCommon.setVm(vm);
        }
        executeBindingsOn(srlCommon);
    }
}
