/*
 * Binds the collect-questions layout by filling a two-slot array with the root and the included
 * refresh layout, and forwards a SrlCommonVM set here to the included binding. setVm and include
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the bits, pushes the view model down when needed, then runs the include's pending work.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentCollectQuestionsBindingImpl extends FragmentCollectQuestionsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots: 0 is the root and 1 is the include placed inside it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0
                , new String[]{"include_srl_common"}
                , new int[]{1}
                , new int[]{R.layout.include_srl_common});
        // Null because no view besides the root and the include is mapped.
        sViewsWithIds = null;
    }

    // 0x1: included layout changed, 0x2: view model set, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public FragmentCollectQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentCollectQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
        );
        // Clears the root's tag once slot 0 has been filled.
        this.clRoot.setTag(null);
        this.setContainedBinding(this.srlCommon);
        setRootTag(root);
        // Starts with a full rebind pending, so the first pass sends vm, even when null, to the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The include gets its own full rebind alongside this one.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 185 sets vm; any other id returns false.
        if (185 == variableId) {
            setVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Uses the same lock as executeBindings, which reads and clears the bits together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only fieldId 0 marks this binding dirty and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A bit set after this snapshot stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = this.vm;
        // 0x6 covers a new vm (0x2) and a full rebind (0x4); a change in the include alone (0x1 &
        // 0x6 = 0) does not resend vm.
        if ((dirtyFlags & 0x6L) != 0) {
            srlCommon.setVm(vm);
        }
        // Runs after setVm, so the include binds with the current view model.
        executeBindingsOn(srlCommon);
    }
}
