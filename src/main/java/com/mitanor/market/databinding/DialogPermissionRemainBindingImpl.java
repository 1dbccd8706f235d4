/*
 * Holds typed references to the twenty-three id'd views of a dialog layout and its
 * ConstraintLayout root. mapBindings finds them once, using the static id-to-slot table, and they
 * are passed to the parent in the order its constructor expects. The layout declares no binding
 * variables, so setVariable accepts any id and executeBindings only clears dirtyFlags; the binding
 * never changes a view itself. dirtyFlags is read and written under a lock on this and drives
 * hasPendingBindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogPermissionRemainBindingImpl extends DialogPermissionRemainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each number is the index into the bindings array that the second constructor casts from.
        // The highest is 23 (R.id.idTvCancel), so the array needs 24 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.idTvContent, 2);
        sViewsWithIds.put(R.id.idTvDesc, 3);
        sViewsWithIds.put(R.id.idNsvContent, 4);
        sViewsWithIds.put(R.id.idTvStorageDesc, 5);
        sViewsWithIds.put(R.id.idIvStorage, 6);
        sViewsWithIds.put(R.id.idTvStorageExplain, 7);
        sViewsWithIds.put(R.id.idTvDeviceDesc, 8);
        sViewsWithIds.put(R.id.idIvDevice, 9);
        sViewsWithIds.put(R.id.idTvDeviceExplain, 10);
        sViewsWithIds.put(R.id.idTvLocationDesc, 11);
        sViewsWithIds.put(R.id.idIvLocation, 12);
        sViewsWithIds.put(R.id.idTvLocationExplain, 13);
        sViewsWithIds.put(R.id.idTvCameraDesc, 14);
        sViewsWithIds.put(R.id.idIvCamera, 15);
        sViewsWithIds.put(R.id.idTvCameraExplain, 16);
        sViewsWithIds.put(R.id.idTvInstallDesc, 17);
        sViewsWithIds.put(R.id.idIvInstall, 18);
        sViewsWithIds.put(R.id.idTvInstallExplain, 19);
        sViewsWithIds.put(R.id.idSBottom, 20);
        sViewsWithIds.put(R.id.idTvNote, 21);
        sViewsWithIds.put(R.id.idTvOk, 22);
        sViewsWithIds.put(R.id.idTvCancel, 23);
    }

    public DialogPermissionRemainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 entries are slots 1–23 from the table plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public DialogPermissionRemainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's field order, not slot order. bindings[0]
        // comes first, then the ImageViews from slots 15, 9, 18, 12 and 6, then slots 4 and 20,
        // then the TextViews. Swapping two entries of the same type would bind the wrong view
        // without any error, while a type mismatch fails the cast at runtime.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.Space) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        // Resets the tag of the parent's rootLayout field after mapBindings has finished reading
        // the tags.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called after all fields are assigned, so the scheduled rebind runs against a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this layout uses; setting it marks the binding as pending until
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id, even though no variable is stored and nothing is rebound.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable is tracked and a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    public long dirtyFlags = -0x1L;

}
