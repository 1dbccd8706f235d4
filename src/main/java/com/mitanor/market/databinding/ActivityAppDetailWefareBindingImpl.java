/*
 * Implements the binding for activity_app_detail_wefare by recording pending work as bits in
 * mDirtyFlags and applying it in executeBindings. Setters and change callbacks only set bits and
 * request a rebind. executeBindings takes and clears the bits under the object lock, then hands
 * mSrlVm to the srl include and mBaseVm to the toolbar include as the bits require, and finally
 * runs both includes. invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the
 * two included bindings.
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
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailWefareVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityAppDetailWefareBindingImpl extends ActivityAppDetailWefareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots hold the three mapped objects: the root at 0, the toolbar include at 1 and
        // the srl include at 2, the same indexes the constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {R.layout.include_app_toolbar_common,
                R.layout.include_srl_common});
        // No plain views are looked up by id; only the root and the two includes are mapped.
        sViewsWithIds = null;
    }
    // bit flags of the bindings waiting to be executed
    public long mDirtyFlags = -1L;

    public ActivityAppDetailWefareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityAppDetailWefareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two cases in onFieldChange: id 0 is the toolbar
        // binding and id 1 is the srl binding.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (IncludeSrlCommonBinding) bindings[2]
            , (IncludeAppToolbarCommonBinding) bindings[1]
            );
        // Once mapBindings has located the root and it is held in clRoot, its binding tag is
        // cleared.
        this.clRoot.setTag(null);
        // Registering the includes as contained bindings routes a rebind requested by either
        // include through this binding.
        setContainedBinding(this.srlBinding);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Makes the first executeBindings push both variables, even when null, into the includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops single-variable bits, since 0x20 already
                // satisfies both masks tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        srlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (srlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than the three matched here return false so the caller knows the variable does
        // not belong to this layout; a value of the wrong type for a matched id fails the cast.
        if (185 == variableId) {
            setSrlVm((SrlCommonVM) variable);
        }
        else if (77 == variableId) {
            setWefareVm((AppDetailWefareVM) variable);
        }
        else if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.mBaseVm = BaseVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setWefareVm(@Nullable AppDetailWefareVM WefareVm) {
        this.mWefareVm = WefareVm;
    }
    @Override
    public void setSrlVm(@Nullable SrlCommonVM SrlVm) {
        this.mSrlVm = SrlVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onSrlChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x1 lies outside both masks in executeBindings,
        // so it only keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSrlChanged(IncludeSrlCommonBinding SrlBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        srlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlVm = mSrlVm;
        long dirtyFlagsForConditions2 = dirtyFlags & 0x30L;
        BaseVM baseVm = mBaseVm;
        // After setSrlVm alone the flags are 0x4: 0x4 & 0x24 is nonzero, so the srl include gets
        // the new value, while 0x4 & 0x30 is zero, so the toolbar is left alone. After
        // invalidateAll (0x20), both branches run.
        if ((dirtyFlags & 0x24L) != 0) {
            this.srlBinding.setVm(srlVm);
        }
        if (dirtyFlagsForConditions2 != 0) {
            this.toolbarBinding.setBaseVM(baseVm);
        }
        // The includes run after receiving their variables, so they render the values set just
        // above in the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(srlBinding);
    }
}
