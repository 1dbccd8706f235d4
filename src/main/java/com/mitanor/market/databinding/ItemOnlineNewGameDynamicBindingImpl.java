/*
 * Implements the new-game-dynamic binding with no observable fields and no view updates. The
 * constructor maps three views and schedules a first bind, setVariable routes id 95 to setStyle,
 * and executeBindings only clears the dirty flags.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.online.ItemOnlineNewGameDynamicStyle;

public class ItemOnlineNewGameDynamicBindingImpl extends ItemOnlineNewGameDynamicBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // mapBindings puts idSivTitle at slot 1 and idOnlineRv at slot 2, with the root at slot 0;
        // the constructor casts by these same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSivTitle, 1);
        sViewsWithIds.put(R.id.idOnlineRv, 2);
    }

    public long mDirtyFlags = -1L;

    public ItemOnlineNewGameDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemOnlineNewGameDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no field is registered and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.gameFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit used; hasPendingBindings stays true until executeBindings clears
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 is the only one accepted; any other id returns false.
        if (95 == variableId) {
            setStyle((ItemOnlineNewGameDynamicStyle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyle(@Nullable ItemOnlineNewGameDynamicStyle Style) {
        // Only stores the reference for getStyle. No flag is set, and executeBindings reads no
        // variable.
        this.mStyle = Style;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
