/*
 * Connects the layout's views to a DeviceModifyVM: the edit field shows and edits the view model's
 * device-name field, one label shows the device name of the user in the view model's user field,
 * and the toolbar title shows the view model's title. Setters and observable-field callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose bits are set. Text typed into the edit field flows back
 * through deviceNameInverseBinding into the same ObservableField the field reads from. The
 * included PartAddImgsBinding is kept in step through invalidation, pending checks, lifecycle
 * owner and execution.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.model.DeviceModifyVM;

public class ActivityDeviceModifyBindingImpl extends ActivityDeviceModifyBinding {

    // Two-way binding: writes the edited text back into the view model's new device name
    public InverseBindingListener deviceNameInverseBinding = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit field's current text. It is stored only when both the view model and
            // its device-name field are non-null, so typed text is dropped while no view model is
            // set.
            String textString = TextViewBindingAdapter.getTextString(etNewModelName);

            DeviceModifyVM viewModel = deviceModifyVM;
            boolean viewModelNotNull = false;
            if (viewModel != null) {
                viewModelNotNull = true;
            }
            if (viewModelNotNull) {


                ObservableField<String> deviceName = viewModel.getDeviceName();
                boolean deviceNameNotNull = false;
                if (deviceName != null) {
                    deviceNameNotNull = true;
                }
                if (deviceNameNotNull) {
                    // Setting the field notifies its listener registered on slot 1. That listener
                    // marks bit 0x2 and schedules a pass that pushes the value back into the edit
                    // field.
                    deviceName.set(textString);
                }
            }
        }
    };
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are sixteen binding slots. Slot 3 is the container that holds the part_add_imgs
        // include, and the include's binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, new String[]{"part_add_imgs"}, new int[]{5}, new int[]
                {R.layout.part_add_imgs});
        // Views that have ids but no expressions are mapped to slots 6 through 15, so the
        // constructor can cast them into the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 6);
        sViewsWithIds.put(R.id.idNsvContent, 7);
        sViewsWithIds.put(R.id.idTvDeviceName, 8);
        sViewsWithIds.put(R.id.idLlSelectDevice, 9);
        sViewsWithIds.put(R.id.idTvSelectDeviceDesc, 10);
        sViewsWithIds.put(R.id.idTvDeviceDesc01, 11);
        sViewsWithIds.put(R.id.idRvDeviceList, 12);
        sViewsWithIds.put(R.id.idTvDeviceModifyDesc, 13);
        sViewsWithIds.put(R.id.idTvDeviceDesc, 14);
        sViewsWithIds.put(R.id.idTvOk, 15);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The bits are 0x1 for the included binding, 0x2 for the device-name field, 0x4 for the title
     * field, 0x8 for the user field, 0x10 for the view model and 0x20 for full invalidation.
     * Starting at -1 marks everything until the constructor's invalidateAll narrows the value to
     * 0x20.
     */
    public long mDirtyFlags = -1L;

    public ActivityDeviceModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 16-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivityDeviceModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can watch (0 to 3), matching the
        // cases in onFieldChange.
        super(bindingComponent, (View) root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.mitanor.market.widget.MediumBoldEditText) bindings[4]
                , (PartAddImgsBinding) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12], (androidx.appcompat.widget.Toolbar) bindings[6]
                , (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[11]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[13]
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[15], (com.luck.picture.lib.widget.MediumBoldTextView) bindings[10]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]);
        // Bound views have their tags cleared, while setRootTag below puts this binding on the
        // root view.
        this.clRoot.setTag(null);
        this.etNewModelName.setTag(null);
        // Registers the included binding so that its changes reach onFieldChange as slot 0.
        setContainedBinding(this.partAddImgs);
        this.tvModelName.setTag(null);
        this.tvToolBarTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every bound view gets its value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 alone is enough because every update mask in executeBindings contains
            // it, and it is the only bit that installs the text watcher.
            mDirtyFlags = 0x20L;
        }
        partAddImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (partAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 57 is handled. Any other id returns false, so the caller knows the
        // value was not applied.
        if (57 == variableId) {
            setDeviceModifyVM((DeviceModifyVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeviceModifyVM(@Nullable DeviceModifyVM DeviceModifyVM) {
        this.deviceModifyVM = DeviceModifyVM;
        synchronized (this) {
            // Bit 0x10 is in every view-model mask (0x32, 0x34, 0x38), so replacing the view model
            // re-reads all three fields and moves their registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        partAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match setContainedBinding (slot 0) and the updateRegistration calls (slots
        // 1 to 3), and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onAddImgsChange((PartAddImgsBinding) object, fieldId);
            case 1:
                return onDeviceNewNameChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onTitleChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onUserChange((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
        }
        return false;
    }

    public final boolean onAddImgsChange(PartAddImgsBinding AddImgs, int fieldId) {
        // Only field id 0 marks the bit; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDeviceNewNameChange(ObservableField<String> DeviceNewName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChange(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a replacement of the User inside the field is observed. A change to the User object's
     * own device name sets no bit here.
     */
    public final boolean onUserChange(ObservableField<User> User, int fieldId) {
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
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> deviceNewName = null;
        java.lang.String deviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        java.lang.String titleGet = null;
        androidx.databinding.ObservableField<com.mitanor.base.repository.User> user = null;
        com.mitanor.base.repository.User userGet = null;
        com.mitanor.market.viewmodel.activity.model.DeviceModifyVM deviceModifyVM = this.deviceModifyVM;
        java.lang.String userDeviceName = null;

        // 0x3e covers every bit except 0x1, so a change in only the included binding skips all
        // reads here.
        if ((dirtyFlags & 0x3eL) != 0) {


                // 0x32 is field 0x2, view model 0x10 and full 0x20 combined. For example, after
                // setDeviceModifyVM the flags are 0x10, 0x10 & 0x32 is non-zero, and the name is
                // re-read.
                if ((dirtyFlags & 0x32L) != 0) {


                        if (deviceModifyVM != null) {
                            // read deviceModifyVM.DeviceNewName
                            deviceNewName = deviceModifyVM.getDeviceName();
                        }
                        // Passing null when there is no view model drops any earlier listener on
                        // slot 1, so the old view model's field stops triggering rebinds.
                        updateRegistration(1, deviceNewName);


                        if (deviceNewName != null) {
                            // read deviceModifyVM.DeviceNewName.get()
                            deviceNameGet = deviceNewName.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (deviceModifyVM != null) {
                            // read deviceModifyVM.Title
                            title = deviceModifyVM.getTitle();
                        }
                        updateRegistration(2, title);


                        if (title != null) {
                            // read deviceModifyVM.Title.get()
                            titleGet = title.get();
                        }
                }
                // The user field is read first and then its deviceName, with each step
                // null-guarded, so a missing view model, field or user leaves the label text null.
                if ((dirtyFlags & 0x38L) != 0) {


                        if (deviceModifyVM != null) {
                            // read com.mitanor.base.repository.User
                            user = deviceModifyVM.getUser();
                        }
                        updateRegistration(3, user);


                        if (user != null) {
                            // read com.mitanor.base.repository.User.get()
                            userGet = user.get();
                        }


                        if (userGet != null) {
                            // read com.mitanor.base.repository.User.get().deviceName
                            userDeviceName = userGet.getDeviceName();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewModelName, deviceNameGet);
        }
        // The watcher is attached only on full invalidation. Later passes without 0x20 leave the
        // same watcher in place.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewModelName, null, null, null, deviceNameInverseBinding);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModelName, userDeviceName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolBarTitle, titleGet);
        }
        // Runs the included binding's pending work after this binding's own views have been
        // updated.
        executeBindingsOn(partAddImgs);
    }

}
