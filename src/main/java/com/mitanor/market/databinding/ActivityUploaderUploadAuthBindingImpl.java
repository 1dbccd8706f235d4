/*
 * Fills the upload-auth binding's views from the mapped view array and keeps tvTitle in step with
 * the view model's title field. setViewModel and changes to the observed ObservableField<String>
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, rereads the title and re-registers the listener on whichever field object
 * is current. It then writes that value into tvTitle. Bit 0x1 records a title change, 0x2 a new
 * view model and 0x4 a full invalidation.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM;

public class ActivityUploaderUploadAuthBindingImpl extends ActivityUploaderUploadAuthBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not listed: the root and tvTitle fill them. The table runs from 2 to
        // 15, matching the 16-slot array in the constructor.
        sViewsWithIds.put(R.id.idTl, 2);
        sViewsWithIds.put(R.id.idTvTopDesc, 3);
        sViewsWithIds.put(R.id.idTvFailReason, 4);
        sViewsWithIds.put(R.id.idNsvContent, 5);
        sViewsWithIds.put(R.id.idTvTopDesc01, 6);
        sViewsWithIds.put(R.id.idLlIdCardFront, 7);
        sViewsWithIds.put(R.id.idIvUploadFront, 8);
        sViewsWithIds.put(R.id.idLlIdCardReverse, 9);
        sViewsWithIds.put(R.id.idIvUploadReverse, 10);
        sViewsWithIds.put(R.id.idTvTopDesc02, 11);
        sViewsWithIds.put(R.id.idLlIdCardHandHeld, 12);
        sViewsWithIds.put(R.id.idIvUploadHandHeld, 13);
        sViewsWithIds.put(R.id.idTvSubmit, 14);
        sViewsWithIds.put(R.id.idTvContactOfficial, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUploaderUploadAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityUploaderUploadAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title ObservableField, registered under slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[11]
            );
        // Clears the tags mapBindings relied on, so neither view keeps a binding marker.
        this.tvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask in executeBindings, so a full invalidation re-reads
                // the title like any other change.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted, and it routes to setViewModel. Other ids return
        // false and change nothing.
        if (23 == variableId) {
            setViewModel((AssetsUploadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssetsUploadVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with flags at 0, this leaves 0x2, which is nonzero under the 0x7 mask, so
            // the next pass reloads the title from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding of the change before scheduling the rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot. Any other slot falls through to false.
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0 marks the title dirty. Returning true tells the framework a rebind is
        // needed, and false leaves it idle.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM viewModel = mViewModel;

        // Any of the three bits forces a recompute. For example, a title change alone gives 0x1 &
        // 0x7 = 1, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                    ViewModelTitle = null;
                if (viewModel != null) {
                    // read ViewModel.title
                    ViewModelTitle = viewModel.getTitle();
                }
                // Registering again on every pass moves the listener to a new field object when
                // the view model is swapped. A null field drops the old listener.
                updateRegistration(0, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = ViewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no title field, viewModelTitleGet stays null and that null is
            // what reaches tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
