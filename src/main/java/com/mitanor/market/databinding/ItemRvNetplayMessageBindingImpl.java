/*
 * Maps the message row layout onto a seven-slot array, with the root in slot 0 and the six child
 * views in the slots listed in the static table. It then passes the views to the superclass in the
 * superclass's own parameter order. No data variables are bound, so the dirty flag only tracks
 * whether a rebind was requested: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvNetplayMessageBindingImpl extends ItemRvNetplayMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sMessageIncludes;
    @Nullable
    public static final SparseIntArray sMessageViewIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        sMessageIncludes = null;
        sMessageViewIds = new SparseIntArray();
        sMessageViewIds.put(R.id.idIvAvatar, 1);
        sMessageViewIds.put(R.id.idTvNickname, 2);
        sMessageViewIds.put(R.id.idTvContent, 3);
        sMessageViewIds.put(R.id.idTvAgree, 4);
        sMessageViewIds.put(R.id.idTvReject, 5);
        sMessageViewIds.put(R.id.idTvStatus, 6);
    }

    public ItemRvNetplayMessageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sMessageIncludes, sMessageViewIds));
    }

    public ItemRvNetplayMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes its views in name order, not slot order. For example, tvAgree is
        // its second parameter but lives in slot 4, while tvNickname is its fourth but lives in
        // slot 2. Changing a slot in the static table therefore means changing the matching index
        // here.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock the setters and executeBindings use, so a check
            // cannot interleave with a reset.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
