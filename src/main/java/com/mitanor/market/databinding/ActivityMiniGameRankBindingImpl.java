/*
 * Binds activity_mini_game_rank: a root ConstraintLayout holding an included toolbar and a
 * fragment container, and forwards its BaseVM to the toolbar binding. setBaseVM sets bit 0x2 and
 * requests a rebind. executeBindings clears the flags under the lock and pushes the view model
 * when bit 0x2 or 0x4 is set, then runs the toolbar's pending bindings. Invalidation, pending
 * checks and the lifecycle owner all reach the include as well.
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
public class ActivityMiniGameRankBindingImpl extends ActivityMiniGameRankBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the toolbar include declared inside it, slot 2 the fragment
        // container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idFcvWv, 2);
    }

    public ActivityMiniGameRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityMiniGameRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the toolbar binding, local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (FragmentContainerView) bindings[2]
            , (IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.coordinator.setTag(null);
        // Registers the include as a contained binding of this one.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // Leaves only bit 0x4, so the first pass sends the view model, even null, to the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include too means its own views are refreshed in the next pass.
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
        // True when only the include has queued work.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids are rejected with false.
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
        this.baseVM = BaseVM;
        synchronized(this) {
            // The set bit is picked up by the 0x6 mask in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include follows the same lifecycle owner as this binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only toolbar property id 0 marks bit 0x1; others return false and queue no rebind.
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
            // The swap under the lock keeps bits set by a concurrent setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVM = this.baseVM;
        // For flags 0x4 (first pass) 0x4 & 0x6 = 0x4 and the view model is pushed; for 0x1 alone
        // the result is 0 and it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            toolbarInclude.setBaseVM(baseVM);
        }
        // Always runs, so the toolbar's pending work is applied in the same pass.
        executeBindingsOn(toolbarInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): baseVM
        flag 2 (0x4L): null
    flag mapping end*/
}
