/*
 * Implements the section title binding. setItemData stores an ItemRvCloudGamingTitle, marks it
 * dirty and requests a rebind. executeBindings later reads its TitleInfo to fill the title and
 * subtitle texts and to toggle the "more" icon and text. Dirty state lives in mDirtyFlags under
 * the object lock, with 0x4 for a full invalidate and 0x2 for new item data. Views change only
 * when one of those bits is set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemRvCloudGamingTitleBindingImpl extends ItemRvCloudGamingTitleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no id-only views; all five slots come from bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public ItemRvCloudGamingTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, title at 1, subtitle at 2, more text at 3 and more icon at 4,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvCloudGamingTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.ivMore.setTag(null);
        this.tvMore.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces the first bind pass so the views get values even before any item is set.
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
        // Uses the same id scheme as the search result row: 96 for position and 95 for data.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the value; no dirty bit is set, so it causes no rebind.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingTitle ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads the whole TitleInfo.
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
        // Taking and clearing the flags under the lock means updates arriving during the pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isHasMore = false;
        java.lang.String titleInfoTitle = null;
        java.lang.String titleInfoSubtitle = null;
        boolean tvSubTitleSubtitleJavaLangObjectNull = false;
        com.mitanor.market.repository.entry.choiceness.TitleInfo titleInfo = null;
        com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingTitle itemData = this.mItemData;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null item or a null TitleInfo leaves hasMore false and both texts null, so
                // setVisible receives false for the icon, the more text and the subtitle.
                if (itemData != null) {
                    // read itemData.titleInfo
                    titleInfo = itemData.getTitleInfo();
                }

                if (titleInfo != null) {
                    // read titleInfo.hasMore
                    isHasMore = titleInfo.isHasMore();
                    // read titleInfo.title
                    titleInfoTitle = titleInfo.getTitle();
                    // read titleInfo.subtitle
                    titleInfoSubtitle = titleInfo.getSubtitle();
                }


                // read !TextUtils.isEmpty(titleInfo.subtitle)
                tvSubTitleSubtitleJavaLangObjectNull = !android.text.TextUtils.isEmpty(titleInfoSubtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon and the more text share the single hasMore flag, so they always change
            // together.
            binding.CommonBindingAdapter.setVisible(this.ivMore, isHasMore);
            binding.CommonBindingAdapter.setVisible(this.tvMore, isHasMore);
            binding.CommonBindingAdapter.setVisible(this.tvSubTitle, tvSubTitleSubtitleJavaLangObjectNull);
            // The text is written even when visibility is false, so the view never keeps the
            // previous item's subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, titleInfoSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleInfoTitle);
        }
    }
}
