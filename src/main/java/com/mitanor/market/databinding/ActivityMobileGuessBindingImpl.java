/*
 * Binds the activity_mobile_guess layout, a root holding an included toolbar and an included
 * refresh/list section, to a SrlCommonVM and a BaseVM. Setters record bits in mDirtyFlags and
 * request a rebind. executeBindings forwards each view model to its include only when its bit or
 * the full-refresh bit is set, and then runs both includes' passes. The flag word is shared state,
 * guarded by the object lock.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityMobileGuessBindingImpl extends ActivityMobileGuessBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes the toolbar layout at slot 1 and the srl layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {R.layout.include_app_toolbar_common,
                R.layout.include_srl_common});
        // No view outside the includes is looked up by id.
        sViewsWithIds = null;
    }

    public ActivityMobileGuessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMobileGuessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local fields 0 for the toolbar include and 1 for the srl include. Slot 2
        // is passed before slot 1 to match the parameter order of the super constructor.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbar);
        setRootTag(root);
        // Field initialisers have just set the flags to all ones. This narrows them to the
        // full-refresh bit 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Both includes keep their own flags, so each is invalidated so the whole tree redraws.
        includeAppToolbar.invalidateAll();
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
        // Work pending in either include counts as pending here, because executeBindings drives
        // their passes.
        if (includeAppToolbar.hasPendingBindings()) {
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
        // 185 selects srlCommonVM and 28 selects baseVM. Any other id returns false and changes
        // nothing.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x4 makes the next pass hand the new view model to the srl include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            // Bit 0x8 makes the next pass hand the new BaseVM to the toolbar include.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeSrlCommon((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // Only field id 0 from the toolbar include marks it dirty with 0x1. That bit is in neither
        // mask below, so the only effect is another pass over the includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSrlCommon(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to both includes so that they can observe LiveData alongside
        // this binding.
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step keeps any setter that runs during the
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        BaseVM baseVM = this.baseVM;

        // 0x14 is srlCommonVM (0x4) or full refresh (0x10). After setBaseVM the flags are 0x8, and
        // 0x8 & 0x14 = 0, so the srl include keeps its current view model.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // 0x18 is baseVM (0x8) or full refresh (0x10). A null baseVM is still passed on.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeAppToolbar.setBaseVM(baseVM);
        }
        // Both includes run their passes on every call, after any new view models have been set on
        // them.
        executeBindingsOn(includeAppToolbar);
        executeBindingsOn(includeSrlCommon);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): srlCommon
        flag 2 (0x4L): srlCommonVM
        flag 3 (0x8L): baseVM
        flag 4 (0x10L): null
    flag mapping end*/
}
