/*
 * Binds the avatar of another user's remark row. setItemData sets bit 0x2 and asks for a rebind;
 * executeBindings then reads the user's avatar string and hands it to the image loader with a
 * default icon. The other views are only located, never written, and the position is stored
 * without triggering a rebind.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvAppDetailNoMyRemarkListItemBindingImpl extends ItemRvAppDetailNoMyRemarkListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists only views without binding tags; slots 0 and 1, the root and the avatar, come from
     * layout tags, making 8 slots in all.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idSStart, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRemarkDesc, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idSEnd, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idAcrbScore, 5);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRemarkDesc01, 6);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRemarkDesc02, 7);
    }

    public ItemRvAppDetailNoMyRemarkListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once to fill the 8-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvAppDetailNoMyRemarkListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.Space) bindings[4]
            , (android.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Only the root and avatar carried binding tags, so only theirs are cleared.
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-rebind bit, treated in executeBindings like an item change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 96 goes to setItemPosition and 95 to setItemData; any other id returns false.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailNoMyRemarkListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and defers the avatar load to executeBindings.
     */
    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailNoMyRemarkListItem ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Sets no dirty bit, since executeBindings never reads the position.
     */
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and clearing the flags under the lock keeps a concurrent setItemData from being
     * lost; it marks the flags again for a later pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseItemMineMultItem itemData = mItemData;
        // 0x6 covers the item bit 0x2 and the full-rebind bit 0x4.
        long itemDirty = dirtyFlags & 0x6L;
        java.lang.String userAvatar = null;

        // A null item, null user or missing avatar leaves userAvatar null, yet the load call below
        // still runs, so a reused row isn't skipped.
        if (itemDirty != 0) {
                User user;
                if (itemData != null) {
                    user = itemData.user;
                } else {
                    user = null;
                }
                if (user != null) {
                    userAvatar = user.getAvatar();
                }
        }
        if (itemDirty != 0) {
            ImageView avatarView = this.avatarImage;
            // The default icon drawable is passed along with the avatar string on every call.
            CommonBindingAdapter.loadImage(avatarView, userAvatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.icon_default));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
