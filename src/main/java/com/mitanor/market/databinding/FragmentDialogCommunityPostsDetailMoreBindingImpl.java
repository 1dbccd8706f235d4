/*
 * Binds a dialog layout of share, edit, remark, delete, complain and copy views to typed fields,
 * with no variables or data expressions. mapBindings uses the id-to-slot map to fill 20 slots from
 * the inflated tree, and the three-argument constructor casts the slots in the order the base
 * class constructor declares. A single flag word records pending work: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.R;

public class FragmentDialogCommunityPostsDetailMoreBindingImpl extends FragmentDialogCommunityPostsDetailMoreBinding  {


    @androidx.annotation.Nullable
    public static  final android.util.SparseIntArray viewIndexMap;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x1. Any nonzero
     * value counts as pending work.
     */
    public  long dirtyFlags = -1L;
    @androidx.annotation.Nullable
    public static  final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    static  {
        includedLayouts = null;
        // Slots 1 to 19 must match the indices the constructor reads. For example, idTvRemark at 9
        // is cast to TextView from bindings[9].
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.idTvShareQQ, 1);
        viewIndexMap.put(R.id.idTvShareWx, 2);
        viewIndexMap.put(R.id.idTvShareWxZone, 3);
        viewIndexMap.put(R.id.idTvShareQQZone, 4);
        viewIndexMap.put(R.id.idTvShareMore, 5);
        viewIndexMap.put(R.id.idLlRemark, 6);
        viewIndexMap.put(R.id.idTvEdit, 7);
        viewIndexMap.put(R.id.idVLineEdit, 8);
        viewIndexMap.put(R.id.idTvRemark, 9);
        viewIndexMap.put(R.id.idVLineRemark, 10);
        viewIndexMap.put(R.id.idTvDel, 11);
        viewIndexMap.put(R.id.idVLineDel, 12);
        viewIndexMap.put(R.id.idTvComplain, 13);
        viewIndexMap.put(R.id.idLlCopy, 14);
        viewIndexMap.put(R.id.idTvQuote, 15);
        viewIndexMap.put(R.id.idVQuote, 16);
        viewIndexMap.put(R.id.idTvCopyLink, 17);
        viewIndexMap.put(R.id.idVCustomCopy, 18);
        viewIndexMap.put(R.id.idTvCustomCopy, 19);
    }

    public FragmentDialogCommunityPostsDetailMoreBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 20 slots hold the root at 0 plus ids at 1 to 19. idTvCustomCopy at 19 is the highest
        // index read, so a smaller count would fail on that read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIndexMap));
    }

    public FragmentDialogCommunityPostsDetailMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 means no observed local fields. Argument order follows the base class constructor,
        // and a slot whose view type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            );
        // Slot 0 is the root. Its tag is cleared after mapping, and setRootTag stores this binding
        // on the root view.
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
        boolean variableSet = true;
        // Accepts any id and value, stores nothing and always returns true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view property is set from data.
            this.dirtyFlags = 0;
        }
    }
}
