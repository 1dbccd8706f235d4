/*
 * Implements the login-record row: it shows the record's avatar through the shared image loader,
 * with a default icon, and shows the record's display name. setItem sets bit 0x2 and requests a
 * rebind. executeBindings copies and clears the bits, and when the item bit or the full-rebind bit
 * is set it reads both values and writes them. The arrow, login-type and description views are
 * only exposed as fields and receive no values here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;

public class ItemRvLoginRecordBindingImpl extends ItemRvLoginRecordBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These three views are found by id and take slots 3 to 5; slots 0 to 2 hold the views
        // found through tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvLoginType, 3);
        sViewsWithIds.put(R.id.idTvDesc, 4);
        sViewsWithIds.put(R.id.idIvArrow, 5);
    }

    public ItemRvLoginRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all, matching the indices that the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemRvLoginRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Tags are cleared only on the views that were found by tag.
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // In this class 0x4 is the full-rebind bit, so it passes the 0x6 mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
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
        // Each id maps to exactly one setter, and any unknown id returns false.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else if (95 == variableId) {
            setItem((com.mitanor.market.dao.LoginRecordDao) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // The value is stored only, so a change of position never rebinds.
        this.itemPosition = ItemPosition;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.dao.LoginRecordDao ItemData) {
        // Bit 0x2 marks the item, and id 95 is notified, matching setVariable.
        this.item = ItemData;
        synchronized (this) {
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
        synchronized (this) {
            // Copying and clearing together under the lock keeps a setter call made mid-pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataAvatar = null;
        java.lang.String itemDataDisplayName = null;
        com.mitanor.market.dao.LoginRecordDao itemData = item;

        // The mask 0x6 joins the item bit 0x2 and the full-rebind bit 0x4; for example, a setItem
        // made after construction but before the first pass leaves the flags at 0x6, and both
        // views update once.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null item both values stay null: the loader receives a null URL together with
            // the default icon drawable, and the name text is set to null.
            if (itemData != null) {
                // read itemData.avatar
                itemDataAvatar = itemData.getAvatar();
                // read itemData.displayName
                itemDataDisplayName = itemData.getDisplayName();
            }
        }
        // The default drawable is resolved from the image view's own context on every pass that
        // reaches this block.
        if ((dirtyFlags & 0x6L) != 0) {

            // CommonBindingAdapter.loadImage(ImgView, url, placeErrorDrawable);
            CommonBindingAdapter.loadImage(this.logoImage, itemDataAvatar, AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.icon_default));
            // TextViewBindingAdapter.setText(this.nameText, itemDataDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemDataDisplayName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: itemData
        0x4L: full rebind
    flag mapping end*/
}
