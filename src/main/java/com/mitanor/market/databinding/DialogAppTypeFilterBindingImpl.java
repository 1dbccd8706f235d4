/*
 * Builds the app-type filter dialog binding. A static table gives each of the seventeen child ids
 * a slot, mapBindings fills an eighteen-slot array with the ConstraintLayout root at slot 0, and
 * the constructor passes the children to the superclass. setVariable routes variable id 18 to
 * setFilterVm, which stores the view model. No field is observed and executeBindings reads
 * nothing, so binding only clears the dirty flag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.common.widget.FlowListView;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.AppTypeFilterVM;

public class DialogAppTypeFilterBindingImpl extends DialogAppTypeFilterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot must match the bindings[] index cast in the constructor; idFlvSize at slot 15,
        // for example, becomes flvSize.
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idIvClose, 2);
        sViewsWithIds.put(R.id.idTvOrderDesc, 3);
        sViewsWithIds.put(R.id.idRgOrder, 4);
        sViewsWithIds.put(R.id.idRbOrder01, 5);
        sViewsWithIds.put(R.id.idRbOrder02, 6);
        sViewsWithIds.put(R.id.idRbOrder03, 7);
        sViewsWithIds.put(R.id.idRbOrder04, 8);
        sViewsWithIds.put(R.id.idTvLanguageDesc, 9);
        sViewsWithIds.put(R.id.idRgLanguage, 10);
        sViewsWithIds.put(R.id.idRbLanguage01, 11);
        sViewsWithIds.put(R.id.idRbLanguage02, 12);
        sViewsWithIds.put(R.id.idRbLanguage03, 13);
        sViewsWithIds.put(R.id.idTvSizeDesc, 14);
        sViewsWithIds.put(R.id.idFlvSize, 15);
        sViewsWithIds.put(R.id.idTvReset, 16);
        sViewsWithIds.put(R.id.idTvSure, 17);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogAppTypeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public DialogAppTypeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FlowListView) bindings[15]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[8]
                , (android.widget.RadioGroup) bindings[10]
                , (android.widget.RadioGroup) bindings[4]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[9]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, where the other dialogs use 0x1; any nonzero value makes
            // hasPendingBindings report true until executeBindings clears it.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Example: setVariable(18, vm) stores vm and returns true; setVariable(5, vm) stores
        // nothing and returns false. A non-null variable of another type under id 18 throws
        // ClassCastException.
        if (18 == variableId) {
            setFilterVm((AppTypeFilterVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterVm(@Nullable AppTypeFilterVM FilterVm) {
        // Stores the reference only; no dirty bit is set and no rebind is requested here.
        this.mFilterVm = FilterVm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the binding was built with zero local fields to
        // observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears pending state without writing to any view.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
