/*
 * Holds typed references to the views of a dialog layout. The static table maps seven view ids to
 * slots 1–7, and mapBindings fills an eight-slot array with the root in slot 0. The second
 * constructor then casts each slot into the parent's fields. A PermissionInfo can be set through
 * setVariable or setPermissionInfo, but executeBindings writes to no view and only clears
 * dirtyFlags. hasPendingBindings reports dirtyFlags, which is read and written under a lock on
 * this.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class DialogOppoUninstallBindingImpl extends DialogOppoUninstallBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.summary, 2);
        sViewsWithIds.put(R.id.idTvTips, 3);
        sViewsWithIds.put(R.id.idVLine1, 4);
        sViewsWithIds.put(R.id.idLlBottom, 5);
        sViewsWithIds.put(R.id.idTvCancel, 6);
        sViewsWithIds.put(R.id.idTvNext, 7);
    }

    public DialogOppoUninstallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 8 because slot 0 holds the root and the table uses slots 1–7; for
        // example, R.id.idTvNext ends up in bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DialogOppoUninstallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's field order, not slot order: slot 5 comes
        // first, then the root LinearLayout in slot 0, so reordering them would give a field the
        // wrong view or fail a cast.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Resets the tag of the parent's rlOppoHint field after mapBindings has finished reading
        // the tags.
        this.rlOppoHint.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the first rebind request sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR, so any earlier bits are replaced by 0x2 alone;
            // hasPendingBindings stays true until executeBindings clears it.
            dirtyFlags = 0x2L;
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
        // Any id other than 127 returns false, so callers can tell that the variable is not part
        // of this layout.
        boolean variableSet = true;
        // 127 is the variable id handled by setPermissionInfo
        if (127 == variableId) {
            setPermissionInfo((com.mitanor.market.repository.entry.PermissionInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPermissionInfo(@Nullable com.mitanor.market.repository.entry.PermissionInfo PermissionInfo) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads mPermissionInfo.
        this.mPermissionInfo = PermissionInfo;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the entire binding pass; hasPendingBindings then returns false
            // until invalidateAll sets a bit again.
            dirtyFlags = 0L;
        }
    }

    // dirty flag
    public long dirtyFlags = -0x1L;

}
