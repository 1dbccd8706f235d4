/*
 * Concrete binding for activity_online_app_list. The constructor maps four slots (root, two
 * includes, the idVLine divider) and starts with a full bind. setBaseVM and setSrlCommonVM each
 * set their own bit in mDirtyFlags under the object lock and ask for a rebind. executeBindings
 * then clears the bits, passes baseVM to the toolbar include and srlCommonVM to the list include
 * only when their bit or the full-rebind bit is set, and finally runs both includes.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityOnlineAppListBindingImpl
        extends ActivityOnlineAppListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the includes at 1 and 2, and the idVLine view at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
                , new String[]{"include_app_toolbar_common", "include_srl_common"}
                , new int[]{1, 2}
                , new int[]{R.layout.include_app_toolbar_common,
                        R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // The idVLine view is put in slot 3, which the constructor casts and passes up as divider.
        sViewsWithIds.put(R.id.idVLine, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // Bits: 1 toolbar include, 2 list include, 4 srlCommonVM, 8 baseVM, 16 full rebind
    private long mDirtyFlags = -1L;

    public ActivityOnlineAppListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityOnlineAppListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the count of local field ids, matching cases 0 and 1 in onFieldChange. The
        // divider slot is a plain view and is not observed.
        super(bindingComponent, root, 2
                , (IncludeSrlCommonBinding) bindings[2]
                , (IncludeAppToolbarCommonBinding) bindings[1]
                , (android.view.View) bindings[3]);
        // Makes this binding the container of each include, so their rebind requests come here and
        // their bindings run from executeBindingsOn.
        setContainedBinding(this.includeSrlCommon);
        setContainedBinding(this.includeAppToolbarCommon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes both masks tested in executeBindings, so an assignment is
            // enough.
            mDirtyFlags = 16;
        }
        includeAppToolbarCommon.invalidateAll();
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppToolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter sends to notifyPropertyChanged. An unknown id returns
        // false, and an object of the wrong type fails the cast.
        if (20 == variableId) {
            setBaseVM((BaseVM) variable);
        } else if (121 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized (this) {
            // Sets only bit 8, so the next pass rebinds the toolbar include but not the list
            // include.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.srlCommonVM = SrlCommonVM;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAppToolbarCommonChanged((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAppToolbarCommonChanged(IncludeAppToolbarCommonBinding IncludeAppToolbarCommon, int fieldId) {
        // Only field id 0 marks the include dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onSrlCommonChanged(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that both includes use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppToolbarCommon.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear in one locked step, so a change made during binding sets bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.srlCommonVM;
        BaseVM baseVM = this.baseVM;

        // 0x18 covers bits 8 and 16, and 0x14 covers bits 4 and 16. With flags of 8 after
        // setBaseVM, 8 & 0x18 is 8 and 8 & 0x14 is 0, so only the toolbar include gets a new
        // value. With flags of 16 both tests pass.
        if ((dirtyFlags & 0x18L) != 0) {
            includeAppToolbarCommon.setBaseVM(baseVM);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            includeSrlCommon.setVm(srlCommonVM);
        }
        executeBindingsOn(includeAppToolbarCommon);
        executeBindingsOn(includeSrlCommon);
    }
}
