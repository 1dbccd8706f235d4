/*
 * Concrete binding for the user list drawer. mapBindings fills a 16-slot array, with the root
 * LinearLayout in slot 0 and slots 1 to 15 taken from the id table. The second constructor hands
 * those slots to the base constructor. With no variables, a single dirty bit tracks whether a
 * rebind is pending.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentNetplayDrawerUserListBindingImpl extends FragmentNetplayDrawerUserListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of this table, while the base constructor wants its arguments
        // sorted by id name. That is why the casts below read slots out of order: 1, 10, 5, 14 and
        // so on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvDrawerAvatar, 1);
        sViewsWithIds.put(R.id.idTvDrawerName, 2);
        sViewsWithIds.put(R.id.idTvDrawerStatus, 3);
        sViewsWithIds.put(R.id.idTvAddFriend, 4);
        sViewsWithIds.put(R.id.idLlCopyId, 5);
        sViewsWithIds.put(R.id.idTvTabOnline, 6);
        sViewsWithIds.put(R.id.idTvTabFriend, 7);
        sViewsWithIds.put(R.id.idTvTabMessage, 8);
        sViewsWithIds.put(R.id.idTvMsgBadge, 9);
        sViewsWithIds.put(R.id.idIvDrawerSearch, 10);
        sViewsWithIds.put(R.id.idSrlOnlineUsers, 11);
        sViewsWithIds.put(R.id.idRvOnlineUsers, 12);
        sViewsWithIds.put(R.id.idSrlMessages, 13);
        sViewsWithIds.put(R.id.idRvMessages, 14);
        sViewsWithIds.put(R.id.idTvEmpty, 15);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentNetplayDrawerUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the 15 views with ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentNetplayDrawerUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: idIvDrawerSearch is slot 10 in the table, and bindings[10] is the second
        // argument, matching the base parameter of the same name. Changing a slot number in the
        // table requires changing the matching index here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[7]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's tag from the root now that the views have been mapped.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so bind can return it later.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout has no variables, so the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}
