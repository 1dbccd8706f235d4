/*
 * Connects the my-model screen's views to a MyModelVM through a bit mask of dirty flags. Setters
 * and observable callbacks only raise bits in mDirtyFlags and ask for a rebind; executeBindings
 * later takes the mask under the lock, clears it, re-reads only the view-model fields whose bits
 * are set, and writes them to the views. The included toolbar binding receives the BaseVM and is
 * invalidated, bound and given the lifecycle owner together with this binding. Clicks on the model
 * name text come back through onItemClick, which forwards to the view model.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.MyModelVM;

import viewmodel.BaseVM;
/**
 * Implements PositionClickListener.ClickCallback so the single click listener can call back into
 * this binding with a source id.
 */
public class ActivityMyModelBindingImpl extends ActivityMyModelBinding implements PositionClickListener.ClickCallback{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen binding slots; slot 0, the root ConstraintLayout, contains an include of the
        // common toolbar whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"include_app_toolbar_common"},
            new int[] {5},
            new int[] {R.layout.include_app_toolbar_common});
        // Views found by resource id go to slots 6 to 18; slots 1 to 4 hold the views found by
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 6);
        sViewsWithIds.put(R.id.idTvDesc, 7);
        sViewsWithIds.put(R.id.idTvModelNameDesc, 8);
        sViewsWithIds.put(R.id.idVLineModelName, 9);
        sViewsWithIds.put(R.id.idTvModelInfoDesc, 10);
        sViewsWithIds.put(R.id.idTvDeviceNameDesc, 11);
        sViewsWithIds.put(R.id.idVLineDeviceName, 12);
        sViewsWithIds.put(R.id.idTvRomDesc, 13);
        sViewsWithIds.put(R.id.idVLineRom, 14);
        sViewsWithIds.put(R.id.idTvPermissionTitleDesc, 15);
        sViewsWithIds.put(R.id.idTvPermissionTitle, 16);
        sViewsWithIds.put(R.id.idTvPermissionDesc, 17);
        sViewsWithIds.put(R.id.idVLinePermission, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and never replaced, so it is attached to modelNameText only
     * on a full invalidation.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivityMyModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and fills the 19-slot array that the other constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityMyModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes must match the tables above: for example slot 1 is modelNameText, 2
        // deviceNameText, 3 romText, 4 permissionSwitch, 5 the toolbar binding.
        super(bindingComponent, root, 5
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[5]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[14]
            );
        // Registers the toolbar binding as a child so the base class can report its changes back
        // to this binding.
        setContainedBinding(this.includeAppToolbar);
        // Clears the binding tags used to find the views so they do not stay on the tag slot after
        // mapping.
        this.permissionSwitch.setTag(null);
        this.deviceNameText.setTag(null);
        this.modelNameText.setTag(null);
        this.romText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Sets the invalidateAll bit so the first executeBindings writes every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x80 is part of every mask in
                // executeBindings, so it alone forces every write.
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately or it would not
        // refresh.
        includeAppToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding has no dirty
        // bits of its own.
        if (includeAppToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 28 routes to setBaseVM and 117 to setViewModel; any other id returns false
        // so the caller knows it was not applied.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else if (117 == variableId) {
            setViewModel((MyModelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
        synchronized(this) {
            // Bit 0x20 is checked only by mask 0xa0, so a new BaseVM updates the toolbar and
            // nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MyModelVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is included in each of the four view-model masks, so a new view model
            // re-reads and re-registers all four observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included toolbar so its observers follow the same lifecycle as
        // this screen.
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument given to updateRegistration or the index of the
        // contained binding; each branch casts to the type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onDeviceNameChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onToolbarChange((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 2 :
                return onRomVersionChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onModelTextChange((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
            case 4 :
                return onPermissionFieldChange((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onDeviceNameChange(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceModel, int fieldId) {
        // Reacts only to the whole-object change id BR._all; a true result tells the base class
        // the change was accepted and a rebind is needed.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToolbarChange(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    // Marks the toolbar as changed; executeBindings tests no mask containing 0x2,
                    // and the toolbar is refreshed by executeBindingsOn instead.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRomVersionChange(androidx.databinding.ObservableField<java.lang.String> ViewModelRomVersion, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelTextChange(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewModelMyModel, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPermissionFieldChange(androidx.databinding.ObservableBoolean ViewModelPermission, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together under the lock means a change arriving
            // during the view writes raises a new bit and is bound on the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM baseVM = mBaseVM;
        java.lang.String deviceModelViewModelGet = null;
        java.lang.String romVersionViewModelGet = null;
        MyModelVM viewModel = mViewModel;
        android.text.SpannableStringBuilder modelTextViewModelGet = null;
        boolean permissionFieldViewModelGet = false;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewModelMyModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRomVersion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceModel = null;
        androidx.databinding.ObservableBoolean permissionField = null;

        // 0xdd is the union of the four view-model masks; example: after only setViewModel the
        // flags are 0x40, 0x40 & 0xdd is nonzero, and all four blocks run because each block mask
        // includes 0x40.
        if ((dirtyFlags & 0xddL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.deviceModel
                        viewModelDeviceModel = viewModel.getDeviceModel();
                    }
                    // Switches the observer in slot 0 to the current field, so a replaced or null
                    // view model stops feeding old values; with a null view model the text falls
                    // back to null.
                    updateRegistration(0, viewModelDeviceModel);


                    if (viewModelDeviceModel != null) {
                        // read ViewModel.deviceModel.get()
                        deviceModelViewModelGet = viewModelDeviceModel.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.romVersion
                        viewModelRomVersion = viewModel.getRomVersion();
                    }
                    updateRegistration(2, viewModelRomVersion);


                    if (viewModelRomVersion != null) {
                        // read ViewModel.romVersion.get()
                        romVersionViewModelGet = viewModelRomVersion.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.myModel
                        viewModelMyModel = viewModel.getMyModel();
                    }
                    updateRegistration(3, viewModelMyModel);


                    if (viewModelMyModel != null) {
                        // read ViewModel.myModel.get()
                        modelTextViewModelGet = viewModelMyModel.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.permission
                        permissionField = viewModel.getPermission();
                    }
                    updateRegistration(4, permissionField);


                    // With a null view model or field the value stays false, so the switch is
                    // shown unchecked.
                    if (permissionField != null) {
                        // read ViewModel.permission.get()
                        permissionFieldViewModelGet = permissionField.get();
                    }
            }
        }
        // Example: only setBaseVM gives flags 0x20; 0x20 & 0xa0 is nonzero, so the toolbar
        // receives the BaseVM while the view-model masks all test zero and no text is rewritten.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.includeAppToolbar.setBaseVM(baseVM);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.permissionSwitch, permissionFieldViewModelGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, deviceModelViewModelGet);
        }
        // The listener never changes, so it is attached only on a full invalidation, not on each
        // view-model update.
        if ((dirtyFlags & 0x80L) != 0) {

            binding.CommonBindingAdapter.setDebouncingClickListener(this.modelNameText, mCallback1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelNameText, modelTextViewModelGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.romText, romVersionViewModelGet);
        }
        // Runs the included toolbar's pending bindings after this binding's own writes.
        executeBindingsOn(includeAppToolbar);
    }
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so a click before setViewModel or after it is cleared
        // does nothing.
        MyModelVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.editMyModel();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceModel
        flag 1 (0x2L): includeAppToolbar
        flag 2 (0x4L): romVersion
        flag 3 (0x8L): myModel
        flag 4 (0x10L): permission
        flag 5 (0x20L): baseVM
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
