/*
 * Binds a layout whose root ConstraintLayout holds an included app toolbar and a
 * FragmentContainerView, and passes a BaseVM down to the toolbar's own binding. setBaseVM marks a
 * dirty bit and asks for a rebind. executeBindings then reads and clears the bits under the lock,
 * hands the view model to the toolbar when the view-model or full-refresh bit is set, and runs the
 * toolbar's pending work. Invalidation, pending checks and lifecycle owner changes are all passed
 * on to the toolbar binding.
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
public class ActivityMiniChoicenessGameBindingImpl extends ActivityMiniChoicenessGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots are filled: 0 is the root, 1 the included toolbar's binding and 2 the
        // fragment container; the include sits inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        // Lets mapBindings find the fragment container by id and store it in slot 2.
        sViewsWithIds.put(R.id.idFlContent, 2);
    }
    // views
    @NonNull
    public final ConstraintLayout layoutRoot;

    public ActivityMiniChoicenessGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must match the slot indices the other constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMiniChoicenessGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar binding, handled as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[2]
            , (IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setContainedBinding(this.appToolbar);
        setRootTag(root);
        // Runs after the fields are set, so the first pass pushes the view model to the toolbar
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, since 0x4 alone already forces every step of the next
                // pass.
                mDirtyFlags = 0x4L;
        }
        appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the include still counts as pending here.
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning this binding has no such variable.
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
            // Bit 0x2 is what the 0x6 mask in executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner as this binding.
        appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding AppToolbar, int fieldId) {
        switch (fieldId) {
            // Only property id 0 of the toolbar sets bit 0x1; other ids return false and queue
            // nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter called mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVM = this.mBaseVM;
        // 0x6 is 0x2 | 0x4. After setBaseVM the flags are 0x2, and 0x2 & 0x6 = 0x2, so the toolbar
        // gets the view model. A toolbar-only change gives 0x1 & 0x6 = 0, so this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            appToolbar.setBaseVM(baseVM);
        }
        // Not guarded by any flag, so the toolbar's own pending bindings run in every pass.
        executeBindingsOn(appToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appToolbar
        flag 1 (0x2L): baseVM
        flag 2 (0x4L): null
    flag mapping end*/
}
