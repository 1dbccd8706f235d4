/*
 * Binds an AdGameInfo row model to the ad-game ranking row. The constructor captures the four
 * views and schedules a first full bind, and executeBindings copies the item's app name, icon and
 * title into them. The setters, invalidateAll and executeBindings share only mDirtyFlags, which is
 * guarded by synchronizing on the binding: bit 0x2 marks a new item and 0x10 a full invalidate.
 * Only setItemData sets a bit; position, adapter and presenter are stored but not read here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSearchAdGameRankingBindingImpl extends ItemRvSearchAdGameRankingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvSearchAdGameRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvSearchAdGameRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, 1 the icon, 2 the name and 3 the remark; a local
        // field count of 0 means no observable fields are tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.idClRoot.setTag(null);
        this.idMtvGameName.setTag(null);
        this.idSivGameIcon.setTag(null);
        this.idTvRemark.setTag(null);
        // Links the binding to its root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of OR-ing them, leaving only the full-invalidate bit
                // that executeBindings tests through the mask 0x12 (0x10 | 0x2).
                mDirtyFlags = 0x10L;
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
        // Routes a numeric variable id to its typed setter; an unknown id returns false, and an
        // object of the wrong type fails its cast with ClassCastException.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AdGameInfo) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Stored only, with no dirty bit and no rebind, so changing the position alone leaves the
        // views as they are.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AdGameInfo ItemData) {
        // The field is written before the bit is set, so the pass that bit triggers reads the new
        // item.
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Override
    public void setPresenter(@Nullable presenter2.Marker ItemPresenter) {
        this.mPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so bits that a setter sets during this pass
        // start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AdGameInfo itemData = mItemData;
        java.lang.String itemDataAppInfoName = null;
        java.lang.String itemDataIcon = null;
        com.mitanor.market.repository.entry.AdGameInfo.AppInfoDTO itemDataAppInfo = null;
        java.lang.String itemDataTitle = null;

        // Example: after setItemData the bits are 0x2, and 0x2 & 0x12 = 0x2, so the item is read
        // and the views are refreshed; with no bits set, every view update is skipped.
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null item, or a null appInfo below, the strings stay null, so both texts
                // are set to null and loadImage gets a null address together with the default
                // drawable.
                if (itemData != null) {
                    // read itemData.icon
                    itemDataIcon = itemData.getIcon();
                    // read itemData.appInfo
                    itemDataAppInfo = itemData.getAppInfo();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                }


                if (itemDataAppInfo != null) {
                    // read itemData.appInfo.name
                    itemDataAppInfoName = itemDataAppInfo.getName();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idMtvGameName, itemDataAppInfoName);
            CommonBindingAdapter.loadImage(this.idSivGameIcon, itemDataIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.idSivGameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idTvRemark, itemDataTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
