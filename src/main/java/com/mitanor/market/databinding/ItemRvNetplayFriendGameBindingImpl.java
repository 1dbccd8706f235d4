/*
 * Binds the friend-game list row layout to its views, with no data variables. The static id table
 * tells mapBindings which view goes into which slot of a four-slot array. The constructor hands
 * slots 1 to 3 to the superclass and keeps slot 0 as the root layout. The dirty flag is the only
 * state: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it because there is nothing to copy into the views.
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

public class ItemRvNetplayFriendGameBindingImpl extends ItemRvNetplayFriendGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sFriendGameIncludes;
    @Nullable
    public static final SparseIntArray sFriendGameViewIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sFriendGameIncludes = null;
        // Slot numbers here match the indices the second constructor casts: the cover image is
        // slot 1, the name slot 2 and the subtitle slot 3, with slot 0 left for the root view.
        sFriendGameViewIds = new SparseIntArray();
        sFriendGameViewIds.put(R.id.idIvGameCover, 1);
        sFriendGameViewIds.put(R.id.idTvGameName, 2);
        sFriendGameViewIds.put(R.id.idTvGameSub, 3);
    }

    public ItemRvNetplayFriendGameBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sFriendGameIncludes, sFriendGameViewIds));
    }

    public ItemRvNetplayFriendGameBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
