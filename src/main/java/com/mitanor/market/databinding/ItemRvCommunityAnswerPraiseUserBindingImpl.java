/*
 * Binds one RewardBean to a row that shows a circular avatar and the bean count with a leading
 * plus sign. setItemData stores the bean, sets dirty bit 0x2 and requests a rebind.
 * executeBindings later reads and clears the bits under the instance lock, and it writes to the
 * views only when bit 0x2 or 0x4 is set. The constructor clears the view tags and ends in
 * invalidateAll, so the first pass always binds.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvCommunityAnswerPraiseUserBindingImpl extends ItemRvCommunityAnswerPraiseUserBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRvCommunityAnswerPraiseUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the tagged views, and the second constructor
        // casts slots 0 to 2 as the root, the image and the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvCommunityAnswerPraiseUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clRoot.setTag(null);
        this.ivImg.setTag(null);
        this.tvUserBeans.setTag(null);
        setRootTag(root);
        // This replaces the all-ones field value with 0x4, so the first executeBindings sees 0x4 &
        // 0x6 = 0x4 and binds every view.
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
        // Only ids 96 and 95 are accepted, and any other id returns false. A value of the wrong
        // type makes the cast throw ClassCastException.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.RewardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.RewardBean ItemData) {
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
            // Reading and clearing the flags in one locked step means a setter that runs after
            // this snapshot leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        com.mitanor.market.repository.entry.RewardBean itemData = mItemData;
        java.lang.String itemDataString = null;
        java.lang.String itemDataAvatar = null;
        int itemDataBeans = 0;
        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves beans at 0 and avatar null, so the text becomes "+0" and the
                // loader falls back to icon_default. A bean with 12 beans shows "+12".
                if (itemData != null) {
                    // read itemData.beans
                    itemDataBeans = itemData.getBeans();
                    // read itemData.avatar
                    itemDataAvatar = itemData.getAvatar();
                }

                // read ("+") + (itemData.beans)
                itemDataString = ("+") + (itemDataBeans);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            binding.CommonBindingAdapter.loadCircleUrlWithBorder(this.ivImg, itemDataAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivImg.getContext(), R.drawable.icon_default), androidx.databinding.ViewDataBinding.getColorFromResource(ivImg, R.color.grey_F2), (float) 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserBeans, itemDataString);
        }
    }
    // dirty flags: 0x2L item data changed, 0x4L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
