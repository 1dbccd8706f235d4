/*
 * Fills the device screen binding by showing a title string and the device name of the view
 * model's current User. setViewModel and the two observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings then reads the bits, re-registers the observables it reads
 * under local ids 0 (user) and 1 (title), and writes the two text views. Flag access goes through
 * the instance lock.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityMyDeviceBindingImpl extends ActivityMyDeviceBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views with ids fill slots 3 to 17, while slots 0 to 2
        // (root, title, model name) are found by tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 3);
        sViewsWithIds.put(R.id.idTvDesc, 4);
        sViewsWithIds.put(R.id.idNsvContent, 5);
        sViewsWithIds.put(R.id.idClRootModify, 6);
        sViewsWithIds.put(R.id.idTvDeviceName, 7);
        sViewsWithIds.put(R.id.idTvCurModel, 8);
        sViewsWithIds.put(R.id.idIvArrow, 9);
        sViewsWithIds.put(R.id.idVLine, 10);
        sViewsWithIds.put(R.id.idTvPermissionSetting, 11);
        sViewsWithIds.put(R.id.idTvDesc01, 12);
        sViewsWithIds.put(R.id.idScAllowPostsVisible, 13);
        sViewsWithIds.put(R.id.idVAllowPostsVisible, 14);
        sViewsWithIds.put(R.id.idTvDesc02, 15);
        sViewsWithIds.put(R.id.idTvDeviceRecordDesc, 16);
        sViewsWithIds.put(R.id.idRvDeviceRecord, 17);
    }

    public ActivityMyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one more than the highest slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityMyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two cases of onFieldChange. Note that slot 1
        // becomes tvTitle and slot 2 becomes tvModelName.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[11]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[10]
            );
        // These three are the only views found by tag, and only tvModelName and tvTitle receive
        // values in executeBindings.
        this.clRoot.setTag(null);
        this.tvModelName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter or observer sets 0x8, but it is in both masks 0xd and 0xe, so it
                // forces both texts to be recomputed; assigning also discards earlier bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 115 is accepted and routed to setViewModel; any other id returns false.
        if (115 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.model.MyDeviceVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.model.MyDeviceVM ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 is in both masks, so a new view model rereads user and title and moves both
        // registrations to its fields.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.databinding.ObservableField<com.mitanor.base.repository.User>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUser(androidx.databinding.ObservableField<com.mitanor.base.repository.User> ViewModelUser, int fieldId) {
        // fieldId 0 means the whole ObservableField value changed; other ids are ignored, and
        // returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
        // Copying and clearing under the lock lets changes that arrive during the pass set new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        BaseVM viewModel = mViewModel;
        java.lang.String viewModelUserDeviceName = null;
        androidx.databinding.ObservableField<com.mitanor.base.repository.User> viewModelUser = null;
        com.mitanor.base.repository.User viewModelUserGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0xf covers every bit. 0xd (user, view model, invalidate) guards the device name and 0xe
        // (title, view model, invalidate) guards the title. Example: a new title value sets only
        // 0x2, so only the 0xe block and the tvTitle write run.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // Registration runs before the null checks, so a null field removes the
                    // listener of a previous one. Only a replacement of the User held by the field
                    // is observed, not changes inside the User.
                    updateRegistration(0, viewModelUser);


                    if (viewModelUser != null) {
                        // read viewModel.user.get()
                        viewModelUserGet = viewModelUser.get();
                    }


                    // A null anywhere along view model, field or User leaves the device name null,
                    // and that null is what gets set as the text.
                    if (viewModelUserGet != null) {
                        // read viewModel.user.get().deviceName
                        viewModelUserDeviceName = viewModelUserGet.getDeviceName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModelName, viewModelUserDeviceName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
