/*
 * Binds a ranked cell by turning the row position into a rank label and colour, and the item data
 * into an icon and a "#"-prefixed title. Each setter ORs its own bit into a dirty mask under a
 * lock and requests a rebind. executeBindings takes and clears the mask, then recomputes only the
 * groups whose bits are set. Position and data are handled independently, so setting one leaves
 * the other's views untouched.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvMiniGameHotEntryChildBindingImpl extends ItemRvMiniGameHotEntryChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The position view has an id and is found through this table into slot 4; the other views
        // are found by binding tag.
        sViewsWithIds.put(R.id.idTvPosition, 4);
    }
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * Bit 0x1 means position changed, 0x2 data changed, 0x4 full refresh; the constructor's
     * invalidateAll narrows the initial all-ones value to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvMiniGameHotEntryChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 rank text, 2 icon, 3 title, 4 the id-located position view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvMiniGameHotEntryChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.appIcon.setTag(null);
        this.titleView.setTag(null);
        // The rank view is held only by this subclass, not by the base binding.
        this.mboundView2 = (android.widget.TextView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Id 96 goes to the position setter and 95 to the item data setter; any other id returns
        // false.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.minigame.MiniGameAppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        // Locked so the OR cannot interleave with executeBindings taking and clearing the mask.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.minigame.MiniGameAppInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter that runs during the pass sets a new bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemPosition = mItemPosition;
        com.mitanor.market.repository.entry.minigame.MiniGameAppInfo itemData = mItemData;
        java.lang.String itemPositionText = null;
        int positionTextColor = 0;
        java.lang.String itemDataIcon = null;
        java.lang.String itemDataName = null;
        java.lang.String titleText = null;

        // 0x5 matches a position change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null position unboxes to 0, so it shows rank "1 " with the highlight colour.
                int itemPositionInt = ViewDataBinding.safeUnbox(itemPosition);
                // the first three positions get the highlight colour
                boolean isTopThree = itemPositionInt < 3;
                // Records the chosen colour branch in the local mask only.
                dirtyFlags |= isTopThree ? 0x10L : 0x8L;
                // read (itemPosition + 1) + " "
                itemPositionText = (itemPositionInt + 1) + " ";
                // The colour is resolved against the rank view's context, so theme-dependent
                // colour resources follow that view.
                positionTextColor = ViewDataBinding.getColorFromResource(this.mboundView2, isTopThree ? R.color.green_31BC63 : R.color.black_3);
        }

        // 0x6 matches a data change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
                if (itemData != null) {
                    // read itemData.icon
                    itemDataIcon = itemData.getIcon();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
                // read "#" + itemData.name
                titleText = "#" + itemDataName;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon_default drawable is passed to loadImage as its placeholder argument.
            CommonBindingAdapter.loadImage(this.appIcon, itemDataIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // The rank text and colour are written together, so the rank view never shows new text in
        // an old colour.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPositionText);
            this.mboundView2.setTextColor(positionTextColor);
        }
    }
}
