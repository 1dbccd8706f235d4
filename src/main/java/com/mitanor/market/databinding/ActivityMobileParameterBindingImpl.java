/*
 * Binds the activity_mobile_parameter layout, a root holding an included toolbar and an included
 * refresh/list section, to three view-model variables. SrlCommonVM and BaseVM setters record bits
 * in mDirtyFlags and request a rebind, and executeBindings forwards each to its include when its
 * bit or the full-refresh bit 0x20 is set. MobileParameterVM is only stored. The flag word is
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
public class ActivityMobileParameterBindingImpl extends ActivityMobileParameterBinding {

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
        // No view outside the includes needs an id lookup.
        sViewsWithIds = null;
    }

    public ActivityMobileParameterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMobileParameterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field 0 for the toolbar include and 1 for the srl include. Slot 2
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
        // Field initialisers have set the flags to all ones. This narrows them to 0x20 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Each include keeps its own flags, so both are invalidated so they redraw as well.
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
        // Pending work in either include counts here, because this binding drives their passes.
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
        // 185 is srlCommonVM, 110 is mobileParameterVM and 28 is baseVM. Any other id returns
        // false.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (110 == variableId) {
            setMobileParameterVM((com.mitanor.market.viewmodel.activity.model.MobileParameterVM) variable);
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
    public void setMobileParameterVM(@Nullable com.mitanor.market.viewmodel.activity.model.MobileParameterVM MobileParameterVM) {
        // This only stores the reference. No flag is set and no rebind is requested, and
        // executeBindings never reads it, so setting it alone changes no view.
        this.mobileParameterVM = MobileParameterVM;
    }
    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            // Bit 0x10 makes the next pass give the toolbar include the new BaseVM.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x4 makes the next pass give the srl include the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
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
        // Field id 0 from the toolbar include sets 0x1. That bit is in neither mask below, so it
        // only leads to another pass over the includes.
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
        // The same lifecycle owner is passed to both includes so that they observe LiveData
        // alongside this binding.
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under one lock keeps a setter that runs during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        BaseVM baseVM = this.baseVM;

        // 0x24 is srlCommonVM (0x4) or full refresh (0x20). After setBaseVM the flags are 0x10,
        // and 0x10 & 0x24 = 0, so the srl include is left as it is.
        if ((dirtyFlags & 0x24L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVM);
        }
        // 0x30 is baseVM (0x10) or full refresh (0x20). In the same case, 0x10 & 0x30 = 0x10, so
        // only the toolbar receives the BaseVM, even when it is null.
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeAppToolbar.setBaseVM(baseVM);
        }
        // Both includes run their passes on every call, after any view model has been set on them
        // above.
        executeBindingsOn(includeAppToolbar);
        executeBindingsOn(includeSrlCommon);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * the first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): srlCommon
        flag 2 (0x4L): srlCommonVM
        flag 4 (0x10L): baseVM
        flag 5 (0x20L): null
    flag mapping end*/
}
