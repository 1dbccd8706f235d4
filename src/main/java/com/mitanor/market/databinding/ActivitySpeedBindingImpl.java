/*
 * Concrete speed-screen binding: it maps four slots (root, the two includes and the divider),
 * makes both includes child bindings, and pushes the SrlCommonVM into the included srl layout.
 * Setters and child changes OR bits into mDirtyFlags. executeBindings swaps those bits out under
 * the lock, applies only the masked work, and then runs both children. invalidateAll resets the
 * bits and cascades to the children.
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
import com.mitanor.market.viewmodel.activity.appDetail.SpeedVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class ActivitySpeedBindingImpl extends ActivitySpeedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 includes the toolbar layout into slot 1 and the srl layout
        // into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common", "include_srl_common"},
            new int[] {1, 2},
            new int[] {R.layout.include_app_toolbar_common,
                R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no bound value, and takes slot 3.
        sViewsWithIds.put(R.id.idVLine, 3);
    }
    /**
     * Bits: 0x1 toolbar binding changed, 0x2 srl binding changed, 0x4 vm set, 0x10 full
     * invalidate; -1 starts with every bit set.
     */
    public long mDirtyFlags = -1;

    public ActivitySpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching the cases in onFieldChange: 0 for the toolbar
        // include and 1 for the srl include.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[2]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[1]
            , (android.view.View) bindings[3]
        );
        this.clRoot.setTag(null);
        setContainedBinding(this.srlCommon);
        setContainedBinding(this.appToolbarCommon);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable SrlCommonVM Vm) {

        this.vm = Vm;
        synchronized(this) {

            // Bit 0x4 is inside the 0x14 mask, so the next executeBindings passes this model to
            // srlCommon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }
    @Override
    public void setSpeedVm(@Nullable SpeedVM SpeedVm) {
        // Only stores the reference: it sets no bit and requests no rebind, and executeBindings
        // never reads speedVm, so no view changes from this call.
        this.speedVm = SpeedVm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 185 sets vm and 183 sets speedVm. A mismatched object type throws ClassCastException,
        // and any other id returns false.
        if (185 == variableId) {
            setVm((SrlCommonVM) variable);
        }
        else if (183 == variableId) {
            setSpeedVm((SpeedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppToolbarCommonChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAppToolbarCommonChanged(IncludeAppToolbarCommonBinding appToolbarCommon, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change, sets a bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSrlCommonChanged(IncludeSrlCommonBinding srlCommon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM vm = this.vm;
        // Example: after setVm, dirtyFlags is 0x4, and 0x4 & 0x14 is non-zero, so srlCommon
        // receives the model. A change inside an include alone sets only 0x1 or 0x2, fails the
        // mask, and is applied only by the child runs below.
        if ((dirtyFlags & 0x14L) != 0) {

                this.srlCommon.setVm(vm);
        }
        // Both children run on every pass, whatever bits were set here.
        executeBindingsOn(appToolbarCommon);
        executeBindingsOn(srlCommon);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbarCommon.hasPendingBindings()) {
            return true;
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which the 0x14 mask in executeBindings accepts, so
                // vm is pushed to srlCommon again.
                mDirtyFlags = 0x10L;
        }
        appToolbarCommon.invalidateAll();
        srlCommon.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both included layouts get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        appToolbarCommon.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }
}
