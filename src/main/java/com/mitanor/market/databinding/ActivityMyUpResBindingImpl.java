/*
 * Binds the my-uploads screen layout to a MyUpResVM and a BaseVM. The constructor maps fourteen
 * view slots, one of them an included toolbar binding. Each setter or observed field change ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits,
 * reads only the view-model fields whose bits are set and re-registers listeners on the three
 * ObservableFields. It then updates the bottom group, the tvHandle check state and text, and the
 * toolbar's BaseVM. onFieldChange maps listener callbacks back to their bits, so a change to any
 * watched field schedules another pass.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import viewmodel.BaseVM;
import binding.CommonBindingAdapter;

public class ActivityMyUpResBindingImpl extends ActivityMyUpResBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots in all; the included toolbar layout sits inside the root at index 0 and
        // takes slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"include_app_toolbar_common"}
                , new int[]{3}
                , new int[]{R.layout.include_app_toolbar_common});
        // Views with ids get fixed slots 4 to 13. Slots 1 and 2 are not listed; they hold
        // bottomGroup and tvHandle, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 4);
        sViewsWithIds.put(R.id.idSivTitle, 5);
        sViewsWithIds.put(R.id.idGAuth, 6);
        sViewsWithIds.put(R.id.idVBgAuth, 7);
        sViewsWithIds.put(R.id.idTvUploaderAuthHit, 8);
        sViewsWithIds.put(R.id.idTvAuth, 9);
        sViewsWithIds.put(R.id.idVpContent, 10);
        sViewsWithIds.put(R.id.idVBottom, 11);
        sViewsWithIds.put(R.id.idVBottom02, 12);
        sViewsWithIds.put(R.id.idCbSelected, 13);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyUpResBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 14-element array indexed by the slots above, which
        // the next constructor casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ActivityMyUpResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches ids 0 to 3 in onFieldChange; slots are passed in
        // superclass parameter order, not slot order, e.g. slot 13 goes first.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (androidx.constraintlayout.widget.Group) bindings[1]
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[3]
                , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.CheckedTextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[10]
        );
        // Clearing the tags of the mapped bound views and then tagging root lets this binding be
        // looked up from the root view.
        this.bottomGroup.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.tvHandle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the all-ones initial mDirtyFlags is replaced by 0x40, a bit that every
        // mask in executeBindings includes, and the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x40 alone already selects every update; the
            // toolbar keeps its own flags, so it is invalidated separately.
            mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 120 selects the view model and id 28 the resource info; any other id returns false,
        // and a value of the wrong type fails the cast.
        if (120 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.upShare.MyUpResVM) variable);
        } else if (28 == variableId) {
            setResInfo((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.upShare.MyUpResVM ViewModel) {
        // Stored before the bit is set, so the next pass reads the new reference. Bit 0x10 is in
        // masks 0x51, 0x52 and 0x54 but not 0x60, so all three view-model fields are re-read and
        // the toolbar is left alone.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(120);
        // requestRebind only schedules executeBindings; the views change on that later pass.
        super.requestRebind();
    }

    @Override
    public void setResInfo(@Nullable BaseVM ResInfo) {
        // Bit 0x20 is only in mask 0x60, so a new resInfo is pushed into the toolbar without
        // re-reading any view-model field.
        this.mResInfo = ResInfo;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copied and zeroed under the lock, so a change that arrives during this pass sets fresh
        // bits and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null or false defaults when the view model or a field is null.
        // With no view model, setVisible gets false, tvHandle is unchecked and its text is set to
        // null.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsMultiEnable = null;
        boolean viewModelIsShowMultiSelectedGet = false;
        com.mitanor.market.viewmodel.activity.upShare.MyUpResVM viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultiEnableGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowMultiSelected = null;
        java.lang.String viewModelHandleValGet = null;
        BaseVM resInfo = mResInfo;
        androidx.databinding.ObservableField<java.lang.String> viewModelHandleVal = null;
        java.lang.Boolean viewModelIsMultiEnableGet = null;

        // 0x57 is the union of the three read masks. Example: with only 0x20 set, 0x20 & 0x57 = 0,
        // so no view-model field is read.
        if ((dirtyFlags & 0x57L) != 0) {


            // Each mask combines a field bit with the view-model bit 0x10 and the invalidate bit
            // 0x40; here 0x1 | 0x10 | 0x40 = 0x51.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMultiEnable
                    viewModelIsMultiEnable = viewModel.getDeleteEnabled();
                }
                // Registration is updated even when the field is null, so listener slot 0 tracks
                // the current view model's field; its changes come back as local field 0.
                updateRegistration(0, viewModelIsMultiEnable);


                if (viewModelIsMultiEnable != null) {
                    // read viewModel.isMultiEnable.get()
                    viewModelIsMultiEnableGet = viewModelIsMultiEnable.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMultiEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultiEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMultiEnableGet);
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowMultiSelected
                    viewModelIsShowMultiSelected = viewModel.getSelectAllFlag();
                }
                // Listener slot 1 feeds onIsShowMultiSelectedChanged.
                updateRegistration(1, viewModelIsShowMultiSelected);


                if (viewModelIsShowMultiSelected != null) {
                    // read viewModel.isShowMultiSelected.get()
                    viewModelIsShowMultiSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowMultiSelected.get());
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.handleVal
                    viewModelHandleVal = viewModel.getBatchDeleteText();
                }
                // Listener slot 2 feeds onHandleValChanged.
                updateRegistration(2, viewModelHandleVal);


                if (viewModelHandleVal != null) {
                    // read viewModel.handleVal.get()
                    viewModelHandleValGet = viewModelHandleVal.get();
                }
            }
        }
        // Each write uses the same mask as the read that produced its value, so a view is written
        // only when its input may have changed.
        if ((dirtyFlags & 0x52L) != 0) {

            CommonBindingAdapter.setVisible(this.bottomGroup, viewModelIsShowMultiSelectedGet);
        }
        // 0x60 is the resInfo bit plus the invalidate bit.
        if ((dirtyFlags & 0x60L) != 0) {

            this.toolbarBinding.setBaseVM(resInfo);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.tvHandle.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultiEnableGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandle, viewModelHandleValGet);
        }
        // Runs the toolbar's own pending bindings on every pass, including a BaseVM set just
        // above.
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Every access is inside synchronized(this); the all-ones start value is reset to 0x40 by the
     * constructor before any pass.
     */
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMultiEnable
        flag 1 (0x2L): viewModel.isShowMultiSelected
        flag 2 (0x4L): viewModel.handleVal
        flag 3 (0x8L): toolbar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): resInfo
        flag 6 (0x40L): null
    flag mapping end*/

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the change as
        // relevant, so a rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onIsMultiEnableChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onIsShowMultiSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                return onHandleValChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onIsMultiEnableChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMultiEnable, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports; other property ids
        // return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsShowMultiSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowMultiSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHandleValChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHandleVal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToolbarChanged(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // Sets bit 0x8, which keeps hasPendingBindings true until the next pass clears the flags.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
