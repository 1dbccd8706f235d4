/*
 * Binds the online-user row layout to its views by mapping a five-slot array, with the root in
 * slot 0 and the four children in the slots from the static table. There are no data variables, so
 * the dirty flag only records that a rebind was requested. invalidateAll sets it to 1 and
 * schedules a rebind, hasPendingBindings reports any non-zero value, and executeBindings resets it
 * to 0.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvNetplayOnlineUserBindingImpl extends ItemRvNetplayOnlineUserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sOnlineUserIncludes;
    @Nullable
    public static final SparseIntArray sOnlineUserViewIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sOnlineUserIncludes = null;
        sOnlineUserViewIds = new SparseIntArray();
        // The slot order here is avatar 1, name 2, status 3 and fight 4, but the superclass
        // expects avatar, fight, name, status. That is why the constructor passes bindings[1],
        // [4], [2], [3].
        sOnlineUserViewIds.put(R.id.idIvAvatar, 1);
        sOnlineUserViewIds.put(R.id.idTvName, 2);
        sOnlineUserViewIds.put(R.id.idTvStatus, 3);
        sOnlineUserViewIds.put(R.id.idTvFight, 4);
    }

    public ItemRvNetplayOnlineUserBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sOnlineUserIncludes, sOnlineUserViewIds));
    }

    public ItemRvNetplayOnlineUserBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // The flag starts at -1, with all bits set, and invalidateAll below replaces it with 1. A
        // new binding therefore reports pending bindings until its first executeBindings.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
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
