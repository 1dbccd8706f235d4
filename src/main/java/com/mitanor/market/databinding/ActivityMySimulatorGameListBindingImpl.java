/*
 * Connects the simulator game list layout to a MySimulatorGameVM. Four observable fields of the
 * view model drive the title text, the handle text and its checked state, and the bottom group's
 * visibility. Changes arrive through setViewModel or onFieldChange, and each one only sets a bit
 * in mDirtyFlags. executeBindings later takes and clears those bits and refreshes only the views
 * whose bits were set. Bits 0x1 to 0x8 belong to the observables in registration slots 0 to 3,
 * 0x10 to the view model itself and 0x20 to a full refresh, and every flag access is synchronized
 * on this.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.simulator.MySimulatorGameVM;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ActivityMySimulatorGameListBindingImpl extends ActivityMySimulatorGameListBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: slots 4 to 10 are found by id, while slots
        // 0 to 3 are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 4);
        sViewsWithIds.put(R.id.idVLine, 5);
        sViewsWithIds.put(R.id.idSivTitle, 6);
        sViewsWithIds.put(R.id.idVpContent, 7);
        sViewsWithIds.put(R.id.idVBottom, 8);
        sViewsWithIds.put(R.id.idVBottom02, 9);
        sViewsWithIds.put(R.id.idCbSelected, 10);
    }

    public ActivityMySimulatorGameListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ActivityMySimulatorGameListBindingImpl(DataBindingComponent bindingComponent,
                                                  View root,
                                                  Object[] bindings) {
        // The 4 is the number of observable slots that executeBindings registers through
        // updateRegistration. Each array index must agree with the id map; for example, slot 10 is
        // the checkbox with R.id.idCbSelected.
        super(bindingComponent, root, 4
                , (AppCompatCheckBox) bindings[10]
                , (Group) bindings[2]
                , (ScrollIndicatorView) bindings[6]
                , (Toolbar) bindings[4]
                , (CheckedTextView) bindings[3]
                , (MediumBoldTextView) bindings[1]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[5]
                , (ViewPager) bindings[7]
        );
        // These views carried binding tags only so that mapBindings could find them; their tags
        // are cleared once the views are mapped.
        this.bottomGroup.setTag(null);
        this.handleText.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect whatever view model is set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone matches every mask in executeBindings,
            // which makes the other bits redundant.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 119 leaves the binding unchanged and returns false, so the caller
        // knows the variable was not taken.
        boolean variableSet = true;
        // 119: binding id of the view model variable
        if (119 == variableId) {
            setViewModel((MySimulatorGameVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MySimulatorGameVM ViewModel) {
        // Bit 0x10 appears in every mask, so the next pass re-reads all four observables from the
        // new model and re-registers them.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; each cast matches the type
        // that executeBindings registers in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeHandle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSelectAll((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeEditMode((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole observable changed
    public final boolean onChangeHandle(ObservableField<String> mHandle, int fieldId) {
        // Any other fieldId is ignored and returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(ObservableField<String> mTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectAll(ObservableField<Boolean> mSelectAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEditMode(ObservableField<Boolean> mEditMode, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> eidtMode = null;
        boolean editModeGet = false;
        String handleGet = null;
        ObservableField<String> handle = null;
        MySimulatorGameVM viewModel = mViewModel;
        String titleGet = null;
        ObservableField<Boolean> selectAll = null;
        boolean selectAllGet = false;
        ObservableField<String> title = null;

        // 0x3f covers all six bits, so this block of reads is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only the title changed, the flags are 0x2; 0x31 & 0x2 is zero, so this
            // block is skipped and only the 0x32 block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.handle
                    handle = viewModel.getUninstallText();
                }
                // Runs even when handle is null, so slot 0 follows the current view model; passing
                // null drops the listener on the previous observable.
                updateRegistration(0, handle);


                if (handle != null) {
                    // read viewModel.handle.get()
                    handleGet = handle.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.getTitle();
                }
                // Slot 1 tracks the title observable; its changes come back as bit 0x2 through
                // onChangeTitle.
                updateRegistration(1, title);


                if (title != null) {
                    // read viewModel.title.get()
                    titleGet = title.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectAll
                    selectAll = viewModel.getSelectAll();
                }
                updateRegistration(2, selectAll);


                // safeUnbox turns a null Boolean into false, so an unset selectAll shows as
                // unchecked.
                if (selectAll != null) {
                    // read viewModel.selectAll.get()
                    selectAllGet = ViewDataBinding.safeUnbox(selectAll.get());
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editMode
                    eidtMode = viewModel.getEditMode();
                }
                // Slot 3 tracks eidtMode, so edit mode changes set bit 0x8 through
                // onChangeEditMode.
                updateRegistration(3, eidtMode);


                if (eidtMode != null) {
                    // read viewModel.editMode.get()
                    editModeGet = ViewDataBinding.safeUnbox(eidtMode.get());
                }
            }
        }
        // The views are written after all reads, each under the same mask as its read, so a view
        // is touched only when its own data or the view model changed.
        if ((dirtyFlags & 0x38L) != 0) {

            // An unset edit mode arrives here as false.
            CommonBindingAdapter.setVisible(this.bottomGroup, editModeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.handleText.setChecked(selectAllGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // handleText shows the handle text and also the selectAll check state.
            TextViewBindingAdapter.setText(this.handleText, handleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // titleGet stays null when there is no view model or no title observable, so the text
            // is set from null.
            TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }
}
