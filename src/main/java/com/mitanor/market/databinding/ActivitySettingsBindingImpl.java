/*
 * Drives the settings screen: it hands the SettingsVM to the included toolbar binding, shows
 * mtvLoginout only while the view model's user field holds a value, and routes clicks on that view
 * to the view model. Setters and observer callbacks OR bits into mDirtyFlags (0x1 toolbar, 0x2
 * user, 0x4 view model, 0x8 full rebind) and request a rebind. executeBindings takes and clears
 * those bits and tests masks to choose which views to update. Clicks come back through onItemClick
 * via the PositionClickListener built in the constructor. The toolbar binding shares the lifecycle
 * owner, pending state and invalidation, and it runs after each pass.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;
import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.SettingsVM;

import viewmodel.BaseVM;
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the root layout, 1 mtvLoginout, 2 the included toolbar and 3
        // flContent.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{2}, new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idFlContent, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once with this object as its callback and id 1; the same instance is attached on every
     * full bind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        setContainedBinding(this.includeToolbar);
        this.mtvLoginout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener already exists when the scheduled first
        // bind attaches it.
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which passes every mask tested in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Pending work in the toolbar counts here as well, because this binding executes it.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 174 is the settingsVM id, which setSettingsVM also sends; any other id returns false and
        // changes nothing.
        if (174 == variableId) {
            setSettingsVM((SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingsVM(@Nullable SettingsVM SettingsVM) {
        this.settingsVM = SettingsVM;
        synchronized(this) {
            // 0x4 marks a new view model, and it reaches both the user lookup (mask 0xe) and the
            // toolbar handoff (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar binding and slot 1 the user field registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onIncludeToolbarChanged((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1 :
                return onSettingsVMUserChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludeToolbarChanged(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSettingsVMUserChanged(ObservableField SettingsVMUser, int fieldId) {
        // Only field id 0, the whole value, marks the user dirty; other ids return false.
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseVM settingsVm = settingsVM;
        java.lang.Object settingsVMUserGet = null;
        ObservableField settingsVMUser = null;
        boolean settingsVmUserGetLoginInJavaLangObjectNull = false;

        // If only the user value changes, the flags are 0x2: this test passes and visibility is
        // recomputed, but the 0xc test fails and the toolbar keeps its view model.
        if ((dirtyFlags & 0xeL) != 0) {


            if (settingsVm != null) {
                // read SettingsVM.user
                settingsVMUser = settingsVm.getUser();
            }
            // Points observer slot 1 at the current user field, so later sets reach
            // onSettingsVMUserChanged; a null view model passes null here.
            updateRegistration(1, settingsVMUser);


            if (settingsVMUser != null) {
                // read SettingsVM.user.get()
                settingsVMUserGet = settingsVMUser.get();
            }


            // read SettingsVM.user.get() != null
            settingsVmUserGetLoginInJavaLangObjectNull = (settingsVMUserGet) != (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeToolbar.setBaseVM(settingsVm);
        }
        // Only a full rebind (0x8) attaches the click listener, so setting a new view model does
        // not reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            CommonBindingAdapter.setDebouncingClickListener(this.mtvLoginout, mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CommonBindingAdapter.setVisible(this.mtvLoginout, settingsVmUserGetLoginInJavaLangObjectNull);
        }
        // The toolbar's bindings run in the same pass, after its view model has been set above.
        executeBindingsOn(includeToolbar);
    }
    /**
     * The field is read once and nothing happens when it is null; the method id and the view
     * argument are not used.
     */
    @Override
    public final void onItemClick(int __methodId, android.view.View __callbackArg0) {
        // localize variables for thread safety
        SettingsVM SettingsVM1 = settingsVM;
        if ((SettingsVM1 != null)) {
            SettingsVM1.increment();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): settingsVM.user
        flag 2 (0x4L): settingsVM
        flag 3 (0x8L): null
    flag mapping end*/
}
