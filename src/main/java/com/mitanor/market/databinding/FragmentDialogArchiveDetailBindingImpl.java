/*
 * Binds a dialog layout of share and action views to typed fields, with no variables or data
 * expressions. The static map gives each view id an array slot, mapBindings fills a 24-slot array
 * from the inflated tree, and the three-argument constructor casts each slot into a field before
 * marking the binding dirty. Dirty state lives in one flag word: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.R;

public class FragmentDialogArchiveDetailBindingImpl extends FragmentDialogArchiveDetailBinding  {


    @androidx.annotation.Nullable
    public static  final android.util.SparseIntArray viewIndexMap;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x1. Any
     * nonzero value counts as pending work.
     */
    public  long dirtyFlags = -1L;
    @androidx.annotation.Nullable
    public static  final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    static  {
        includedLayouts = null;
        // Each id gets a distinct slot from 1 to 23, and each slot must match the index the
        // constructor reads. For example, idTvCancel at 23 becomes tvCancel.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.idTvShareQQ, 1);
        viewIndexMap.put(R.id.idTvShareWx, 2);
        viewIndexMap.put(R.id.idTvShareWxZone, 3);
        viewIndexMap.put(R.id.idTvShareQQZone, 4);
        viewIndexMap.put(R.id.idTvShareMore, 5);
        viewIndexMap.put(R.id.idLlRemark, 6);
        viewIndexMap.put(R.id.idTvEdit, 7);
        viewIndexMap.put(R.id.idVLineEdit, 8);
        viewIndexMap.put(R.id.idTvDel, 9);
        viewIndexMap.put(R.id.idVLineDel, 10);
        viewIndexMap.put(R.id.idTvFeedback, 11);
        viewIndexMap.put(R.id.idLlCopy, 12);
        viewIndexMap.put(R.id.idTvResQuote, 13);
        viewIndexMap.put(R.id.idVQuote, 14);
        viewIndexMap.put(R.id.idTvShareQrCode, 15);
        viewIndexMap.put(R.id.idTvCopyLink, 16);
        viewIndexMap.put(R.id.idVQuote1, 17);
        viewIndexMap.put(R.id.idTvAddDesktop, 18);
        viewIndexMap.put(R.id.idTvMore, 19);
        viewIndexMap.put(R.id.idVLineTop, 20);
        viewIndexMap.put(R.id.idVLineMiddle, 21);
        viewIndexMap.put(R.id.idVLineBottom, 22);
        viewIndexMap.put(R.id.idTvCancel, 23);
    }

    public FragmentDialogArchiveDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 24 slots are needed because index 0 is the root and viewIndexMap uses indices 1 to 23. A
        // smaller count would make the bindings[23] read below go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewIndexMap));
    }

    public FragmentDialogArchiveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since nothing here is observed. The
        // argument order must match the base class constructor, and a view whose real type differs
        // from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            );
        // These five views are assigned as fields after super returns instead of being passed to
        // it.
        this.tvMore = (android.widget.TextView) bindings[19];
        this.vLineTop = (android.view.View) bindings[20];
        this.vLineMiddle = (android.view.View) bindings[21];
        this.vLineBottom = (android.view.View) bindings[22];
        this.tvCancel = (android.widget.TextView) bindings[23];
        // Slot 0 holds the root. Its tag is cleared once mapBindings has used it, and setRootTag
        // then stores this binding on the root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts any id and value, stores nothing and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, because no view property is set from data.
            this.dirtyFlags = 0;
        }
    }
}
