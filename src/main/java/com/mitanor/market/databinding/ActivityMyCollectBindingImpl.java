/*
 * Connects the collect screen's layout to two view models. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads those bits to decide
 * which values to reread and which views to write. It registers each ObservableField it reads
 * under a local id from 1 to 3, so later changes come back through onFieldChange. The included
 * toolbar binding is invalidated, checked, given the lifecycle owner and executed together with
 * this one, and every flag read or write happens under the instance lock.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import viewmodel.BaseVM;
import binding.CommonBindingAdapter;

public class ActivityMyCollectBindingImpl extends ActivityMyCollectBinding  {

    /**
     * The view in slot 0 holds one include, include_app_toolbar_common, whose binding goes into
     * slot 3 of the ten-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_app_toolbar_common"},
            new int[] {3},
            new int[] {R.layout.include_app_toolbar_common});
        // Views found by resource id fill slots 4 to 9. Slots 0 to 2 are found by their layout
        // tags instead, which is why the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idSivTitle, 4);
        sViewsWithIds.put(R.id.idVLine, 5);
        sViewsWithIds.put(R.id.idVpContent, 6);
        sViewsWithIds.put(R.id.idVBottom, 7);
        sViewsWithIds.put(R.id.idVBottom02, 8);
        sViewsWithIds.put(R.id.idCbSelected, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a ten-element array indexed as in
        // sIncludes and sViewsWithIds; the other constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMyCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[3]
            , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[4]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.groupBottom.setTag(null);
        // As a contained binding, the toolbar routes its rebind requests through this binding, so
        // both refresh in the same pass.
        setContainedBinding(this.includeToolbar);
        this.tvHandle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter or observer sets 0x40, yet it belongs to every mask in
                // executeBindings, so this bit alone forces every expression to be recomputed.
                // Assigning instead of OR-ing drops any earlier bits.
                mDirtyFlags = 0x40L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 28 goes to setBaseVm and 19 to setAppManagementVm. Any other id is ignored
        // and reported as false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setBaseVm((BaseVM) variable);
        }
        else if (19 == variableId) {
            setAppManagementVm((com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseVm(@Nullable BaseVM BaseVM) {
        // Bit 0x10 appears only in mask 0x50, so a new baseVm reaches nothing but
        // includeToolbar.setBaseVM.
        this.baseVm = BaseVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAppManagementVm(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM AppManagementVm) {
        // Bit 0x20 is in masks 0x62, 0x64 and 0x68, so a new view model rereads all three fields
        // and moves their registrations to its instances. With null they are unregistered, and the
        // views receive false or null.
        this.appManagementVm = AppManagementVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true makes the
        // base class schedule a rebind; false drops the event.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onChangeAppManagementVmIsMultiEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAppManagementVmHandleValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAppManagementVmIsShowMultiSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding IncludedToolbar, int fieldId) {
        // fieldId 0 is the whole-value change, and other ids are ignored. Bit 0x1 is in no mask of
        // executeBindings, because the toolbar is refreshed by executeBindingsOn at the end of
        // every pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppManagementVmIsMultiEnable(androidx.databinding.ObservableField<java.lang.Boolean> AppManagementVmIsMultiEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppManagementVmHandleValue(androidx.databinding.ObservableField<java.lang.String> AppManagementVmHandleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppManagementVmIsShowMultiSelected(androidx.databinding.ObservableField<java.lang.Boolean> AppManagementVmIsShowMultiSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock before any view is touched, so a change
        // that lands mid-pass sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> appManagementVmIsShowMultiSelected = null;
        BaseVM baseVm = this.baseVm;
        com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM appManagementVm = this.appManagementVm;
        androidx.databinding.ObservableField<java.lang.Boolean> appManagementVmIsMultiEnable = null;
        boolean appManagementVmIsMultiEnableGet = false;
        androidx.databinding.ObservableField<java.lang.String> appManagementVmHandleValue = null;
        java.lang.String appManagementVmHandleValueGet = null;
        boolean booleanAppManagementVmIsShowMultiSelectedGet = false;

        // 0x6e is the union of the three masks below. Each block reruns only when its own bit, the
        // view model bit 0x20 or the invalidate bit 0x40 is set. Example: a new handle value sets
        // only 0x4, so only 0x64 matches and only the text of tvHandle changes.
        if ((dirtyFlags & 0x6eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                    if (appManagementVm != null) {
                        // read appManagementVm.isMultiEnable
                        appManagementVmIsMultiEnable = appManagementVm.getEditable();
                    }
                    // Registration also runs with a null field, so the listener on a previous
                    // field object is removed.
                    updateRegistration(1, appManagementVmIsMultiEnable);
                    // safeUnbox turns a missing view model, field or value into false, which
                    // leaves tvHandle unchecked.
                    appManagementVmIsMultiEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(appManagementVmIsMultiEnable != null ? appManagementVmIsMultiEnable.get() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (appManagementVm != null) {
                        // read appManagementVm.handleVal
                        appManagementVmHandleValue = appManagementVm.getBatchText();
                    }
                    updateRegistration(2, appManagementVmHandleValue);
                    if (appManagementVmHandleValue != null) {
                        appManagementVmHandleValueGet = appManagementVmHandleValue.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (appManagementVm != null) {
                        // read appManagementVm.isShowMultiSelected
                        appManagementVmIsShowMultiSelected = appManagementVm.getSelectAll();
                    }
                    updateRegistration(3, appManagementVmIsShowMultiSelected);
                    booleanAppManagementVmIsShowMultiSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(appManagementVmIsShowMultiSelected != null ? appManagementVmIsShowMultiSelected.get() : null);
            }
        }

        // View writes reuse the read masks, so a view is written only when its value may have
        // changed.
        if ((dirtyFlags & 0x68L) != 0) {
            CommonBindingAdapter.setVisible(this.groupBottom, booleanAppManagementVmIsShowMultiSelectedGet);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.includeToolbar.setBaseVM(baseVm);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.tvHandle.setChecked(appManagementVmIsMultiEnableGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandle, appManagementVmHandleValueGet);
        }
        // The toolbar's own bindings run last in every pass, whatever the flags read here.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): appManagementVm.isMultiEnable
        flag 2 (0x4L): appManagementVm.handleVal
        flag 3 (0x8L): appManagementVm.isShowMultiSelected
        flag 4 (0x10L): baseVm
        flag 5 (0x20L): appManagementVm
        flag 6 (0x40L): null
    flag mapping end*/
}
