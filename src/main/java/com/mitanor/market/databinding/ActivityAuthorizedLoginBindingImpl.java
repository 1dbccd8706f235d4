/*
 * Binds the authorized-login layout, which has a root ConstraintLayout, an included common toolbar
 * layout and a fragment container. Pending work is kept as bits in mDirtyFlags, which is read and
 * written only inside synchronized(this). Setters and the toolbar's change callback set bits and
 * request a rebind. executeBindings later takes and clears the mask, pushes the BaseVM into the
 * toolbar binding, then runs the toolbar's own pending bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityAuthorizedLoginBindingImpl extends ActivityAuthorizedLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flags: 0x1 toolbar, 0x2 baseVM, 0x4 invalidate all
    public long mDirtyFlags = -1L;

    static {
        // Sized for three bound views: the root at index 0, the included toolbar at slot 1 and the
        // fragment container at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_app_toolbar_common"}, new int[] {1}, new int[]{R.layout.include_app_toolbar_common});
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Puts the fragment container in slot 2, which the second constructor reads back as
        // bindings[2].
        viewsWithIds.put(R.id.idFcvContent, 2);
        sViewsWithIds = viewsWithIds;
    }

    public ActivityAuthorizedLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityAuthorizedLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the toolbar local field 0, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[2]
            , (IncludeAppToolbarCommonBinding) bindings[1]
            );
        // Registers the toolbar as a child binding so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and the 0x6 test in executeBindings includes it,
                // so the first pass hands the toolbar the VM even if setBaseVM was never called.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own dirty mask, so it has to be invalidated separately.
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the generated id for the baseVM variable, and setBaseVM notifies with the same id.
        // Any other id returns false so the caller knows this layout has no such variable.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized(this) {
            // The bit must be set before the rebind request so that the next pass sees the new VM.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // Only field id 0, a change to the whole object, marks bit 0x1. Other ids return false.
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
            // The mask is copied and cleared in one locked step, so a change made while bindings
            // run sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVM = this.mBaseVM;

        // If only setBaseVM ran, the flags are 0x2 and 0x2 & 0x6 is nonzero, so the VM is pushed.
        // A toolbar change alone gives 0x1 & 0x6 = 0, so this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbarBinding.setBaseVM(baseVM);
        }
        // Runs the toolbar's pending bindings now, in the same pass.
        executeBindingsOn(toolbarBinding);
    }
}
