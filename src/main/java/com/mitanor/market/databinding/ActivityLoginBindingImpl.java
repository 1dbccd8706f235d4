/*
 * Implements the login binding. It finds the root, the included toolbar and the fragment
 * container, and on binding passes hands the LoginAtyVM to the toolbar include through setBaseVM.
 * mDirtyFlags uses 0x1 for a change reported by the include, 0x2 for a new view model and 0x4 for
 * full invalidation, all guarded by the object's lock. Invalidation, the pending-bindings check
 * and the lifecycle owner are forwarded to the include, so both bindings update together.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.login.LoginAtyVM;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // There are three slots: 0 is the root, 1 is the toolbar include and 2 is the fragment
        // container. setIncludes records that the view in slot 0 contains
        // include_app_toolbar_common, which is placed in slot 1.
        final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        final SparseIntArray viewIds = new SparseIntArray();
        sIncludes = includes;
        includes.setIncludes(0
            , new String[] {"include_app_toolbar_common"}
            , new int[] {1}
            , new int[] {R.layout.include_app_toolbar_common});
        sViewIds = viewIds;
        viewIds.put(R.id.idFcvContent, 2);
    }


    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        // Registers the include as a child of this binding, so executeBindingsOn rebinds it
        // together with this one.
        setContainedBinding(this.toolbarInclude);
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
        // The include is invalidated as well, so it also refreshes everything on the next pass.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the include has any, even when this binding's own flags are
        // clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (101 == variableId) {
            setViewModel((LoginAtyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginAtyVM loginAtyVm) {
        this.viewModel = loginAtyVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes with the same lifecycle as this binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. That bit is outside the 0x6 mask in executeBindings, so it
     * schedules a pass without sending the view model again.
     */
    public final boolean onToolbarChanged(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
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
        com.mitanor.market.viewmodel.activity.login.LoginAtyVM vm = this.viewModel;
        // The mask 0x6 covers a new view model and full invalidation. For example, setViewModel
        // sets 0x2, and 0x2 & 0x6 is 2, so the include gets the new value; a null view model is
        // passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarInclude.setBaseVM(vm);
        }
        // Runs the include's own pending bindings on every pass, whether or not the view model
        // changed.
        executeBindingsOn(toolbarInclude);
    }
}
