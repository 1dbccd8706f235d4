/*
 * Renders a topic row from a MobileTopicInfo: the title prefixed with "#", a counts line visible
 * only when releaseStatus is 1, a not-released label shown when releaseStatus is 0, and an icon
 * whose URL and placeholder depend on releaseStatus and type. executeBindings reads every field in
 * one step. It records each chosen condition branch as an extra bit in its local copy of the
 * flags, then uses those bits to decide whether to load the status drawable and whether to read
 * the logo.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;

public class ItemRvMobileSeriesBindingImpl extends ItemRvMobileSeriesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // idTvMore has no binding expression, so mapBindings finds it by id and stores it at slot
        // 5, after the five tagged views.
        sViewsWithIds.put(R.id.idTvMore, 5);
    }

    public ItemRvMobileSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five tagged views plus the one found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvMobileSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // ivMore is absent from this list because it was found by id and carries no binding tag to
        // clear.
        this.clRoot.setTag(null);
        this.sivTopicIcon.setTag(null);
        this.tvTopicDesc.setTag(null);
        this.tvTopicName.setTag(null);
        this.tvTopicNoRelease.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (95 == variableId) {
            setTopicInfo((com.mitanor.market.repository.entry.MobileTopicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicInfo(@Nullable com.mitanor.market.repository.entry.MobileTopicInfo ItemData) {
        // The field takes a MobileTopicInfo, and executeBindings reads it back as TopicInfo. That
        // assignment compiles only because MobileTopicInfo is a subtype of TopicInfo.
        this.mTopicInfo = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicInfo ItemData = this.mTopicInfo;
        java.lang.String itemDataReleaseInfo = null;
        java.lang.String tvTopicNameText = null;
        java.lang.String tvTopicDescText = null;
        boolean itemDataTypeEquals1 = false;
        int tvTopicDescVisibility = 0;
        boolean itemDataReleaseStatusEquals0 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            int itemDataFavNum = 0;
            int itemDataDiscussNum = 0;
            int itemDataReleaseStatus = 0;
            java.lang.String itemDataTitle = null;
            int itemDataType = 0;

                // With a null ItemData every number stays 0. A releaseStatus of 0 then selects the
                // not-released branch, and a type of 0 selects the status-based placeholder.
                if (ItemData != null) {
                    // read ItemData.releaseInfo
                    itemDataReleaseInfo = ItemData.getReleaseInfo();
                    // read ItemData.favNum
                    itemDataFavNum = ItemData.getFavNum();
                    // read ItemData.releaseStatus
                    itemDataReleaseStatus = ItemData.getReleaseStatus();
                    // read ItemData.discussNum
                    itemDataDiscussNum = ItemData.getDiscussNum();
                    // read ItemData.title
                    itemDataTitle = ItemData.getTitle();
                    // read ItemData.type
                    itemDataType = ItemData.getType();
                }

                java.lang.String itemDataFavNumText = BfUtils.formatCount(itemDataFavNum);
                // read ItemData.releaseStatus == 1
                boolean itemDataReleaseStatusEquals1 = itemDataReleaseStatus == 1;
                // read ItemData.releaseStatus == 0
                itemDataReleaseStatusEquals0 = itemDataReleaseStatus == 0;
                java.lang.String itemDataDiscussNumText = BfUtils.formatCount(itemDataDiscussNum);
                // read ("#") + (ItemData.title)
                tvTopicNameText = ("#") + (itemDataTitle);
                // read ItemData.type == 1
                itemDataTypeEquals1 = itemDataType == 1;
            if((dirtyFlags & 0x3L) != 0) {
                    // Bits 0x8 and 0x4 record whether releaseStatus == 1 was true or false. Only
                    // the local copy changes; mDirtyFlags is untouched.
                    dirtyFlags |= itemDataReleaseStatusEquals1 ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x100L) != 0) {
                    dirtyFlags |= itemDataReleaseStatusEquals0 ? 0x20L : 0x10L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if(itemDataReleaseStatusEquals0) {
                            // 0x80 marks releaseStatus 0. 0x40 marks any other status, and that is
                            // the bit that allows the logo read further down.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    // 0x100 marks a type other than 1 and gates loading the release-status
                    // drawable below; 0x200 marks type 1.
                    dirtyFlags |= itemDataTypeEquals1 ? 0x200L : 0x100L;
            }
                // read (ItemData.releaseStatus == 1) ? (View.VISIBLE) : (View.INVISIBLE)
                tvTopicDescVisibility = itemDataReleaseStatusEquals1 ? View.VISIBLE : View.INVISIBLE;
                // read favNum + ("关注 | ") + discussNum + ("讨论")
                tvTopicDescText = itemDataFavNumText + "关注 | " + itemDataDiscussNumText + "讨论";
        }
        // placeholder by release status, only needed when the type is not 1
        Drawable releaseStatusDrawable = (dirtyFlags & 0x100L) != 0
                ? AppCompatResources.getDrawable(sivTopicIcon.getContext(),
                itemDataReleaseStatusEquals0 ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default) : null;
        // the logo is only read for released topics
        java.lang.String itemDataLogo = (dirtyFlags & 0x40L) != 0 && ItemData != null ? ItemData.getLogo() : null;
        java.lang.String sivTopicIconUrl = null;
        Drawable sivTopicIconPlaceholder = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With releaseStatus 0 an empty URL is passed. With releaseStatus 1 or 2 the logo read
            // above is passed.
            sivTopicIconUrl = itemDataReleaseStatusEquals0 ? "" : itemDataLogo;
            // Example: type 1 always uses icon_default. Type 2 with releaseStatus 0 uses
            // ic_brand_not_release_default, and type 2 with releaseStatus 1 uses ic_model_default.
            sivTopicIconPlaceholder = itemDataTypeEquals1
                    ? AppCompatResources.getDrawable(sivTopicIcon.getContext(), R.drawable.icon_default)
                    : releaseStatusDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapter.loadImage(this.sivTopicIcon, sivTopicIconUrl, sivTopicIconPlaceholder);
            TextViewBindingAdapter.setText(this.tvTopicDesc, tvTopicDescText);
            this.tvTopicDesc.setVisibility(tvTopicDescVisibility);
            TextViewBindingAdapter.setText(this.tvTopicName, tvTopicNameText);
            // Visibility follows releaseStatus == 0, while the text is always set from
            // releaseInfo. So for releaseStatus 1, the counts line shows and this label is given
            // false.
            CommonBindingAdapter.setVisible(this.tvTopicNoRelease, itemDataReleaseStatusEquals0);
            TextViewBindingAdapter.setText(this.tvTopicNoRelease, itemDataReleaseInfo);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): ItemData.releaseStatus == 1
        flag 3 (0x8L): ItemData.releaseStatus == 1
        flag 4 (0x10L): ItemData.releaseStatus == 0 ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default
        flag 5 (0x20L): ItemData.releaseStatus == 0 ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default
        flag 6 (0x40L): ItemData.releaseStatus == 0 ? "" : ItemData.logo
        flag 7 (0x80L): ItemData.releaseStatus == 0 ? "" : ItemData.logo
        flag 8 (0x100L): ItemData.type == 1 ? R.drawable.icon_default : release status drawable
        flag 9 (0x200L): ItemData.type == 1 ? R.drawable.icon_default : release status drawable
    flag mapping end*/
}
