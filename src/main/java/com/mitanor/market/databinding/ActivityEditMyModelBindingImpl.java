/*
 * Fills in the edit-my-model bindings: the device-name EditText shows the view model's observable
 * deviceName, and the included toolbar receives the BaseVM. Setters and change callbacks OR bits
 * into mDirtyFlags under the object lock and request a rebind. executeBindings takes and clears
 * them, updates only what the bits select, then runs the toolbar binding. Bit 1 marks a toolbar
 * change, 2 a device-name change, 4 a new BaseVM, 8 a new EditMyModelVM and 0x10 a full
 * invalidation.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.EditMyModelVM;

import viewmodel.BaseVM;
public class ActivityEditMyModelBindingImpl extends ActivityEditMyModelBinding  {

    /**
     * Slot 0 includes include_app_toolbar_common, whose binding lands in slot 2 of the ten-slot
     * array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views fill slots 3 to 9 and are handed to the base constructor; executeBindings
     * never updates them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {2},
            new int[] {R.layout.include_app_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 3);
        sViewsWithIds.put(R.id.idTvModelInfoDesc, 4);
        sViewsWithIds.put(R.id.idTvDeviceNameDesc, 5);
        sViewsWithIds.put(R.id.idVLineDeviceName, 6);
        sViewsWithIds.put(R.id.idTvModelTitle, 7);
        sViewsWithIds.put(R.id.idTvModelDesc, 8);
        sViewsWithIds.put(R.id.idRvContent, 9);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEditMyModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityEditMyModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 watches the toolbar include and field 1 the device name, as
        // the cases in onFieldChange expect.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (IncludeAppToolbarCommonBinding) bindings[2]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (View) bindings[3]
            , (View) bindings[6]
            );
        this.deviceNameEdit.setTag(null);
        setContainedBinding(this.appToolbarCommon);
        // The root ConstraintLayout from slot 0 is kept only here, since the base class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10, which both masks in executeBindings include.
                mDirtyFlags = 0x10L;
        }
        appToolbarCommon.invalidateAll();
        requestRebind();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 sets the BaseVM and 67 the EditMyModelVM; any other id returns false with nothing
        // changed.
        if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        }
        else if (67 == variableId) {
            setVm((EditMyModelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 4 matches only mask 0x14, so a new BaseVM reaches the toolbar without re-reading the
     * device name.
     */
    @Override
    public void setBaseVm(@Nullable BaseVM BaseVm) {
        this.mBaseVm = BaseVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 8 matches only mask 0x1a: setVm leaves 0x8, 0x8 & 0x1a = 0x8 selects the device-name
     * update, while 0x8 & 0x14 = 0 leaves the toolbar alone.
     */
    @Override
    public void setVm(@Nullable EditMyModelVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appToolbarCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeVmDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 1 is in neither mask, so a toolbar change only schedules a pass; executeBindingsOn does
     * the toolbar's own work.
     */
    public final boolean onChangeAppToolbar(IncludeAppToolbarCommonBinding AppToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 counts; other ids return false and set no bit.
     */
    public final boolean onChangeVmDeviceName(androidx.databinding.ObservableField<java.lang.String> VmDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        BaseVM baseVm = mBaseVm;
        com.mitanor.market.viewmodel.activity.personalcenter.EditMyModelVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDeviceName = null;
        java.lang.String vmDeviceNameGet = null;

        // 0x1a is bits 2, 8 and 0x10: the text is re-read when the field changed, the view model
        // was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (vm != null) {
                    // read vm.deviceName
                    vmDeviceName = vm.getDeviceName();
                }
                // Points local field 1 at the current deviceName field; when the view model or its
                // field is null the old observer is removed and the text becomes null.
                updateRegistration(1, vmDeviceName);


                if (vmDeviceName != null) {
                    // read vm.deviceName.get()
                    vmDeviceNameGet = vmDeviceName.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameEdit, vmDeviceNameGet);
        }
        // 0x14 is bits 4 and 0x10: the toolbar gets the BaseVM only when it was replaced or
        // everything was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {

            this.appToolbarCommon.setBaseVM(baseVm);
        }
        // Last, so the toolbar applies the BaseVM set just above in this same pass.
        executeBindingsOn(appToolbarCommon);
    }
}
