/*
 * Binds the history screen's layout to a HistoryVM and a BaseVM, keeping a bottom group's
 * visibility, a checkable text's label and checked state, and an included toolbar binding in step
 * with observable fields. Setters and field-change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits and updates just the views whose
 * inputs changed. The toolbar binding is carried through every invalidation and binding pass, and
 * it receives the BaseVM from this binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.HistoryVM;

import viewmodel.BaseVM;
public class ActivityHistoryBindingImpl extends ActivityHistoryBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven view slots in all: slot 0, the root, holds one include, the common toolbar layout,
        // which is placed in slot 3.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{3}, new int[]{R.layout.include_app_toolbar_common});
        // Slots 4 to 6 are views found by id, which the constructor casts to the content layout
        // and the two bottom views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClContent, 4);
        sViewsWithIds.put(R.id.idVBottom, 5);
        sViewsWithIds.put(R.id.idVBottom02, 6);
    }

    /**
     * Bit layout: 1 toolbar binding, 2 delete label, 4 select-all checked, 8 delete enabled, 0x10
     * baseVM, 0x20 vm, 0x40 full invalidation. Any set bit means a rebind is pending.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;


    public ActivityHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }


    public ActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[4], (Group) bindings[1], (IncludeAppToolbarCommonBinding) bindings[3], (CheckedTextView) bindings[2], (View) bindings[5], (View) bindings[6]);

        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.bottomGroup.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.handleText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x40 is in every mask tested in executeBindings, so the next pass rereads every
            // field and pushes to every view.
            this.mDirtyFlags = 64L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local ids 1 to 3 are the observable fields registered by updateRegistration in
        // executeBindings, and id 0 is the included toolbar binding.
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludeToolbar((IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return this.onChangeHandleVal((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeIsShowMultiSelected((ObservableField<Boolean>) object, fieldId);
            case 3:
                return this.onChangeIsMultiEnable((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 28 and 85 are the same ids that setBaseVM and setVm pass to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (28 == variableId) {
            setBaseVM((BaseVM) variable);
        } else if (85 == variableId) {
            setVm((HistoryVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }


    public final boolean onChangeIncludeToolbar(IncludeAppToolbarCommonBinding toolbarBinding, int fieldId) {

        // Only field id 0, the whole-object change notice, marks the toolbar dirty; other property
        // ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }


    public final boolean onChangeHandleVal(ObservableField<String> handleVal, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }


    public final boolean onChangeIsShowMultiSelected(ObservableField<Boolean> isShowMultiSelected, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }


    public final boolean onChangeIsMultiEnable(ObservableField<Boolean> isMultiEnable, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setBaseVM(@Nullable BaseVM baseVM) {
        this.baseVM = baseVM;

        synchronized (this) {
            // Bit 0x10 appears only in the 0x50 mask, so a new BaseVM just reaches the toolbar
            // binding and leaves the other views alone.
            this.mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable HistoryVM vm) {
        this.vm = vm;

        synchronized (this) {
            // Bit 0x20 is in every vm-derived mask, so replacing the view model rereads all three
            // observable fields and re-registers their listeners.
            this.mDirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseVM baseVM = this.baseVM;
        HistoryVM vm = this.vm;
        String handleVal = null;
        boolean isShowMultiSelected = false;
        boolean isMultiEnable = false;

        // Example: if only the delete label changed, flags are 2. 2 & 0x62 is nonzero, so the
        // label is reread, while 2 & 0x64 and 2 & 0x68 are zero, leaving visibility and checked
        // state untouched.
        if ((dirtyFlags & 0x6eL) != 0L) {

            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<String> handleValField = null;
                if (vm != null) {
                    handleValField = vm.getDeleteLabel();
                }
                // Moves the listener for local id 1 to the current field. With a null vm or field
                // it is unregistered and handleVal stays null.
                updateRegistration(1, handleValField);

                if (handleValField != null) {
                    handleVal = handleValField.get();
                }
            }

            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<Boolean> isShowMultiSelectedField = null;
                if (vm != null) {
                    isShowMultiSelectedField = vm.getSelectAllChecked();
                }
                updateRegistration(2, isShowMultiSelectedField);

                isShowMultiSelected = safeUnbox(isShowMultiSelectedField != null ? isShowMultiSelectedField.get() : null);
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<Boolean> isMultiEnableField = null;
                if (vm != null) {
                    isMultiEnableField = vm.getDeleteEnabled();
                }
                updateRegistration(3, isMultiEnableField);

                isMultiEnable = safeUnbox(isMultiEnableField != null ? isMultiEnableField.get() : null);
            }
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            CommonBindingAdapter.setVisible(this.bottomGroup, isShowMultiSelected);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            // Set before executeBindingsOn below, so the toolbar binds the new BaseVM in this same
            // pass.
            this.toolbarBinding.setBaseVM(baseVM);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.handleText.setChecked(isMultiEnable);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.handleText, handleVal);
        }

        executeBindingsOn(this.toolbarBinding);
    }

}
