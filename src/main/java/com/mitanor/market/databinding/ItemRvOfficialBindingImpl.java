/*
 * Binds one official-user row. When the item is replaced or everything is invalidated,
 * executeBindings reads the avatar, name and remark from the OfficialUser and writes them into the
 * image and two text views, putting a string resource in place of an empty remark. Setters only
 * record dirty bits and request a rebind. The framework later calls executeBindings, which takes
 * and clears those bits under the instance lock. The position variable is stored but never read
 * here, and no observable fields are tracked, so onFieldChange never triggers work.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvOfficialBindingImpl extends ItemRvOfficialBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // dirty bits: 0x2 itemData, 0x4 full rebind, 0x8/0x10 remark present/empty
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The checkbox has an id but no binding expression, so mapBindings finds it by id and puts
        // it into slot 4 of the five-slot array.
        sViewsWithIds.put(R.id.idCbSelected, 4);
    }

    public ItemRvOfficialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvOfficialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.itemImage.setTag(null);
        this.descText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as -1L, but this call replaces it with the single full-rebind bit.
        // That bit still passes the 0x6 mask in executeBindings, so the first pass fills every
        // view even if setItemData is never called.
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
        // Id 95 goes to setItemData and 96 to setItemPosition. Any other id returns false so the
        // caller can tell the variable was not taken, and a value of the wrong class fails at the
        // cast.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.choiceness.OfficialUser) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.choiceness.OfficialUser ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so a new position
        // by itself leaves the views unchanged.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the super constructor, so nothing is registered and no
        // field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter that runs on
            // another thread after this point leaves its bit for the next pass instead of losing
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataRemark = null;
        com.mitanor.market.repository.entry.choiceness.OfficialUser itemData = this.mItemData;
        java.lang.String itemDataName = null;
        java.lang.String itemDataAvatar = null;
        java.lang.String remarkText = null;
        boolean itemDataRemarkIsEmpty = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item every string stays null, so the remark counts as empty and the
                // fallback text is shown, while the name and avatar receive null.
                if (itemData != null) {
                    // read itemData.remark
                    itemDataRemark = itemData.getRemark();
                    // read itemData.name
                    itemDataName = itemData.getName();
                    // read itemData.avatar
                    itemDataAvatar = itemData.getAvatar();
                }


                // read TextUtils.isEmpty(itemData.remark)
                itemDataRemarkIsEmpty = android.text.TextUtils.isEmpty(itemDataRemark);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemDataRemarkIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(itemData.remark) ? @string/str_user_remark : itemData.remark
                remarkText = ((itemDataRemarkIsEmpty) ? (descText.getResources().getString(R.string.str_user_remark)) : itemDataRemark);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar URL goes to loadImage together with icon_default, resolved through
            // AppCompatResources from the image view's context.
            binding.CommonBindingAdapter.loadImage(this.itemImage, itemDataAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(itemImage.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, remarkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemDataName);
        }
    }
}
