/*
 * Concrete binding for the new-app-list screen that shows the view model's observable title in
 * tvTitle. setVM and changes to the registered title field set bits in mDirtyFlags and request a
 * rebind. executeBindings then rereads vM.getTitle(), moves the listener to that field and sets
 * the text. The toolbar and fragment container are only mapped by id, and no expression touches
 * them.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
public class ActivityHomeNewAppListBindingImpl extends ActivityHomeNewAppListBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No includes. Slot 0 is the root, slot 1 is tvTitle, and slots 2 and 3 are the toolbar
        // and fragment container found by id.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTl, 2);
        sViewsWithIds.put(R.id.idFcvContent, 3);
    }

    /**
     * Bits: 1 means the title field changed, 2 means vM was replaced, and 4 means a full
     * invalidation.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;


    public ActivityHomeNewAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }


    public ActivityHomeNewAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FragmentContainerView) bindings[3]
                , (Toolbar) bindings[2]
                , (MediumBoldTextView) bindings[1]);

        this.mDirtyFlags = -1L;
        this.tvTitle.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return this.onChangeVMTitle((ObservableField<?>) object, fieldId);
            default:
                return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only id 122, the one setVM announces through notifyPropertyChanged, is accepted; other
        // ids return false.
        if (122 == variableId) {
            setVM((NewGameScanVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final boolean onChangeVMTitle(ObservableField<?> vMTitle, int fieldId) {

        // Only the whole-object notice (field id 0) from the title field marks bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setVM(@Nullable NewGameScanVM vM) {
        this.vM = vM;

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so updates arriving mid-pass set bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Object vMTitleGet = null;
        ObservableField<?> vMTitle = null;
        BaseVM vM = this.vM;


        // Mask 0x7 covers every bit, so any change rereads the title. For example, a title change
        // sets flags to 1; 1 & 7 is nonzero, so the same field is re-registered and its new value
        // shown.
        if ((dirtyFlags & 0x7L) != 0) {


            if (vM != null) {
                // read vM.title
                vMTitle = vM.getTitle();
            }
            // Registers local id 0 on the current title field, swapping it from any earlier one. A
            // null vM or title unregisters it and leaves vMTitleGet null, so the text is set to
            // null.
            updateRegistration(0, vMTitle);


            if (vMTitle != null) {
                // read vm.title.get()
                vMTitleGet = vMTitle.get();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The value is cast to CharSequence, so the title field must hold a CharSequence or
            // null.
            TextViewBindingAdapter.setText(this.tvTitle, (CharSequence) vMTitleGet);
        }
    }

}
