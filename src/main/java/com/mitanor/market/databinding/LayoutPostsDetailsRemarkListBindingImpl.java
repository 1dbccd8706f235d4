/*
 * Connects the comment list layout to its included swipe-refresh binding. setViewModel stores the
 * SrlCommonVM and marks it dirty. executeBindings then passes the model to includeSrl.setVm and
 * runs the included binding's own pending work. Invalidation, pending-work checks and the
 * lifecycle owner are all forwarded to includeSrl, so the two bindings act as one. A change
 * reported for local field 0 sets bit 0x1.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class LayoutPostsDetailsRemarkListBindingImpl extends LayoutPostsDetailsRemarkListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at index 1, rootLayout, and its binding is stored at
        // index 2 of a three-entry bindings array.
        sIncludes.setIncludes(1, new String[]{"include_srl_common"}, new int[]{2}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = null;
    }

    /**
     * Kept in this class because the base class has no field for the view at index 1.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * 0x1 marks an includeSrl change, 0x2 a new model and 0x4 a full rebind. The starting value of
     * -1 keeps pending work reported until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutPostsDetailsRemarkListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutPostsDetailsRemarkListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
                , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[0]
        );
        // Makes this binding the container of includeSrl, so a rebind requested by the include is
        // handled through this binding.
        setContainedBinding(this.includeSrl);
        this.nsvContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x6 mask, so a full rebind also pushes the current model into the
            // include.
            mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so all of its views are rewritten when executeBindingsOn
        // runs.
        includeSrl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding has no bits
        // of its own set.
        if (includeSrl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 185 returns false, meaning this binding has no such variable.
        if (185 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SrlCommonVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so the next pass hands the new model to
            // includeSrl.setVm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onIncludeSrlChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onIncludeSrlChanged(IncludeSrlCommonBinding IncludeSrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // 0x1 is outside the 0x6 mask. It only schedules a pass that runs the
                        // include's bindings without calling setVm again.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {
            this.includeSrl.setVm(viewModel);
        }
        // Called on every pass, whatever bits were set, so pending include work is done in the
        // same pass as this binding's own.
        executeBindingsOn(includeSrl);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the include observes with the same lifecycle as this
        // binding.
        includeSrl.setLifecycleOwner(lifecycleOwner);
    }
}
