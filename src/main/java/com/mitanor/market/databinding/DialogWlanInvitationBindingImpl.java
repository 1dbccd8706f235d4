/*
 * Builds the concrete invitation dialog binding, which wraps a ScrollView root and a nested QR
 * card binding. The constructor sorts views into slots, creates the card binding through
 * sIncludes, links it as a child, and marks everything dirty. Two dirty bits track state: 0x2 for
 * a full refresh and 0x1 for a change reported by the card. Invalidation, the pending check,
 * lifecycle owner changes and rebinding are each forwarded to the card, so the pair stays in step.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;

public class DialogWlanInvitationBindingImpl extends DialogWlanInvitationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Reserves 6 slots. Slot 1, the view holding the include, contains one included layout
        // tagged layout_wlan_qr_card, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_wlan_qr_card"}, new int[]{2}, new int[]{R.layout.layout_wlan_qr_card});
        // Slot 0 is the root ScrollView and slots 1 and 2 come from the include setup, so the
        // id-only views start at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvTitle, 3);
        sViewsWithIds.put(R.id.idIvCloseInvitation, 4);
        sViewsWithIds.put(R.id.idTvShareInvitation, 5);
    }

    /**
     * Bit 0x2 marks a full refresh from invalidateAll, and bit 0x1 marks a field change in the
     * card. executeBindings resets both to 0.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ScrollView scrollView;

    public DialogWlanInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public DialogWlanInvitationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field so that the card, as local field 0, can report changes through
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[4]
                , (LayoutWlanQrCardBinding) bindings[2]
                , (TextView) bindings[5]
                , (MyMediumBoldTextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        // Makes this binding the card's parent, so that changes and rebind requests from the card
        // reach this binding.
        setContainedBinding(this.qrCodeLayout);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit. Any earlier 0x1 bit is replaced, since a full
            // refresh covers it.
            dirtyFlags = 0x2;
        }
        // Invalidates the card too, so both bindings redraw on the next pass.
        qrCodeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the local flag is read under the lock. The card is asked afterwards, outside
            // it, and keeps its own state.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the card has work. For example, dirtyFlags 0 with a dirty card
        // still reports pending.
        if (qrCodeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the card's lifecycle owner the same as this binding's.
        qrCodeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the card. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onQrCodeLayoutChange((LayoutWlanQrCardBinding) object, fieldId);
        }
        return false;
    }

    // Marks the included QR card binding dirty when any of its fields changes.
    public final boolean onQrCodeLayoutChange(LayoutWlanQrCardBinding IdLayoutQrCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the card runs. A change that arrives during the card's
            // pass sets a fresh bit and is not lost.
            this.dirtyFlags = 0;
        }
        // Makes the card apply its own pending bindings in the same pass.
        executeBindingsOn(qrCodeLayout);
    }
}
