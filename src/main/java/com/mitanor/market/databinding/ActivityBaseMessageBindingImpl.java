/*
 * Binds the base-message layout, made of a root ConstraintLayout and an included srl layout.
 * setSrlCommonVM sets a dirty bit and requests a rebind, and executeBindings then takes and clears
 * the mask under the lock and hands the VM to the included binding. setBaseMessageVM only stores
 * its value: it sets no bit and requests no rebind, so binding never reads it.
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
import com.mitanor.market.viewmodel.activity.message.BaseMessageVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivityBaseMessageBindingImpl extends ActivityBaseMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    // dirty flags: 0x1 includeSrlCommon, 0x2 srlCommonVM, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    static {
        // Two slots: the root at index 0 and the included srl layout at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"include_srl_common"}, new int[] {1}, new int[]{R.layout.include_srl_common});
        // No views other than the include need ids, so the table is null.
        sViewsWithIds = null;
    }

    public ActivityBaseMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityBaseMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included binding, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (IncludeSrlCommonBinding) bindings[1]
            );
        setContainedBinding(this.includeSrlCommon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. The 0xa mask in executeBindings covers it, so the
                // first pass sets the VM on the include.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty mask, so it must be invalidated too.
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 and 27 are the generated ids for the two variables. Only the 185 path notifies and
        // rebinds, and an unknown id returns false.
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        }
        else if (27 == variableId) {
            setBaseMessageVM((BaseMessageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass the new VM to the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setBaseMessageVM(@Nullable BaseMessageVM BaseMessageVM) {
        // Unlike setSrlCommonVM, this sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mBaseMessageVM = BaseMessageVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the lifecycle owner on so the include can observe lifecycle-aware data.
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeSrlCommon(IncludeSrlCommonBinding IncludeSrlCommon, int fieldId) {
        // Only field id 0 marks bit 0x1; any other field id returns false.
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
            // The copy and clear happen together under the lock, so a change made during binding
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVM = mSrlCommonVM;

        // 0xa is 0x8 | 0x2. After setSrlCommonVM the flags are 0x2, and 0x2 & 0xa is nonzero, so
        // the VM is set. An include change alone gives 0x1 & 0xa = 0.
        if ((dirtyFlags & 0xaL) != 0) {
            includeSrlCommon.setVm(srlCommonVM);
        }
        // Runs the include's pending bindings now, whether or not its VM changed.
        executeBindingsOn(includeSrlCommon);
    }
}
