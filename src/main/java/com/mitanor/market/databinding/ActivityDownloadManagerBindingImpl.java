/*
 * Binds the download manager screen's title. executeBindings reads the title observable from the
 * download view model, listens on it, and copies its current value into tvTitle. setDownloadVM,
 * invalidateAll and the title listener set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits under the lock before using them. Only tvTitle and
 * the root carry binding tags; the other views are located by id.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class ActivityDownloadManagerBindingImpl extends ActivityDownloadManagerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The five id-only views fill slots 2 to 6, after the root
        // in slot 0 and tvTitle in slot 1, for 7 slots in total.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 2);
        sViewsWithIds.put(R.id.idTvDesc, 3);
        sViewsWithIds.put(R.id.idSOpenFloating, 4);
        sViewsWithIds.put(R.id.idVOpenFloating, 5);
        sViewsWithIds.put(R.id.idAd, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits follow the flag mapping at the end of the class; the constructor's invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ActivityDownloadManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityDownloadManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the title field.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.Switch) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.view.View) bindings[5]
        );
        this.tvTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets the title.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read through the BaseVM type, which is where getTitle is called.
        BaseVM viewModel = downloadVM;
        java.lang.String viewModelTitleField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleField1 = null;

        // 0x7 means a title change, a new view model or invalidateAll all rebuild the title; for
        // example, a title update sets 0x1, and 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.titleField
                viewModelTitleField1 = viewModel.getTitle();
            }
            // Registers the current title observable at slot 0; with a null model this passes
            // null, drops any earlier listener, and the title text becomes null.
            updateRegistration(0, viewModelTitleField1);


            if (viewModelTitleField1 != null) {
                // read viewModel.titleField.get()
                viewModelTitleField = viewModelTitleField1.get();
            }
            // APIs
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleField);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 sets the invalidate bit, which the 0x7 mask includes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the title observable registered in executeBindings, so the cast
                // matches what was registered there.
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // fieldId 0 reports a change of the whole value, and returning true tells the library
            // to schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 63 is the downloadVM variable id, the same one the setter passes to
        // notifyPropertyChanged.
        if (63 == variableId) {
            setDownloadVM((com.mitanor.market.viewmodel.fragment.personalcenter.DownloadMangerVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDownloadVM(@Nullable com.mitanor.market.viewmodel.fragment.personalcenter.DownloadMangerVM DownloadVM) {
        // Bit 0x2 makes the next pass read the title from the new model and move the listener to
        // its observable.
        this.downloadVM = DownloadVM;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): downloadVM.title
        flag 1 (0x2L): downloadVM
        flag 2 (0x4L): null
    flag mapping end*/
}
