/*
 * Fills a section title row from a TitleInfo. setItemData stores the value, sets dirty bit 0x2 and
 * requests a rebind. executeBindings then copies and clears the bits, writes the title and
 * subtitle text, and sets the visibility of the subtitle and of both "more" views. The item
 * position is only stored and is never read while binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.repository.entry.choiceness.TitleInfo;

public class ItemRvHomeNewAppTitleBindingImpl extends ItemRvHomeNewAppTitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, views are found through their layout tags and placed in five slots: 0
        // root, 1 title, 2 subtitle, 3 more text, 4 more image.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;

    public ItemRvHomeNewAppTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeNewAppTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        // Clears each tag once its view is held in a field.
        this.rootTitleLayout.setTag(null);
        this.moreImage.setTag(null);
        this.moreText.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation, and 0x2 marks new item data.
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
            // Id 96 goes to the position and id 95 to the item data. Any other id returns false.
            if (96 == variableId) {
                setItemPosition((java.lang.Integer) variable);
            }
            else if (95 == variableId) {
                setItemData((com.mitanor.market.repository.entry.choiceness.TitleInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable TitleInfo ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // No dirty bit is set and no rebind is requested, so changing only the position leaves the
        // views unchanged.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasMore = false;
        java.lang.String subTitle = null;
        java.lang.String title = null;
        boolean subTitleIsVisible = false;
        com.mitanor.market.repository.entry.choiceness.TitleInfo itemData = mItemData;

        // A new item or a full invalidation enters this block. A null item leaves hasMore false
        // and both strings null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemData != null) {
                    subTitle = itemData.getSubtitle();
                    hasMore = itemData.isHasMore();
                    title = itemData.getTitle();
                }

                // An empty or null subtitle hides the subtitle view, and any other text shows it.
                subTitleIsVisible = !android.text.TextUtils.isEmpty(subTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // hasMore shows or hides the "more" image and its text together.
            CommonBindingAdapter.setVisible(this.moreImage, hasMore);
            CommonBindingAdapter.setVisible(this.moreText, hasMore);
            CommonBindingAdapter.setVisible(this.subTitleText, subTitleIsVisible);
            // The subtitle text is still written when hidden, so a stale string never lingers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, subTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
