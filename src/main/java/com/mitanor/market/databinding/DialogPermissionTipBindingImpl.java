/*
 * Binds a PermissionInfo to a dialog layout. setPermissionInfo stores the object, sets dirty bit
 * 0x1 and requests a rebind; executeBindings later copies its alert and title into two text views
 * and shows or hides an image based on its id. Those three bound views sit in slots 1–3 and are
 * located by binding tags rather than by the id table, which starts at slot 4; the constructor
 * clears their tags. Slot 0, the ConstraintLayout root, is kept in mboundView0. dirtyFlags is
 * changed only under a lock on this: bit 0x1 marks a new PermissionInfo and bit 0x2 marks
 * invalidateAll.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PermissionInfo;

public class DialogPermissionTipBindingImpl extends DialogPermissionTipBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvDesc, 4);
        sViewsWithIds.put(R.id.idCbNoRemind, 5);
        sViewsWithIds.put(R.id.idTvCancel, 6);
        sViewsWithIds.put(R.id.idVLine, 7);
        sViewsWithIds.put(R.id.idTvOk, 8);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPermissionTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root, 1–3 for the tagged views, and 4–8 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DialogPermissionTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's field order; for example, the checkbox in
        // slot 5 comes first and the title text in slot 1 comes seventh.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[7]
        );
        this.noticeImage.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        // Slot 0 is kept here because the parent constructor has no parameter for the root layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        this.mPermissionInfo = PermissionInfo;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both bits survive until the next
            // executeBindings.
            dirtyFlags |= 0x1L;
        }
        // Listeners are notified of property 127 before the rebind is scheduled; the views change
        // later, in executeBindings, not here.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under one lock means that a setPermissionInfo call arriving
            // during the view updates sets a fresh bit and triggers another pass, instead of being
            // wiped.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PermissionInfo permissionInfo = mPermissionInfo;
        String alert = null;
        String title = null;
        // These defaults apply when permissionInfo is null: both texts are set to null, and
        // because id stays 0 the image is set to GONE.
        int id = 0;
        int noticeVisibility = View.VISIBLE;
        // The 0x3 mask covers both bits, so either a new PermissionInfo or invalidateAll
        // recomputes the values. For example, flags 0x2 with id 202 leaves the image VISIBLE,
        // while id 5 hides it.
        if ((flags & 0x3L) != 0) {
            if (permissionInfo != null) {
                alert = permissionInfo.getAlert();
                title = permissionInfo.getTitle();
                id = permissionInfo.getId();
            }
            // the notice icon is shown only for permission ids 201 and 202
            if (id != 201 && id != 202) {
                noticeVisibility = View.GONE;
            }
        }
        // The same mask guards the writes, so a pass with neither bit set leaves every view
        // unchanged.
        if ((flags & 0x3L) != 0) {
            this.noticeImage.setVisibility(noticeVisibility);
            TextViewBindingAdapter.setText(this.contentText, alert);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    // dirty flag
    public long dirtyFlags = -0x1L;

}
