/*
 * Concrete binding for the web view layout that forwards its BaseVM variable into the nested
 * toolbar binding. Its dirty flag uses three bits: 0x1 when the nested binding reports field
 * change 0, 0x2 when setBaseVM stores a model, and 0x4 for a full invalidate. executeBindings
 * snapshots and clears the flag under the lock, pushes the model into the toolbar binding when bit
 * 0x2 or 0x4 is set, then always runs the toolbar's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also act on the nested binding so the two stay in
 * step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import viewmodel.BaseVM;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the array given to mapBindings; the include sits under slot 0, the
        // root, and its binding is stored in slot 1 from include_app_toolbar_common.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {1},
            new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 follow the include's slot 1, so the four slots hold the root, the toolbar
        // binding, the line and the container.
        sViewsWithIds.put(R.id.idVLine, 2);
        sViewsWithIds.put(R.id.idFcvWv, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the nested binding, which is why
        // onFieldChange handles case 0.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the contained binding routes rebinds that the toolbar binding requests
        // through this binding.
        setContainedBinding(this.includeAppToolbarCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 makes the next pass push the model down even if setBaseVM was never
                // called.
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so it rebinds its own views when
        // executeBindingsOn runs.
        includeAppToolbarCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar binding alone also counts, because executeBindings would
        // run it.
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the binding id of the baseVM variable
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout declares no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 28 are notified before the rebind is queued.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppToolbarCommon((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeAppToolbarCommon(IncludeAppToolbarCommonBinding IncludeAppToolbarCommon, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids are left unhandled and return false.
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
        BaseVM baseVm = mBaseVM;
        // For example, after setBaseVM alone the snapshot is 0x2, and 0x2 & 0x6 is non-zero, so
        // the model is passed down; a snapshot of 0x1 from a nested change gives 0 and skips this
        // step.
        if ((dirtyFlags & 0x6L) != 0) {
                this.includeAppToolbarCommon.setBaseVM(baseVm);
        }
        // This runs even when no bit was set, so the toolbar's own pending work is not left
        // behind.
        executeBindingsOn(includeAppToolbarCommon);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the nested binding as well, so its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
    }
}
