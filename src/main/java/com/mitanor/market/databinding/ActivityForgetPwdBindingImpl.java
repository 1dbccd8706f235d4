/*
 * Concrete forgot-password binding that wires in the included toolbar binding and hands the view
 * model to it. mDirtyFlags uses 0x1 for a change reported by the toolbar binding, 0x2 for a new
 * ForgetPwdVM and 0x4 for a full invalidation. Invalidation, pending checks and the lifecycle
 * owner are all passed on to toolbarBinding. Each executeBindings sets the toolbar's base view
 * model when needed and then runs the toolbar's own pending bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the three binding slots; the toolbar layout is included under the root, slot 0,
        // and its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container has no binding expression, so it is found by id and placed in
        // slot 2.
        sViewsWithIds.put(R.id.idFcvContent, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // value field
    public long mDirtyFlags = -1L;

    public ActivityForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: root, toolbar binding and container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        // Registers the toolbar as a child so that its changes reach onFieldChange through slot 0.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Marks the child for a full refresh too; otherwise only this binding's bits would be set.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar counts as pending here as well, even when this binding's
        // own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 74 is the same variable id that setForgetPwdVM notifies; other ids return false.
        if (74 == variableId) {
            setForgetPwdVM((com.mitanor.market.viewmodel.activity.login.ForgetPwdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForgetPwdVM(@Nullable com.mitanor.market.viewmodel.activity.login.ForgetPwdVM ForgetPwdVM) {
        this.mForgetPwdVM = ForgetPwdVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that its observers follow the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarBinding(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0 marks 0x1; other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.activity.login.ForgetPwdVM forgetPwdVM = mForgetPwdVM;

        if ((dirtyFlags & 0x6L) != 0) {
                // Checks 0x6, so the base view model is passed on only when a new view model is
                // set or after a full invalidation; a toolbar change (0x1) does not pass it on
                // again.
                toolbarBinding.setBaseVM(forgetPwdVM);
        }
        // Runs on every pass, whatever the flags, so the toolbar's pending bindings are flushed
        // along with this one's.
        executeBindingsOn(toolbarBinding);
    }
}
