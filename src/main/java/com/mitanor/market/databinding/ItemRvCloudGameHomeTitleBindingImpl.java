/*
 * Implements the section title binding, which shows a TitleInfo taken from the title definition.
 * setItemDef and invalidateAll set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings takes and clears the bits, reads title, subtitle and hasMore, and sets
 * the texts. It also passes visibility values to CommonBindingAdapter.setVisible: hasMore for the
 * more icon and text, and whether the subtitle is non-empty for the subtitle.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvCloudGameHomeTitleBindingImpl extends ItemRvCloudGameHomeTitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvCloudGameHomeTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped. The next constructor takes slot 0 as the root, 1 as the title, 2
        // as the subtitle, 3 as the more text and 4 as the more icon, so a change to the layout's
        // bound views must be matched in those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvCloudGameHomeTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.moreIcon.setTag(null);
        this.moreText.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with only the full-rebind bit 0x4, which the
                // 0x6 mask in executeBindings accepts.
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
        // Id 96 goes to the position setter and id 95 to the definition setter; unknown ids return
        // false.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItemDef((com.mitanor.market.viewmodel.rv.item.cloudgame.ItemRvCloudGameHomeTitleDef) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Stores the value only, with no dirty bit or rebind, and executeBindings never reads it.
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemDef(@Nullable com.mitanor.market.viewmodel.rv.item.cloudgame.ItemRvCloudGameHomeTitleDef ItemData) {
        this.itemDef = ItemData;
        synchronized(this) {
            // Sets bit 0x2 and then notifies id 95, the same id that setVariable routes to this
            // setter.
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
            // Snapshot and clear happen under the setters' lock, so a bit set during this pass
            // survives to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.rv.item.cloudgame.ItemRvCloudGameHomeTitleDef itemDef = this.itemDef;
        boolean itemDefTitleInfoHasMore = false;
        boolean itemDefTitleInfoSubtitleNotEmpty = false;
        java.lang.String itemDefTitleInfoTitle = null;
        java.lang.String itemDefTitleInfoSubtitle = null;
        com.mitanor.market.repository.entry.choiceness.TitleInfo itemDefTitleInfo = null;

        if ((dirtyFlags & 0x6L) != 0) {

                if (itemDef != null) {
                    // read itemDef.titleInfo
                    itemDefTitleInfo = itemDef.getTitleInfo();
                }

                // Checked separately because a non-null definition may still return null title
                // info; in either null case hasMore stays false and the title and subtitle stay
                // null.
                if (itemDefTitleInfo != null) {
                    // read itemDef.titleInfo.hasMore
                    itemDefTitleInfoHasMore = itemDefTitleInfo.isHasMore();
                    // read itemDef.titleInfo.title
                    itemDefTitleInfoTitle = itemDefTitleInfo.getTitle();
                    // read itemDef.titleInfo.subtitle
                    itemDefTitleInfoSubtitle = itemDefTitleInfo.getSubtitle();
                }

                // read !TextUtils.isEmpty(itemDef.titleInfo.subtitle)
                itemDefTitleInfoSubtitleNotEmpty = !android.text.TextUtils.isEmpty(itemDefTitleInfoSubtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The one hasMore value drives both the more icon and the more text, so they always
            // receive the same visibility value.
            binding.CommonBindingAdapter.setVisible(this.moreIcon, itemDefTitleInfoHasMore);
            binding.CommonBindingAdapter.setVisible(this.moreText, itemDefTitleInfoHasMore);
            // The subtitle's visibility and its text come from the same value; for example, a
            // subtitle of "" passes false to setVisible and "" as the text.
            binding.CommonBindingAdapter.setVisible(this.subTitleView, itemDefTitleInfoSubtitleNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, itemDefTitleInfoSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemDefTitleInfoTitle);
        }
    }
    // dirty flag: 0x2 itemDef changed, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
