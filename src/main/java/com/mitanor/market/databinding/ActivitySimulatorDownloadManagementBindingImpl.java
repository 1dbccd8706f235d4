/*
 * Concrete binding for the download management layout that keeps the included toolbar in step with
 * the screen's BaseVM. The static tables tell mapBindings where each view lands in a seven-slot
 * array. The constructor passes those slots to the parent, registers the toolbar as observed local
 * field 0 and schedules a first pass. Changes are recorded as bits in mDirtyFlags under the
 * instance lock. executeBindings consumes those bits, forwards the view model to the toolbar and
 * then runs the toolbar's own pending bindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import viewmodel.BaseVM;
public class ActivitySimulatorDownloadManagementBindingImpl extends ActivitySimulatorDownloadManagementBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes include_app_toolbar_common, whose binding is stored in slot
        // 1. The size 7 must match the count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
        // Maps each id'd view to its slot, 2 through 6, and the three-argument constructor reads
        // those same indexes back.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idClContent, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idLlBatchUninstall, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idCbSelected, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvBatchUninstall, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idAd, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySimulatorDownloadManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySimulatorDownloadManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the toolbar, which matches the
        // single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.CheckedTextView) bindings[5]
            );
        // Registers the toolbar as a contained binding so that its changes arrive in onFieldChange
        // with local field id 0.
        setContainedBinding(this.toolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view; setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate flag and passes the 0x6 test in executeBindings
                // by itself. As a result the toolbar receives the current view model, even null,
                // before setBaseVm is ever called.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the toolbar, so a full refresh covers the included layout too.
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
        // Pending work inside the toolbar counts as well, even when this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is recognised. Any other id returns false and leaves the state
        // unchanged.
        if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVM) {
        this.baseVm = BaseVM;
        synchronized(this) {
            // Bit 0x2 marks the view model. The OR keeps any toolbar or full-invalidate bits that
            // are already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the toolbar sets bit 0x1 and returns true, which makes the library
     * schedule a rebind. Any other id is ignored and returns false.
     */
    public final boolean onToolbarChange(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData in the included toolbar is observed under the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock. A setBaseVm that races
            // with this pass then sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVm = this.baseVm;
        // Example: after setBaseVm the flags are 0x2, and 0x2 & 0x6 is 2, so the toolbar is
        // updated. A toolbar-only change leaves 0x1, and 0x1 & 0x6 is 0, so only the toolbar's own
        // bindings run below.
        if ((dirtyFlags & 0x6L) != 0) {
            // read baseVm
            // read toolbar.baseVm
            toolbar.setBaseVM(baseVm);
        }
        // batch finished
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): baseVm
        flag 2 (0x4L): null
    flag mapping end*/
}
