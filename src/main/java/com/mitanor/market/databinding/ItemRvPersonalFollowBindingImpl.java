/*
 * Implements the followed-user row. setItemData stores a User, marks a dirty bit and requests a
 * rebind; executeBindings later copies avatar, name and remark into the three views. mDirtyFlags
 * is the state shared between the setters and executeBindings, and every read or write of it is
 * guarded by synchronized blocks. The position variable is only stored and never reaches the
 * views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvPersonalFollowBindingImpl extends ItemRvPersonalFollowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsMap = null;

    /**
     * Dirty bits are 0x2 for itemData and 0x4 for a full invalidate. The value -1 lasts only until
     * the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvPersonalFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views of the layout by index, and the next constructor
        // casts them in place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsMap));
    }

    public ItemRvPersonalFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        // Clears the tags mapBindings used to locate each view, which frees the tag slot for other
        // code.
        this.avatarImage.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind even before any variable is set, so a null User still
        // resets the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        // Variable IDs come from the BR table: 96 routes to position and 95 to itemData. Any other
        // ID returns false, which tells the caller the variable does not belong to this layout.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.base.repository.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.base.repository.User ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Marks itemData dirty. The flag is read and cleared under the same lock in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the value. It sets no dirty bit, requests no rebind and sends no
        // notifyPropertyChanged, so no view changes.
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
            // Snapshots and clears under the lock, so a setter running during the bind re-marks
            // the flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataRemark = null;
        com.mitanor.base.repository.User itemData = this.itemData;
        java.lang.String itemDataAvatar = null;
        java.lang.String itemDataName = null;
        boolean itemDataRemarkEmpty = false;
        java.lang.String itemDataRemarkEmptyDescDb = null;

        // The mask 0x6 matches either setItemData (0x2) or invalidateAll (0x4). Example: flags of
        // 4 after construction give 4 & 6 = 4, so the views are filled.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null User leaves all three strings null, so the remark counts as empty.
                if (itemData != null) {
                    // read itemData.remark
                    itemDataRemark = itemData.getRemark();
                    // read itemData.avatar
                    itemDataAvatar = itemData.getAvatar();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }


                // read TextUtils.isEmpty(itemData.remark)
                itemDataRemarkEmpty = android.text.TextUtils.isEmpty(itemDataRemark);
            // These branch bits are set on the local copy only, because mDirtyFlags was already
            // cleared above.
            if((dirtyFlags & 0x6L) != 0) {
                // Example: a null or empty remark makes itemDataRemarkEmpty true and a fixed
                // placeholder text replaces it. A remark of "hi" is shown as is.
                if(itemDataRemarkEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(itemData.remark) ? "暂无签名" : itemData.remark
                itemDataRemarkEmptyDescDb = (itemDataRemarkEmpty) ? ("暂无签名") : (itemDataRemark);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // loadImage receives the avatar URL with icon_default as the fallback drawable. How it
            // handles a null URL is up to CommonBindingAdapter.
            CommonBindingAdapter.loadImage(this.avatarImage, itemDataAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, itemDataRemarkEmptyDescDb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemDataName);
        }
    }
}
