/*
 * Supplies the concrete binding for FragmentDialogCommunityPostsListMoreBinding. A static map
 * assigns each of 14 view ids a slot from 1 to 14, mapBindings fills a 15-slot array from the
 * inflated tree, and the constructor casts those slots into the base class's final fields. With no
 * variables or observed fields, the only state is a dirty-flag word that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under the instance lock.
 */
package com.mitanor.market.databinding;

import com.mitanor.market.R;

public class FragmentDialogCommunityPostsListMoreBindingImpl extends FragmentDialogCommunityPostsListMoreBinding  {


    @androidx.annotation.Nullable
    public static  final android.util.SparseIntArray viewIndexMap;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x1. Any nonzero
     * value means a rebind is pending.
     */
    public  long dirtyFlags = -1L;
    @androidx.annotation.Nullable
    public static  final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    static  {
        includedLayouts = null;
        // Each slot must equal the index the constructor reads for that view. For example,
        // idTvForward at 10 is read as bindings[10].
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.idLlRemark, 1);
        viewIndexMap.put(R.id.idTvEdit, 2);
        viewIndexMap.put(R.id.idVLineEdit, 3);
        viewIndexMap.put(R.id.idTvRemark, 4);
        viewIndexMap.put(R.id.idVLineRemark, 5);
        viewIndexMap.put(R.id.idTvDel, 6);
        viewIndexMap.put(R.id.idVLineDel, 7);
        viewIndexMap.put(R.id.idTvComplain, 8);
        viewIndexMap.put(R.id.idLlCopy, 9);
        viewIndexMap.put(R.id.idTvForward, 10);
        viewIndexMap.put(R.id.idVLineForward, 11);
        viewIndexMap.put(R.id.idTvCopyLink, 12);
        viewIndexMap.put(R.id.idVLineCopyLink, 13);
        viewIndexMap.put(R.id.idTvCustomCopy, 14);
    }

    public FragmentDialogCommunityPostsListMoreBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // 15 slots hold the root at 0 plus ids 1 to 14. idTvCustomCopy at 14 is the highest index
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIndexMap));
    }

    public FragmentDialogCommunityPostsListMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // For example, the eighth argument, tvForward, takes bindings[10], which the map gives
        // idTvForward. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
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
        // Accepts any id and value, stores nothing and always returns true.
        boolean variableSet = true;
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
