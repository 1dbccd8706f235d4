/*
 * Builds the concrete QR preview dialog binding. It sorts the inflated views into slots by id in a
 * single walk and casts each slot into the parent's fields. Since the layout binds no variables
 * and observes no fields, the dirty flag only signals a pending full refresh, and executeBindings
 * just clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogWlanQrPreviewBindingImpl extends DialogWlanQrPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root ConstraintLayout and ids use slots 1 to 5, so mapBindings needs 6
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvClose, 1);
        sViewsWithIds.put(R.id.idLlQrContent, 2);
        sViewsWithIds.put(R.id.idTvAddress, 3);
        sViewsWithIds.put(R.id.idTvAddressCopy, 4);
        sViewsWithIds.put(R.id.idIvQrCode, 5);
    }

    /**
     * Holds 0x1 while a full refresh is pending. The starting value -1 is replaced in the
     * constructor by invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    public DialogWlanQrPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // For example, the view with id idIvQrCode lands at index 5 and becomes qrCodeImage in the
        // other constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public DialogWlanQrPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed. The slots are listed in the
        // parent's argument order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootConstraintLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag records this binding on the root view
        // so that lookups from the view return it.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only written under the lock on this, which hasPendingBindings and executeBindings
            // also hold.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true between construction or invalidateAll and the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }
}
