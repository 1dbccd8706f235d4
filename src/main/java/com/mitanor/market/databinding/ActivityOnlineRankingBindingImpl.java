/*
 * Maps the inflated activity_online_ranking tree into five slots, holds the root ConstraintLayout
 * and passes the view model down to the included toolbar binding. mDirtyFlags is the state every
 * method shares, always changed under synchronized(this). Setters and invalidation set bits and
 * ask for a rebind, and executeBindings swaps the bits out for zero and acts on the snapshot.
 * setBaseVM on the toolbar runs only when the view-model or invalidate-all bit is present, but
 * executeBindingsOn(toolbar) runs on each pass. Lifecycle owner and invalidation are forwarded so
 * the toolbar moves with this binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;

public class ActivityOnlineRankingBindingImpl extends ActivityOnlineRankingBinding  {

    /**
     * Places the toolbar layout inside slot 0's view and stores its binding in slot 1; 5 is the
     * size of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {R.layout.include_app_toolbar_common});
        // Layout ids go to slots 2, 3 and 4, which become the indicator, the divider and the pager
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSivTitle, 2);
        sViewsWithIds.put(R.id.idVLine, 3);
        sViewsWithIds.put(R.id.idVpContent, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings returns five slots: slot 0 is the root, slot 1 the toolbar binding and slots 2
     * to 4 the id-mapped views, so any new id needs a larger count.
     */
    public ActivityOnlineRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityOnlineRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar as local field 0, the only id onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Registers this binding as the toolbar's container, so the toolbar is bound as part of
        // this binding's pass.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the root view carried from the layout before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4. Since 0x4 & 0x6 is nonzero, the first pass
        // calls setBaseVM, which receives null unless a view model was already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: 0x4 already forces the view-model push, so older
                // bits are not needed.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated as well, so every view rebinds.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either this binding's bits or the toolbar's pending work makes the result true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted. Other ids return false with nothing changed, and a
        // non-BaseVM value makes the cast throw.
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
        // Stored before bit 0x2 is raised; executeBindings reads the field only after it has taken
        // the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that property 28 changed before the rebind is scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar binding receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id returns false, meaning nothing was marked.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onToolbarChanged(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1. Because 0x1 & 0x6 is 0, a toolbar-only change never calls
        // setBaseVM and only runs the toolbar's own bindings.
        switch (fieldId) {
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
        // The flags are read and zeroed together under the lock, so a change racing with this pass
        // sets new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM viewModel = mViewModel;
        // Example: a pass after setViewModel sees 0x2, and 0x2 & 0x6 = 2 pushes the model; a pass
        // after only a toolbar change sees 0x1 and skips the push.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setBaseVM(viewModel);
        }
        // The toolbar's pending bindings always run here, whatever the mask gave.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
