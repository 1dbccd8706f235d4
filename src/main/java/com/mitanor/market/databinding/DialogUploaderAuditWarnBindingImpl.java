/*
 * Fills in the audit warning binding for a layout with no binding expressions. It maps the root
 * and nine views with ids into a ten-slot array and passes them to the parent constructor. There
 * are no variables and no observed fields, so the dirty flag only records that the first pass has
 * not yet run, and executeBindings just clears it.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class DialogUploaderAuditWarnBindingImpl extends DialogUploaderAuditWarnBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 9 follow this map, and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.idSTop, 1);
        sViewsWithIds.put(R.id.idVTop, 2);
        sViewsWithIds.put(R.id.idIvTopBg, 3);
        sViewsWithIds.put(R.id.idVBgContent, 4);
        sViewsWithIds.put(R.id.idTvMessage, 5);
        sViewsWithIds.put(R.id.idVLine02, 6);
        sViewsWithIds.put(R.id.idTvCancel, 7);
        sViewsWithIds.put(R.id.idVLine, 8);
        sViewsWithIds.put(R.id.idTvOk, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Constructor
    public DialogUploaderAuditWarnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DialogUploaderAuditWarnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, since nothing in the layout is observed. Each cast must match
        // the view type at its slot, for example slot 3 as the ImageView and slot 1 as the Space.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here. It only makes hasPendingBindings report true until
                // executeBindings has run once.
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
        // No fields are ever registered, so no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to set on the views, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
