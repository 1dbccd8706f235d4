/*
 * Implements the recently-played list binding. It ties the root ConstraintLayout and its toolbar
 * and SRL includes to an SrlCommonVM and a BaseVM, which are stored in the public fields that the
 * parent class getters return. Each setter writes its field, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits, hands only the changed models
 * to the matching include, and runs both includes. The includes are registered as child bindings,
 * so invalidateAll, hasPendingBindings and setLifecycleOwner all reach them too.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.BR;

public class ActivityCloudGamingRecentPlayedListBindingImpl extends ActivityCloudGamingRecentPlayedListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The toolbar and SRL layouts are included under the root at index 0 and take binding
        // slots 1 and 2; the constructor casts them back from those slots.
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common,
                com.mitanor.market.R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    public ActivityCloudGamingRecentPlayedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: the root plus the two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityCloudGamingRecentPlayedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the toolbar include and 1 is the SRL include,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbarCommon);
        setRootTag(root);
        // Sets everything dirty, so the first pass pushes both models, even null ones, into the
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both masks 0x14 and 0x18, so this one bit makes executeBindings
                // rebind both includes; the plain assignment also replaces the all-ones starting
                // value.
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
            // Unknown variable ids return false and change nothing.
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
        // Writes the field that getSrlCommonVM returns; executeBindings reads it back when it sees
        // bit 0x4.
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVM(@Nullable viewmodel.BaseVM BaseVM) {
        // Bit 0x8 is tested only by mask 0x18, so changing baseVM leaves the SRL include alone.
        this.baseVM = BaseVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both includes, so they share the parent's owner.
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
        // Only whole-binding changes are tracked; the bit keeps hasPendingBindings true until the
        // next executeBindings clears it.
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
            // Taking and clearing the flags under the lock means a setter that runs mid-pass sets
            // its bit for the next pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        viewmodel.BaseVM baseVM = this.baseVM;

        // Example: after only setSrlCommonVM the snapshot is 0x4; 0x4 & 0x14 is nonzero, so the
        // SRL include gets the model, while 0x4 & 0x18 is 0, so the toolbar is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            includeSrlCommon.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            includeAppToolbarCommon.setBaseVM(baseVM);
        }
        // Runs the includes' pending bindings at once, so the models set above reach their views
        // in this pass.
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
