/*
 * Binds the install-mode settings layout, whose only bound expression hands the screen's BaseVM to
 * the included toolbar binding. The parent owns the toolbar binding: invalidation, pending-state
 * checks, the lifecycle owner and each rebind pass are forwarded to it, so callers only drive this
 * object. A dirty mask records whether the model was replaced, the toolbar changed or everything
 * must rebind, and executeBindings clears it under the lock before acting.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivitySettingInstallModeBindingImpl extends ActivitySettingInstallModeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots; the include inside the root, slot 0, fills slot 1 with a binding for
        // include_app_toolbar_common instead of a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {com.mitanor.market.R.layout.include_app_toolbar_common});
        // Slots 2 to 11 are plain views found by id; each default id has its browser counterpart
        // five slots later, for example idDefaultTitle at 3 and idBrowserTitle at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idDefault, 2);
        sViewsWithIds.put(R.id.idDefaultTitle, 3);
        sViewsWithIds.put(R.id.idDefaultCheckBox, 4);
        sViewsWithIds.put(R.id.idDefaultSummary, 5);
        sViewsWithIds.put(R.id.idDefaultDivider, 6);
        sViewsWithIds.put(R.id.idBrowser, 7);
        sViewsWithIds.put(R.id.idBrowserTitle, 8);
        sViewsWithIds.put(R.id.idBrowserCheckBox, 9);
        sViewsWithIds.put(R.id.idBrowserSummary, 10);
        sViewsWithIds.put(R.id.idBrowserDivider, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingInstallModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySettingInstallModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so browserEntry comes from slot 7 and
        // defaultEntry from slot 2; a wrong slot number here would hand a view of the wrong type
        // to a cast.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as contained in this binding, so its rebinds are run from this
        // binding's pass.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also discards stale bits, since 0x4 alone forces every binding.
                mDirtyFlags = 0x4L;
        }
        // Without this the toolbar would keep values computed for an older model.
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
        // Pending work in the toolbar counts as pending here, because it is flushed by this
        // binding's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the same id setViewModel passes to notifyPropertyChanged; any other id is rejected
        // with false.
        if (26 == variableId) {
            setViewModel((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its own expressions can observe lifecycle-aware data.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole toolbar binding changed; bit 0x1 records it and true asks the
     * library to rebind.
     */
    public final boolean onChangeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding toolbarBinding, int fieldId) {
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
            // Reading and clearing under the lock keeps bits set during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM viewModel = mViewModel;
        // Mask 0x6 takes the model bit and the all bit but not 0x1, so a toolbar change alone
        // leaves its model as is. After construction the mask is 0x4, so the toolbar receives the
        // model even while it is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            // the included toolbar shares this screen's view model
            this.toolbar.setBaseVM(viewModel);
        }
        // Runs on every pass, so the toolbar's own dirty bindings are flushed whichever bits were
        // set.
        executeBindingsOn(this.toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/
}
