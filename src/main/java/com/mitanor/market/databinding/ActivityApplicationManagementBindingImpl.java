/*
 * Concrete binding for R.layout.activity_application_management that keeps a seven-bit dirty set
 * in mDirtyFlags and refreshes only the views whose inputs changed. Setting
 * applicationManagementVM or baseVM, or a change in editable, batchText or selectAll read from the
 * view model, ORs in a bit and requests a rebind. executeBindings takes and clears the bits, then
 * re-reads and re-registers each affected field. It then writes the check state, text and group
 * visibility, passes baseVM to the toolbar include and runs that include. The constructor's
 * invalidateAll makes the first pass touch everything.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.ApplicationManagementVM;

import binding.CommonBindingAdapter;
import viewmodel.BaseVM;
// IncludeAppToolbarCommonBinding 3

/**
 * <p class="note">应用管理</p>
 */
public class ActivityApplicationManagementBindingImpl extends ActivityApplicationManagementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: root at 0, bottom Group at 1, handle text at 2, toolbar include at 3, and
        // the four views located by id at 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar include hangs under the view at index 0 and fills slot 3.
        sIncludes.setIncludes(0,
                new String[]{"include_app_toolbar_common"},
                new int[]{3},
                new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id and fill slots 4 to 7; executeBindings writes nothing
        // to them.
        sViewsWithIds.put(R.id.idClContent, 4);
        sViewsWithIds.put(R.id.idVBottom, 5);
        sViewsWithIds.put(R.id.idVBottom02, 6);
        sViewsWithIds.put(R.id.idCbSelected, 7);
    }

    /**
     * Root layout kept only in this subclass, taken from slot 0.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll reduces it to 0x40.
     */
    public long mDirtyFlags = -1L;

    public ActivityApplicationManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityApplicationManagementBindingImpl(DataBindingComponent bindingComponent,
                                                    View root, Object[] bindings) {
        // Four local fields: 0 is the toolbar include, and 1 to 3 are the observable fields
        // registered during executeBindings.
        super(bindingComponent, root, 4
                , (AppCompatCheckBox) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (Group) bindings[1]
                , (IncludeAppToolbarCommonBinding) bindings[3]
                , (CheckedTextView) bindings[2]
                , (View) bindings[5]
                , (View) bindings[6]
        );
        // Clears the tags on the views that receive bound values, once they have been mapped.
        this.bottomGroup.setTag(null);
        setContainedBinding(this.appToolbarBinding);
        this.handleTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 matches every mask in executeBindings (0x62, 0x64, 0x68 and 0x50), so a full
            // refresh recomputes every value.
            mDirtyFlags = 0x40L;
        }
        // The include is invalidated too, so its own bindings are redone.
        appToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or the toolbar include has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false and leave the binding unchanged.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else if (19 == variableId) {
            setApplicationManagementVM((ApplicationManagementVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized (this) {
            // 0x10 matches only the 0x50 mask, so a new baseVM re-pushes the toolbar only.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setApplicationManagementVM(@Nullable ApplicationManagementVM ApplicationManagementVM) {
        this.applicationManagementVM = ApplicationManagementVM;
        synchronized (this) {
            // 0x20 is in 0x62, 0x64 and 0x68, so a new view model re-reads all three fields and
            // re-registers their listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Only the toolbar include needs the owner, since it is this layout's one include.
        appToolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 3 match the first arguments of the updateRegistration calls, so a change in a
        // registered field reaches the handler that sets its bit.
        switch (localFieldId) {
            case 0: {
                return onChangeAppToolbarBinding((IncludeAppToolbarCommonBinding) object, fieldId);
            }
            case 1: {
                // Unchecked cast; slot 1 is only registered with the ObservableField<Boolean> from
                // getEditable.
                return onChangeIsMultiEnable((ObservableField<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeHandleValue((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeIsShowMultiSelected((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeAppToolbarBinding(IncludeAppToolbarCommonBinding IdITl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsMultiEnable(ObservableField<Boolean> isMultiEnable, int fieldId) {
        // Field id 0 marks the value changed; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHandleValue(ObservableField<String> handleValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsShowMultiSelected(ObservableField<Boolean> isShowMultiSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock, so a change that arrives during this pass sets bits for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMultiEnable = false;
        String handleValue = null;
        boolean isShowMultiSelected = false;
        ApplicationManagementVM applicationManagementVM = this.applicationManagementVM;
        BaseVM baseVM = this.baseVM;
        ObservableField<Boolean> applicationManagementVMEditable = null;
        ObservableField<String> applicationManagementVMBatchText = null;
        ObservableField<Boolean> applicationManagementVMSelectAll = null;

        // Example: editable fires and onChangeIsMultiEnable sets 0x2. 0x2 & 0x62 is nonzero while
        // 0x2 & 0x64 and 0x2 & 0x68 are zero, so only the check state is refreshed.
        if ((dirtyFlags & 0x62L) != 0) {

            // With no view model the field stays null and the check state becomes false.
            if (applicationManagementVM != null) {
                applicationManagementVMEditable = applicationManagementVM.getEditable();
            }
            // Re-registering slot 1 moves the listener to the current field, so a field replaced
            // with a new view model stops driving this binding; null removes the listener.
            updateRegistration(1, applicationManagementVMEditable);

            // null-safe unboxing of the observed Boolean
            isMultiEnable = safeUnbox(applicationManagementVMEditable != null ? applicationManagementVMEditable.get() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            if (applicationManagementVM != null) {
                applicationManagementVMBatchText = applicationManagementVM.getBatchText();
            }
            updateRegistration(2, applicationManagementVMBatchText);


            // A null field leaves handleValue null, and that null is passed to setText unchanged.
            if (applicationManagementVMBatchText != null) {
                handleValue = applicationManagementVMBatchText.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            if (applicationManagementVM != null) {
                applicationManagementVMSelectAll = applicationManagementVM.getSelectAll();
            }
            updateRegistration(3, applicationManagementVMSelectAll);

            // safeUnbox turns a null Boolean into false, so a missing selectAll passes false to
            // setVisible.
            isShowMultiSelected = safeUnbox(applicationManagementVMSelectAll != null ? applicationManagementVMSelectAll.get() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            CommonBindingAdapter.setVisible(this.bottomGroup, isShowMultiSelected);
        }
        // Only a baseVM change or a full refresh pushes baseVM into the toolbar include.
        if ((dirtyFlags & 0x50L) != 0) {
            this.appToolbarBinding.setBaseVM(baseVM);
        }
        // The view writes come after all values are computed, each guarded by the same mask as the
        // value it uses.
        if ((dirtyFlags & 0x62L) != 0) {
            this.handleTextView.setChecked(isMultiEnable);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.handleTextView, handleValue);
        }
        // Runs the toolbar include after its variable has been set above.
        executeBindingsOn(appToolbarBinding);
    }
    /* flag mapping
        flag 0 (0x1L): appToolbarBinding
        flag 1 (0x2L): applicationManagementVM.editable
        flag 2 (0x4L): applicationManagementVM.batchText
        flag 3 (0x8L): applicationManagementVM.selectAll
        flag 4 (0x10L): baseVM
        flag 5 (0x20L): applicationManagementVM
        flag 6 (0x40L): null
    flag mapping end*/
}
