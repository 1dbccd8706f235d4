/*
 * Binds one MiniGameAppInfo into the rectangle child item: the icon goes to the cover image, the
 * name to the title and the description to the second text. setItem marks dirty bit 0x1 and
 * schedules a rebind. executeBindings snapshots and clears the flags under the lock, then pushes
 * the values when 0x1 or the full-pass bit 0x4 is set. The position variable is stored but marks
 * no bit, so it never triggers a rebind.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;

public class ItemRvMiniGameRectangleChildBindingImpl extends ItemRvMiniGameRectangleChildBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-mapped views: all four views are found by the tags on their bound
        // expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvMiniGameRectangleChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one per view, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvMiniGameRectangleChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the description view comes from slot 3 and the
        // title from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each of the four views was found by tag, so each tag is cleared now that the fields hold
        // them.
        this.clRoot.setTag(null);
        this.ivAppCover.setTag(null);
        this.tvAppDesc.setTag(null);
        this.tvAppTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit; it passes the 0x5 test in executeBindings, so the
                // first pass binds even before any item is set.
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
        // Id 95 is the item and 96 the position; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (95 == variableId) {
            setItem((MiniGameAppInfo) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MiniGameAppInfo ItemData) {
        this.item = ItemData;
        synchronized(this) {
            // Bit 0x1 is the item flag inside the 0x5 mask, so the next pass re-reads the item:
            // 0x1 & 0x5 = 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // No flag and no rebind: bit 0x2 is never set, and executeBindings does not read the
        // position.
        this.itemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem during the pass schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.minigame.MiniGameAppInfo item = this.item;
        java.lang.String itemDesc = null;
        java.lang.String itemIcon = null;
        java.lang.String itemName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves all three strings null, so null is passed to both texts and
                // the image call gets a null icon with the default drawable.
                if (item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // icon_default is handed to CommonBindingAdapter.loadImage together with the icon
            // string.
            binding.CommonBindingAdapter.loadImage(this.ivAppCover, itemIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAppCover.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppDesc, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppTitle, itemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemPosition
        flag 2 (0x4L): null
    flag mapping end*/
}
