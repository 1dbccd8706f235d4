/*
 * Fills a section header from an ItemRvHomeDiscountTitle by taking its TitleInfo and driving the
 * title, an optional subtitle, a "more" link and a background image. Setting itemData raises a
 * dirty bit and schedules a rebind. executeBindings snapshots and clears the bits, reads the
 * TitleInfo once and pushes the values through binding adapters. The root and background views are
 * fields of this class, while the three text views come from the base class. Position is only
 * stored.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvHomeDiscountTitleBindingImpl extends ItemRvHomeDiscountTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final android.widget.ImageView ivBackground;

    public ItemRvHomeDiscountTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found by tag since there are no includes or id-mapped views: root 0,
        // background 1, title 2, subtitle 3 and more 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeDiscountTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[2]
        );
        this.tvMore.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // clRoot and ivBackground are assigned here, after super, because the base class has no
        // fields for them.
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[1];
        this.ivBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit; together with setItemData's 0x2 it forms the 0x6
            // mask that executeBindings tests.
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
        // 96 goes to position and 95 to itemData; any other id returns false.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountTitle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountTitle ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // The bit stays raised until the next executeBindings clears it, so several sets
            // before a frame lead to one rebind.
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
            // Copying and clearing under the lock keeps a concurrent setItemData from losing its
            // bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountTitle itemData = mItemData;
        boolean androidTextTextUtilsIsEmptyTitleInfoGetBgUrl = false;
        boolean androidTextTextUtilsIsEmptyTitleInfoGetSubtitle = false;
        java.lang.String titleInfoGetBgUrl = null;
        java.lang.String titleInfoGetSubtitle = null;
        boolean titleInfoIsHasMore = false;
        java.lang.String titleInfoGetTitle = null;
        com.mitanor.market.repository.entry.choiceness.TitleInfo titleInfo = null;

        if ((dirtyFlags & 0x6L) != 0) {


                // read (itemData) != (null)
                if (itemData != null) {
                    // read itemData.getItemData()
                    titleInfo = itemData.getTitleInfo();
                }

                // A null item or null TitleInfo leaves hasMore false and every string null, so the
                // more link, subtitle and background are hidden and the title text is set to null.
                if (titleInfo != null) {
                    // read titleInfo.isHasMore()
                    titleInfoIsHasMore = titleInfo.isHasMore();
                    // read titleInfo.getBgUrl()
                    titleInfoGetBgUrl = titleInfo.getBgUrl();
                    // read titleInfo.getTitle()
                    titleInfoGetTitle = titleInfo.getTitle();
                    // read titleInfo.getSubtitle()
                    titleInfoGetSubtitle = titleInfo.getSubtitle();
                }


                // read android.text.TextUtils.isEmpty(titleInfo.getBgUrl())
                androidTextTextUtilsIsEmptyTitleInfoGetBgUrl = android.text.TextUtils.isEmpty(titleInfoGetBgUrl);
                // read android.text.TextUtils.isEmpty(titleInfo.getSubtitle())
                androidTextTextUtilsIsEmptyTitleInfoGetSubtitle = android.text.TextUtils.isEmpty(titleInfoGetSubtitle);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // tvMore follows hasMore directly. The subtitle and background show only for
                // non-empty strings; for example, a subtitle of "" hides tvSubTitle, though its
                // text is still set.
                binding.CommonBindingAdapter.setVisible(this.tvMore, titleInfoIsHasMore);
                binding.CommonBindingAdapter.setVisible(this.tvSubTitle, !androidTextTextUtilsIsEmptyTitleInfoGetSubtitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, titleInfoGetSubtitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleInfoGetTitle);
                binding.CommonBindingAdapter.setVisible(this.ivBackground, !androidTextTextUtilsIsEmptyTitleInfoGetBgUrl);
                // loadImage runs even when the background is hidden, with bg_title_def passed
                // alongside the URL.
                binding.CommonBindingAdapter.loadImage(this.ivBackground, titleInfoGetBgUrl, AppCompatResources.getDrawable(this.ivBackground.getContext(), R.drawable.bg_title_def));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
