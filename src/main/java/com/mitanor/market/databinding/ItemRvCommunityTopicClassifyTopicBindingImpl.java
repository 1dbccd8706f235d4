/*
 * Renders one TopicInfo into the topic row: the title, a discussion-count line, a not-released
 * label with release info text, and an icon loaded from the logo with a fallback drawable. setItem
 * sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits, reads
 * the item once, derives status and type flags, then writes all five views together. Release
 * status 0 suppresses the logo and shows the label, status 1 shows the count, and type 1 switches
 * the fallback to a fixed default icon.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvCommunityTopicClassifyTopicBindingImpl extends ItemRvCommunityTopicClassifyTopicBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes or id-only views, so all five slots come from tags.
        sViewsWithIds = null;
    }

    public ItemRvCommunityTopicClassifyTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, icon, name, description and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvCommunityTopicClassifyTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the description and slot 2 is the name. Each cast must match the layout or it
        // throws.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.clRoot.setTag(null);
        this.topicIcon.setTag(null);
        this.topicDesc.setTag(null);
        this.topicName.setTag(null);
        this.topicNoRelease.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits, since 0x2 alone triggers every block under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 95 is handled; any other id returns false.
        if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.TopicInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.TopicInfo Item) {
        this.item = Item;
        // Only the bits are locked; the item field is written just before, outside the lock.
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
        // Copies and clears in one locked step, so an item set during binding keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemReleaseInfo = null;
        int itemGetReleaseStatus = 0;
        int itemDiscussNum = 0;
        java.lang.String itemTitle = null;
        boolean itemReleaseStatusEq0 = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBfUtilsFormatCountItemDiscussNum = null;
        boolean itemReleaseStatusEq1 = false;
        int itemGetType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemTypeInt1Item = false;
        com.mitanor.market.repository.entry.TopicInfo item = this.item;

        // A null item skips all reads: status, type and count stay 0, and the title and release
        // info stay null. The row is then bound as an unreleased topic that is not of type 1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read Item.releaseInfo
                    androidxDatabindingViewDataBindingSafeUnboxItemReleaseInfo = item.getReleaseInfo();
                    // read Item.releaseStatus
                    itemGetReleaseStatus = item.getReleaseStatus();
                    // read Item.discussNum
                    itemDiscussNum = item.getDiscussNum();
                    // read Item.title
                    itemTitle = item.getTitle();
                    // read Item.type
                    itemGetType = item.getType();
                }


                // read Item.releaseStatus == 0
                itemReleaseStatusEq0 = (itemGetReleaseStatus) == (0);
                // read BfUtils.formatCount(Item.discussNum)
                androidxDatabindingViewDataBindingSafeUnboxBfUtilsFormatCountItemDiscussNum = com.mitanor.market.utils.BfUtils.formatCount(itemDiscussNum);
                // read Item.releaseStatus == 1
                itemReleaseStatusEq1 = (itemGetReleaseStatus) == (1);
                // read Item.type == 1
                androidxDatabindingViewDataBindingSafeUnboxItemTypeInt1Item = (itemGetType) == (1);
        }
        // Bits 0x4 and 0x8 record whether the status equals 1.
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemReleaseStatusEq1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if(itemReleaseStatusEq0) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // 0x40 marks a nonzero status and is the only case that reads the logo further down.
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemReleaseStatusEq0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // 0x200 marks type 1, while 0x100 marks every other type and selects the status-based
        // placeholder.
        if ((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxItemTypeInt1Item) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

        int ItemReleaseStatusEq0ItemIconAndroidRDrawableIcBrandNotReleaseDefaultItemIconAndroidRDrawableIcModelDefault = 0;
        java.lang.String itemDiscussNumJavaLangStringValueOfItemDiscussNum = null;
        int ItemReleaseStatusEq1Visible4 = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIconDefaultAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIcBrandNotReleaseDefault = null;
        android.graphics.drawable.Drawable itemIconAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIcBrandNotReleaseDefault = null;
        java.lang.String ItemReleaseStatusEq0ItemLogoNull = null;
        // Example: type 3 with status 0 gets ic_brand_not_release_default, and type 3 with status
        // 2 gets ic_model_default.
        if ((dirtyFlags & 0x100L) != 0) {

                // placeholder for topics that are not of type 1
                ItemReleaseStatusEq0ItemIconAndroidRDrawableIcBrandNotReleaseDefaultItemIconAndroidRDrawableIcModelDefault = ((itemReleaseStatusEq0) ? (R.drawable.ic_brand_not_release_default) : (R.drawable.ic_model_default));
                itemIconAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIcBrandNotReleaseDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(topicIcon.getContext(), ItemReleaseStatusEq0ItemIconAndroidRDrawableIcBrandNotReleaseDefaultItemIconAndroidRDrawableIcModelDefault);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // INVISIBLE rather than GONE keeps the description's space in the layout when the
                // status is not 1.
                ItemReleaseStatusEq1Visible4 = (itemReleaseStatusEq1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // The formatted count is inserted as the format argument of
                // str_topic_discussion_num.
                itemDiscussNumJavaLangStringValueOfItemDiscussNum = topicDesc.getResources().getString(R.string.str_topic_discussion_num, androidxDatabindingViewDataBindingSafeUnboxBfUtilsFormatCountItemDiscussNum);
            // Type 1 uses icon_default regardless of status.
            if(androidxDatabindingViewDataBindingSafeUnboxItemTypeInt1Item) {
                    androidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIconDefaultAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIcBrandNotReleaseDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(topicIcon.getContext(), R.drawable.icon_default);
            }
        }
        // The logo is read only when the status is not 0.
        if ((dirtyFlags & 0x40L) != 0) {


                if (item != null) {
                    // read Item.logo
                    ItemReleaseStatusEq0ItemLogoNull = item.getLogo();
                }
        }

        boolean androidxDatabindingViewDataBindingSafeUnboxItemReleaseStatusInt0Item = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxItemTypeInt1ItemItemIconAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIconDefaultAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIcBrandNotReleaseDefault = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemLogo = null;
        // Example: status 1 with type 2 passes the item's logo and ic_model_default, while status
        // 0 with type 1 passes an empty logo and icon_default.
        if ((dirtyFlags & 0x3L) != 0) {


                // read androidxDatabindingViewDataBindingSafeUnbox(Item.releaseStatus == 0)
                androidxDatabindingViewDataBindingSafeUnboxItemReleaseStatusInt0Item = (itemReleaseStatusEq0)?(true):(false);
            androidxDatabindingViewDataBindingSafeUnboxItemTypeInt1ItemItemIconAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIconDefaultAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIcBrandNotReleaseDefault = androidxDatabindingViewDataBindingSafeUnboxItemTypeInt1Item ? androidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIconDefaultAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIcBrandNotReleaseDefault : itemIconAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIcBrandNotReleaseDefault;
                // unreleased topics load no logo
                androidxDatabindingViewDataBindingSafeUnboxItemLogo = (androidxDatabindingViewDataBindingSafeUnboxItemReleaseStatusInt0Item) ? ("") : (ItemReleaseStatusEq0ItemLogoNull);
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // The views are written only here, all under one mask, so each pass updates every view
            // together.
            CommonBindingAdapter.loadImage(this.topicIcon, androidxDatabindingViewDataBindingSafeUnboxItemLogo, androidxDatabindingViewDataBindingSafeUnboxItemTypeInt1ItemItemIconAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIconDefaultAndroidxAppcompatContentResResourcesGetDrawableItemIconContextAndroidRDrawableIcBrandNotReleaseDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicDesc, itemDiscussNumJavaLangStringValueOfItemDiscussNum);
            this.topicDesc.setVisibility(ItemReleaseStatusEq1Visible4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicName, itemTitle);
            // The label's visibility follows status 0 through the app's setVisible adapter, and
            // its text is the item's release info.
            CommonBindingAdapter.setVisible(this.topicNoRelease, itemReleaseStatusEq0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicNoRelease, androidxDatabindingViewDataBindingSafeUnboxItemReleaseInfo);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
