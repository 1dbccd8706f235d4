/*
 * Binds the fragment_home_classify layout, a ConstraintLayout root that includes
 * include_srl_common. mDirtyFlags, guarded by the object's lock, gathers requests from
 * setViewModel, from the include's change reports and from invalidateAll. executeBindings takes
 * those requests and clears them, passes the model to the include only when the model bit or the
 * full-rebind bit is set, and then runs the include. The lifecycle owner and invalidation are
 * passed on to the include.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentHomeClassifyBindingImpl extends FragmentHomeClassifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag bits: 0x1 included layout, 0x2 view model, 0x4 full rebind
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root in slot 0 contains one include, include_srl_common, which is mapped to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_srl_common"},
            new int[] { 1 },
            new int[] { R.layout.include_srl_common });
        sViewsWithIds = null;
    }
    public FragmentHomeClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root at 0 and the included binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentHomeClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included binding, with local field id 0.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Hooks up the include, so its change reports arrive in onFieldChange as local field 0.
        setContainedBinding(this.srlCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated in the same call, so that its bindings run again as well.
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending while the include still has work, even when its own flags
        // are zero.
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // An OR rather than an assignment, so that any bits already waiting are kept.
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
            case 0 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        // Only field id 0 sets bit 0x1. Other ids return false, and no bit is set for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a concurrent setViewModel is
            // either seen in this pass or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModelDm1 = mViewModel;
        // For a model change the flags are 0x2, and 0x2 & 0x6 is 2, so setVm runs. For an include
        // change alone they are 0x1, and 0x1 & 0x6 is 0, so setVm does not run.
        if ((dirtyFlags & 0x6L) != 0) {
                this.srlCommon.setVm(viewModelDm1);
        }
        // Called on every pass, which is how include-only changes get applied.
        executeBindingsOn(srlCommon);
    }
}
