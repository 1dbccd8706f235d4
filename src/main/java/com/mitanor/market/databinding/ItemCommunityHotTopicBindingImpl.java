/*
 * Binds the hot-topic row layout by mapping its root RelativeLayout, a title text, a flow list and
 * a divider into view fields, and accepts item data, position and presenter variables. The three
 * setters only store their values. executeBindings just clears the dirty flags, so no view here
 * receives anything from those variables. Construction marks the binding dirty and requests a
 * rebind, which makes hasPendingBindings true until that pass runs.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import presenter2.Marker;

public class ItemCommunityHotTopicBindingImpl extends ItemCommunityHotTopicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    // views with ids, mapped to their index in the bindings array
    static {
        // The index given to each id fixes the casts in the three-argument constructor: slot 1 is
        // the title, 2 the flow list and 3 the divider, with the root taking slot 0.
        sViewsWithIds.put(R.id.idTvTitle, 1);
        sViewsWithIds.put(R.id.idFlvContent, 2);
        sViewsWithIds.put(R.id.idVLine, 3);
    }

    public ItemCommunityHotTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root at index 0 plus the three id-mapped views; mapBindings fills
        // the array that the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCommunityHotTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, because no variable here is watched for changes.
        super(bindingComponent, root, 0
            , (com.mitanor.common.widget.FlowListView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only flag this class raises. Any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Ids 95, 96 and 97 route to the three setters. Any other id returns false, so the caller
        // knows the variable was not taken.
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.community.ItemCommunityHotTopic) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.community.ItemCommunityHotTopic ItemData) {
        this.mItemData = ItemData;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
