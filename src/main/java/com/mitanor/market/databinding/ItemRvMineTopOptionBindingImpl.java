/*
 * Binds a LocalOption record onto a top option item: its resource id into the icon and its name
 * into the text view. setItemData and invalidateAll set bits in a lock-guarded mask and request a
 * rebind. executeBindings takes and clears that mask and updates both views when the data or
 * refresh bit is set. Position and presenter are only stored, and the new-type and update images
 * are found by id but receive no bound values.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.LocalOption;

import presenter2.Marker;

public class ItemRvMineTopOptionBindingImpl extends ItemRvMineTopOptionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views carry no binding tag, so they are located by id and placed in slots 3
        // and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvNewType, 3);
        sViewsWithIds.put(R.id.idIvUpdate, 4);
    }

    public ItemRvMineTopOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, icon 1, name 2, then the two id-only views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvMineTopOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the three tagged views have their tags cleared; the id-found views keep whatever
        // tag they had.
        this.clRoot.setTag(null);
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-refresh bit and overwrites the all-ones initial value during
                // construction.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 95, 96 and 97 route to item data, position and presenter; any other id is reported
        // as not set.
        if (95 == variableId) {
            setItemData((LocalOption) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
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
    public void setItemData(@Nullable LocalOption ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // 0x1 marks item data as changed and is part of the 0x9 mask tested when binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Stores only; setting position or presenter schedules no rebind, so the views stay as
        // they were.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock lets a concurrent setItemData queue
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDataResId = 0;
        com.mitanor.market.repository.entry.LocalOption itemData = mItemData;
        java.lang.String itemDataName = null;

        // 0x9 joins the data bit 0x1 and the refresh bit 0x8; a mask of 0x8 gives 0x8 & 0x9 = 8,
        // so both views refresh.
        if ((dirtyFlags & 0x9L) != 0) {



                // With null item data the id stays 0 and the name null, and both still go to the
                // views below.
                if (itemData != null) {
                    // read itemData.resId
                    itemDataResId = itemData.getResId();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Receives 0 when there is no item data.
            CommonBindingAdapter.setImageRes(this.ivIcon, itemDataResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemDataName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
