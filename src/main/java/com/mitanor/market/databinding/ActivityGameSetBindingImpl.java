/*
 * Binds the game-set activity layout: a root ConstraintLayout holding two included layouts, a
 * toolbar and a refresh list, plus one divider view that has an ID. Setters store a model, set a
 * dirty bit and request a rebind. executeBindings later reads those bits, hands the stored models
 * to the included bindings, and then runs the included bindings' own passes. The included bindings
 * are registered as contained bindings, and invalidation, lifecycle owner and pending-binding
 * checks are passed on to them.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.GameSetVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

public class ActivityGameSetBindingImpl extends ActivityGameSetBinding {

    /**
     * Slot 0 (the root) includes the toolbar layout at binding slot 1 and the refresh layout at
     * slot 2; mapBindings fills those slots with the included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit set of what must be rebound; -1 marks everything dirty until the constructor's
     * invalidateAll narrows it to the full-rebind bit 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"include_app_toolbar_common", "include_srl_common"},
                new int[]{1, 2},
                new int[]{R.layout.include_app_toolbar_common, R.layout.include_srl_common});
        // The divider has an ID but no expression, so it lands in slot 3 only to be passed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 3);
    }

    public ActivityGameSetBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root, the two includes and the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityGameSetBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Two local observable fields, ids 0 and 1, matching the cases in onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (IncludeSrlCommonBinding) bindings[2],
                (IncludeAppToolbarCommonBinding) bindings[1],
                (View) bindings[3]);
        // Registering the included bindings as contained bindings makes the framework treat them
        // as children of this binding.
        setContainedBinding(this.srlBinding);
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 =
                (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own dirty bits are checked under the lock first, then each included
        // binding, since a child can be pending while this one is clean.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.srlBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit, and executeBindings tests it in both of its masks, so
            // every variable is pushed again; the children are invalidated too before one rebind
            // is requested.
            mDirtyFlags = 32L;
        }
        toolbarBinding.invalidateAll();
        srlBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Sends a generic variable id to its typed setter; an unknown id returns false so the
        // caller knows this layout has no such variable. 117 and 15 are the same ids those setters
        // pass to notifyPropertyChanged.
        if (117 == variableId) {
            setCommonViewModel((SrlCommonVM) variable);
        } else if (45 == variableId) {
            setViewModel((GameSetVM) variable);
        } else if (15 == variableId) {
            setToolbarHandler((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GameSetVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setCommonViewModel(@Nullable SrlCommonVM CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized (this) {
            // 0x4 is one of the two bits in the 0x24 mask that pushes the model into srlBinding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setToolbarHandler(@Nullable BaseVM BaseVM) {
        this.mToolbarHandler = BaseVM;
        synchronized (this) {
            // 0x10 pairs with the full-rebind bit in the 0x30 mask that reaches toolbarBinding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        srlBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework the change matters so a rebind is scheduled; unknown
        // local field ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeAppToolbarCommon((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppToolbarCommon(IncludeAppToolbarCommonBinding AppToolbarCommon, int fieldId) {
        // Only property id 0 is handled; any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setter called while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so both branches use one consistent pair of values.
        final SrlCommonVM commonViewModel = this.mCommonViewModel;
        final BaseVM toolbarHandler = this.mToolbarHandler;

        // 0x4: common view model changed, 0x20: full rebind
        if ((dirtyFlags & 0x24L) != 0) {
            // Example: after setCommonViewModel, dirtyFlags is 0x4; 0x4 & 0x24 is nonzero but 0x4
            // & 0x30 is zero, so only srlBinding gets a value and the toolbar keeps its handler.
            this.srlBinding.setVm(commonViewModel);
        }
        // 0x10: toolbar handler changed, 0x20: full rebind
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbarBinding.setBaseVM(toolbarHandler);
        }
        // The children run after receiving their variables, so they bind the values just set.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(srlBinding);
    }
}
