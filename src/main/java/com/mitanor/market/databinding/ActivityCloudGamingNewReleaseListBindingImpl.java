/*
 * Binds a layout made of a root ConstraintLayout and two included layouts, a toolbar part and an
 * SRL part, to two variables: an SrlCommonVM and a BaseVM. Each setter stores its value in
 * mSrlCommonVM or mBaseVM, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits, passes only the changed variables into the matching included
 * binding, and then runs the included bindings. The two includes are registered as child bindings,
 * so invalidation, pending checks and the lifecycle owner all reach them as well.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.BR;

public class ActivityCloudGamingNewReleaseListBindingImpl extends ActivityCloudGamingNewReleaseListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both layouts are included under view index 0, the root, and go into binding slots 1 and
        // 2, which the constructor casts back to their binding types.
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common,
                com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public ActivityCloudGamingNewReleaseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of binding slots: the root plus the two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityCloudGamingNewReleaseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which onFieldChange numbers 0 for the
        // toolbar include and 1 for the SRL include.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbarCommon);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings passes both variables on even if
        // neither setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones initial value; bit 0x10
                // alone falls inside both masks tested in executeBindings, so it forces both
                // includes to be rebound.
                mDirtyFlags = 0x10L;
        }
        includeAppToolbarCommon.invalidateAll();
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
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The ids are the same ones the setters pass to notifyPropertyChanged; any other id
            // changes nothing and returns false.
            if (185 == variableId) {
                setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
            }
            else if (28 == variableId) {
                setBaseVM((viewmodel.BaseVM) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // A later executeBindings sees 0x4, which matches mask 0x14 only, so only the SRL
            // include receives the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVM(@Nullable viewmodel.BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives each include the same owner as the parent, so any observation done by the includes
        // uses it too.
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppToolbarCommon((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeIncludeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeAppToolbarCommon(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludeAppToolbarCommon, int fieldId) {
        // Only a whole-binding change of the include is tracked; its bit keeps hasPendingBindings
        // true until executeBindings clears the word.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the same lock the setters use means a set that
            // arrives during execution leaves its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.mSrlCommonVM;
        viewmodel.BaseVM baseVM = this.mBaseVM;

        // Example: after only setBaseVM the snapshot is 0x8; 0x8 & 0x14 is 0, so this branch is
        // skipped, while 0x8 & 0x18 is 0x8, so the toolbar gets the new BaseVM.
        if ((dirtyFlags & 0x14L) != 0) {
            includeSrlCommon.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            includeAppToolbarCommon.setBaseVM(baseVM);
        }
        // Runs the includes' own pending bindings now, so the values set on them above reach their
        // views in this same pass.
        executeBindingsOn(includeAppToolbarCommon);
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppToolbarCommon
        flag 1 (0x2L): includeSrlCommon
        flag 2 (0x4L): srlCommonVM
        flag 3 (0x8L): baseVM
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
