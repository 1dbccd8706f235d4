/*
 * Android data binding class for the storage-warning dialog layout. The constructor maps the root
 * and six id'd views into a seven-slot array and hands them to the superclass. The view model is
 * stored, but no view reads it, and executeBindings only clears the dirty flags. Nothing in this
 * class updates a view after construction.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.AppUpdateDialogVM;

/**
 * The superclass takes the six id'd views. This class adds only the root layout and the
 * bookkeeping for dirty flags.
 */
public class DialogStorageWarnBindingImpl extends DialogStorageWarnBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings. Slot 0 is the
        // root, which needs no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIcTop, 1);
        sViewsWithIds.put(R.id.idTvTitle, 2);
        sViewsWithIds.put(R.id.idTvTitle02, 3);
        sViewsWithIds.put(R.id.idTvContent, 4);
        sViewsWithIds.put(R.id.idTvTips, 5);
        sViewsWithIds.put(R.id.idTvOk, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public void setViewModel(@Nullable AppUpdateDialogVM ViewModel) {
        // This stores the value without setting a dirty bit or calling requestRebind, so changing
        // the view model never schedules a binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero local fields, so no observed object can ever report a
        // change here.
        return false;
    }
    public DialogStorageWarnBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The slot count of 7 is the root plus the six ids registered in sViewsWithIds.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    public DialogStorageWarnBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The views are passed in the superclass parameter order, not in slot order. For example,
        // bindings[4] (idTvContent) is the second view argument.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[2],
                (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout that mapping reads, leaving it as a plain tag-free
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. The only bit left set is 0x2, the constants-only
            // "null" flag.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 214 is the id this binding uses for its view model. Any other id is rejected with false.
        if (214 == variableId) {
            setViewModel((AppUpdateDialogVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no binding expressions, so a pass only resets the flags, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
