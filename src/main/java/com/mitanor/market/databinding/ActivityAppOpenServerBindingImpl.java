/*
 * Fills the activity_app_open_server binding by linking two included layouts, the toolbar and the
 * srl-common section, under its root and forwarding view models into them. setSrlCommonVm and
 * setBaseVm set dirty bits and request a rebind. executeBindings then passes each changed value
 * into the matching included binding and runs that binding's own pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach into both included bindings, so they are
 * refreshed, checked and given a lifecycle together with this one.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppOpenServerVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityAppOpenServerBindingImpl extends ActivityAppOpenServerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, toolbar include 1, srl include 2, and the id-only views 3 and 4;
        // setIncludes(0, ...) places both includes under the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"include_app_toolbar_common", "include_srl_common"}
            , new int[] {1, 2}
            , new int[] {R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idHit, 3);
        sViewsWithIds.put(R.id.idTtile, 4);
    }

    public ActivityAppOpenServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityAppOpenServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the toolbar binding and 1 for the srl binding, the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.clRoot.setTag(null);
        // Registers the included binding as a child so its rebind requests go through this
        // binding.
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbarCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in both masks executeBindings tests (0x24 and 0x30), so a full pass re-sends
            // both view models.
            mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated too.
        includeAppToolbarCommon.invalidateAll();
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, since executeBindings
        // also runs their passes.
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
        // 185, 77 and 28 are this binding's ids for the srl view model, the open-server view model
        // and the base view model; other ids return false.
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (77 == variableId) {
            setAppOpenServerVm((com.mitanor.market.viewmodel.activity.appDetail.AppOpenServerVM) variable);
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
    public void setSrlCommonVm(@Nullable SrlCommonVM SrlCommonVm) {
        this.mSrlCommonVm = SrlCommonVm;
        synchronized(this) {
            // 0x4 falls in the 0x24 mask, so the next pass hands the new value to
            // includeSrlCommon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.mBaseVm = BaseVm;
        synchronized(this) {
            // 0x10 falls in the 0x30 mask, so the next pass hands the new value to
            // includeAppToolbarCommon.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAppOpenServerVm(@Nullable AppOpenServerVM AppOpenServerVm) {
        this.mAppOpenServerVm = AppOpenServerVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeAppToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onIncludeSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeAppToolbarChanged(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IdITl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding IdISrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets observers in the included layouts follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVm = mSrlCommonVm;
        BaseVM baseVm = mBaseVm;

        // Example: after setBaseVm alone, dirtyFlags is 0x10; 0x10 & 0x24 is 0 so the srl view
        // model is not re-sent, while 0x10 & 0x30 is non-zero, so the toolbar receives baseVm.
        if ((dirtyFlags & 0x24L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVm);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeAppToolbarCommon.setBaseVM(baseVm);
        }
        // These run whatever bits were set, so each included binding applies its own pending
        // changes in the same pass.
        executeBindingsOn(includeAppToolbarCommon);
        executeBindingsOn(includeSrlCommon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: includeAppToolbarCommon
        0x2L: includeSrlCommon
        0x4L: srlCommonVm
        0x8L: appOpenServerVm
        0x10L: baseVm
        0x20L: all bindings
    flag mapping end*/
}
