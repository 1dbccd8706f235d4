/*
 * Links the remark-share dialog layout to its typed view fields without any data variables. A
 * static table maps nine view ids to slots 1 to 9 of a 10-entry array, and slot 0 is the root
 * LinearLayout. The constructors fill that array from the view tree, hand the views to the base
 * class and request a first rebind. A dirty-flag field records whether that rebind is still
 * pending, and executeBindings clears it without touching any view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentDialogUpResRemarkShareBindingImpl extends FragmentDialogUpResRemarkShareBinding {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets its own slot, and slot 0 is left for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idTvTop, 1);
        sViewsWithIds.put(R.id.idVLineTop, 2);
        sViewsWithIds.put(R.id.idTvRemark, 3);
        sViewsWithIds.put(R.id.idTvDel, 4);
        sViewsWithIds.put(R.id.idVLineDel, 5);
        sViewsWithIds.put(R.id.idTvComplain, 6);
        sViewsWithIds.put(R.id.idTvCopyLink, 7);
        sViewsWithIds.put(R.id.idVLineCopyLink, 8);
        sViewsWithIds.put(R.id.idTvCustomCopy, 9);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentDialogUpResRemarkShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is nine id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentDialogUpResRemarkShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As a trace, R.id.idTvTop is slot 1, slot 1 is the sixth argument, and the base
        // constructor stores its sixth view in tvTop.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root so that binding the same view again finds it.
        setRootTag(root);
        // Runs last so the rebind is scheduled only after setup is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. Bit 0 is the only bit used.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Resetting the flags completes the rebind, since no view depends on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
