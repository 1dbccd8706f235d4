/*
 * Binds the netplay lobby drawer layout's views to typed fields. The layout has no variables or
 * expressions, so a single dirty flag is the only binding state. The static id table tells
 * mapBindings which array slot each view with an id goes into, and slot 0 holds the root
 * FrameLayout. The second constructor passes those slots, cast to their widget types, to the
 * superclass and then marks the binding dirty. executeBindings only clears that flag, because
 * there is nothing to write to the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class FragmentNetplayLobbyDrawerBindingImpl extends FragmentNetplayLobbyDrawerBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Each id maps to the slot mapBindings fills for that view. Indices run from 1 to 14
        // because slot 0 is the root, so the 15 passed to mapBindings must stay one above the
        // highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvDrawerAvatar, 1);
        sViewsWithIds.put(R.id.idTvDrawerName, 2);
        sViewsWithIds.put(R.id.idTvDrawerStatus, 3);
        sViewsWithIds.put(R.id.idTvAddFriend, 4);
        sViewsWithIds.put(R.id.idLlCopyId, 5);
        sViewsWithIds.put(R.id.idTvTabFriend, 6);
        sViewsWithIds.put(R.id.idTvTabMessage, 7);
        sViewsWithIds.put(R.id.idTvMsgBadge, 8);
        sViewsWithIds.put(R.id.idSrlFriends, 9);
        sViewsWithIds.put(R.id.idRvFriends, 10);
        sViewsWithIds.put(R.id.idSrlMessages, 11);
        sViewsWithIds.put(R.id.idRvMessages, 12);
        sViewsWithIds.put(R.id.idTvEmpty, 13);
        sViewsWithIds.put(R.id.idFlSubPage, 14);
    }

    public FragmentNetplayLobbyDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so no included layout adds slots to the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FragmentNetplayLobbyDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing is observed. The casts follow the
        // superclass parameter order, not the id table, so slot 14 (idFlSubPage) comes first and
        // slot 1 second.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, and the closing invalidateAll requests a
        // first rebind right away.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own flag can be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything, because the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
