/*
 * Connects activity_app_permissions to its toolbar include. mapBindings finds the root
 * LinearLayout and permissionRv, and the included toolbar binding is registered as a child.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to that child.
 * executeBindings clears this binding's flags and then runs the child's pending bindings. The
 * permissions view model is kept in its field and returned by the getter.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.AppPermissionsVM;

public class ActivityAppPermissionsBindingImpl extends ActivityAppPermissionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: root 0, toolbar include 1 placed under the root, and permissionRv 2 from
        // the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"include_app_toolbar_common"}
            , new int[] {1}
            , new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permission_rv, 2);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityAppPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityAppPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the toolbar binding; onFieldChange handles only that case.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so its rebind requests go through this binding.
        setContainedBinding(this.includeAppToolbarCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind; the child is invalidated as well because it keeps its own
            // flags.
            mDirtyFlags = 0x4L;
        }
        includeAppToolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here, since executeBindings runs
        // it too.
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 128 is this binding's id for the permissions view model; any other id returns false.
        if (128 == variableId) {
            setAppPermissionsVm((com.mitanor.market.viewmodel.activity.appDetail.AppPermissionsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppPermissionsVm(@Nullable AppPermissionsVM AppPermissionsVm) {
        this.mAppPermissionsVm = AppPermissionsVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeAppToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeAppToolbarChanged(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IdITl, int fieldId) {
        // fieldId 0 is the whole-object change notice; only that sets the 0x1 bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // No value in this layout depends on the flags, so they are simply cleared before the
        // toolbar binding runs its own pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAppToolbarCommon);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: includeAppToolbarCommon
        0x2L: appPermissionsVm
        0x4L: all bindings
    flag mapping end*/
}
