/*
 * Binds the games screen: it hands the current BaseVM to the included common toolbar and keeps
 * that toolbar's lifecycle, invalidation and pending state in step with this binding. Dirty bits
 * in mDirtyFlags record what changed. setViewModel, invalidateAll and onChangeAppToolbar set them,
 * and executeBindings consumes them once per pass. The root constraint layout has no values bound
 * to it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import viewmodel.BaseVM;

public class ActivityMyGamesBindingImpl extends ActivityMyGamesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0
                , new String[]{"include_app_toolbar_common"}
                , new int[]{1}
                , new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds.put(R.id.container, 2);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    public ActivityMyGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityMyGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, for the included toolbar binding only. It is registered as
        // local field 0, which onFieldChange routes to onChangeAppToolbar.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
        );
        setContainedBinding(this.appToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate-all bit, so the first pass
        // always passes the view model to the toolbar, even if it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidation also cascades into the toolbar, so that it rebinds fully as well.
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
        if (appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 sets the view model, matching the id announced in setViewModel. Every other
        // id returns false.
        if (28 == variableId) {
            setViewModel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is one of the two bits executeBindings checks before calling setBaseVM.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAppToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding AppToolbar, int fieldId) {
        // Property id 0 marks the whole included binding as changed. Other ids are ignored and
        // return false.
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
            // Snapshot and reset happen together under the lock, so a flag raised while this pass
            // runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM viewModel = this.viewModel;

        // Mask 0x6 is viewModel (0x2) plus invalidate-all (0x4). A toolbar-only change (0x1) gives
        // 0x1 & 0x6 = 0, so setBaseVM is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                this.appToolbar.setBaseVM(viewModel);
        }
        // Always flushes the toolbar's own pending bindings, including any it raised itself.
        executeBindingsOn(appToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
