/*
 * Fills the top-list row from a TopicInfo in one pass of executeBindings, adding a follow button
 * that the search row lacks. setItemData or invalidateAll marks mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits under the lock, reads the item, and derives the
 * follow button's text, colour and background from isFav. It derives the description and
 * no-release state from releaseStatus, and the icon drawable from type and releaseStatus. The logo
 * is read only for released topics, and every view write comes at the end from that single
 * snapshot.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvCommunityTopicTopListChildBindingImpl extends ItemRvCommunityTopicTopListChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the line, which no expression touches, is located by id, and it goes into slot 6.
        sViewsWithIds.put(R.id.idLine, 6);
    }

    /**
     * Pending-work bits: 0x1 means a new item and 0x2 means a full invalidate; mask 0x3 in
     * executeBindings accepts either one. All bits start set until the constructor's invalidateAll
     * narrows them to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemRvCommunityTopicTopListChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 root, 1 icon, 2 name, 3 description, 4 no-release, 5 follow, 6 line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvCommunityTopicTopListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (View) bindings[6]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // These views were found through binding tags, so the tags are cleared after mapping.
        this.rootLayout.setTag(null);
        this.topicIconView.setTag(null);
        this.followView.setTag(null);
        this.topicDescView.setTag(null);
        this.topicNameView.setTag(null);
        this.topicNoReleaseView.setTag(null);
        setRootTag(root);
        // Ensures the first pass fills every view even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, which discards any leftover bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is known here; every other id returns false, and a value that is not a
        // TopicInfo throws ClassCastException at the cast.
        if (95 == variableId) {
            setItemData((TopicInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable TopicInfo ItemData) {
        // The field is written before the bit is set, so the queued pass sees the new item;
        // observers of id 95 are notified before the rebind request.
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setter and invalidateAll start a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock, so a setter that runs during this pass schedules
            // another one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ItemDataReleaseInfo = null;
        boolean isTopicDescTvShow = false;
        int followViewFollowViewIsFavColorColor_green_31BC63 = 0;
        int itemDataFavNum = 0;
        String descText = null;
        String topicNameSearchMatchedText = null;
        Drawable followViewItemIsFavUnfollowedTopicDrawable = null;
        int topicDescTvVisibility = 0;
        String itemDataTitle = null;
        String ItemDataIsFavUnfollowText = null;
        int itemDataType = 0;
        boolean itemDataIsNoRelease = false;
        TopicInfo itemData = mItemData;
        boolean followViewItemIsFav = false;
        int itemDataReleaseStatus = 0;
        int itemDataDiscussNum = 0;
        String favNumText = null;
        String discussNumText = null;
        boolean itemDataTypeIsOne = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves defaults: isFav false gives the unfollowed look, and status 0
                // marks the row unreleased, which also replaces the logo with an empty string.
                if (itemData != null) {
                    // read itemData.releaseInfo
                    ItemDataReleaseInfo = itemData.getReleaseInfo();
                    // read itemData.isFav
                    followViewItemIsFav = itemData.isFav();
                    // read itemData.favNum
                    itemDataFavNum = itemData.getFavNum();
                    // read itemData.releaseStatus
                    itemDataReleaseStatus = itemData.getReleaseStatus();
                    // read itemData.discussNum
                    itemDataDiscussNum = itemData.getDiscussNum();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.type
                    itemDataType = itemData.getType();
                }

            if ((dirtyFlags & 0x3L) != 0) {
                if (followViewItemIsFav) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read followViewItemIsFav ? @color/black_9 : @color/green_31BC63
                followViewFollowViewIsFavColorColor_green_31BC63 = ((followViewItemIsFav) ? (getColorFromResource(followView, R.color.black_9)) : (getColorFromResource(followView, R.color.green_31BC63)));
                // read followViewItemIsFav ? R.drawable.shape_bg_recommend_followed : R.drawable.shape_bg_recommend_unfollowed
                followViewItemIsFavUnfollowedTopicDrawable = followViewItemIsFav ? AppCompatResources.getDrawable(followView.getContext(), R.drawable.shape_bg_recommend_followed) : AppCompatResources.getDrawable(followView.getContext(), R.drawable.shape_bg_recommend_unfollowed);
                // read followViewItemIsFav ? "已关注" : "+关注"
                ItemDataIsFavUnfollowText = followViewItemIsFav ? "已关注" : "+关注";
                // read BfUtils.formatCount(itemDataFavNum)
                favNumText = BfUtils.formatCount(itemDataFavNum);
                // read itemData.releaseStatus == 0
                itemDataIsNoRelease = (itemDataReleaseStatus) == (0);
                // read itemData.releaseStatus == 1
                isTopicDescTvShow = (itemDataReleaseStatus) == (1);
                // read BfUtils.formatCount(itemDataDiscussNum)
                discussNumText = BfUtils.formatCount(itemDataDiscussNum);
                // read "#" + itemDataTitle
                topicNameSearchMatchedText = "#" + itemDataTitle;
                // read itemData.type == 1
                itemDataTypeIsOne = (itemDataType) == (1);
            // Status 0 sets 0x20; any other status sets 0x10, which later gates reading the logo,
            // so an unreleased topic's logo is never fetched.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDataIsNoRelease) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (itemDataIsNoRelease) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isTopicDescTvShow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // A type other than 1 sets 0x40, which gates loading the release-status drawable
            // below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDataTypeIsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read isTopicDescTvShow ? View.VISIBLE : View.INVISIBLE
            topicDescTvVisibility = ((isTopicDescTvShow) ? (View.VISIBLE) : (View.INVISIBLE));
            // read favNumText + "关注 | " + discussNumText + "讨论"
            descText = favNumText + ("关注 | ") + discussNumText + ("讨论");
        }

        Drawable androidxDatabindingViewDataBindingSafeUnboxFollowViewItemIsFavDrawable1 = null;
        String itemDataLogo = null;
        String androidxDatabindingViewDataBindingSafeUnboxItemDataLogo = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxTopicIconViewItemDrawable = null;
        // Runs only for a type other than 1: status 0 picks ic_brand_not_release_default and any
        // other status picks ic_model_default.
        if ((dirtyFlags & 0x40L) != 0) {

                // read AppCompatResources.getDrawable(topicIconView.getContext(), itemDataIsNoRelease ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default)
                androidxDatabindingViewDataBindingSafeUnboxFollowViewItemIsFavDrawable1 = AppCompatResources.getDrawable(topicIconView.getContext(), itemDataIsNoRelease ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default);
        }
        // Reached only when status is non-zero. The null check still guards the read, since the
        // bit depends on status and not on whether an item exists.
        if ((dirtyFlags & 0x10L) != 0) {

                if (itemData != null) {
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                }
        }
        // Example: status 0 gives an empty string whatever the item's logo is, and status 1 gives
        // the logo read above. Type 1 uses icon_default as the drawable; other types use the
        // release-status drawable.
        if ((dirtyFlags & 0x3L) != 0) {

                // read itemDataIsNoRelease ? "" : itemData.logo
                androidxDatabindingViewDataBindingSafeUnboxItemDataLogo = itemDataIsNoRelease ? "" : itemDataLogo;
                // read itemData.type == 1 ? R.drawable.icon_default : the release status drawable
                androidxDatabindingViewDataBindingSafeUnboxTopicIconViewItemDrawable = itemDataTypeIsOne ? AppCompatResources.getDrawable(topicIconView.getContext(), R.drawable.icon_default) : androidxDatabindingViewDataBindingSafeUnboxFollowViewItemIsFavDrawable1;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // bindings
            CommonBindingAdapter.loadImage(this.topicIconView, androidxDatabindingViewDataBindingSafeUnboxItemDataLogo, androidxDatabindingViewDataBindingSafeUnboxTopicIconViewItemDrawable);
            // Background, text and text colour of the follow view all switch on isFav together.
            // True gives the followed background with black_9, and false gives the unfollowed
            // background with green_31BC63.
            ViewBindingAdapter.setBackground(this.followView, followViewItemIsFavUnfollowedTopicDrawable);
            TextViewBindingAdapter.setText(this.followView, ItemDataIsFavUnfollowText);
            this.followView.setTextColor(followViewFollowViewIsFavColorColor_green_31BC63);
            // The text is the formatted follower count, the first fixed label, the formatted
            // discussion count, then the second label.
            TextViewBindingAdapter.setText(this.topicDescView, descText);
            // Status 1 gives VISIBLE; any other status gives INVISIBLE, which keeps the view's
            // space in the layout.
            this.topicDescView.setVisibility(topicDescTvVisibility);
            TextViewBindingAdapter.setText(this.topicNameView, topicNameSearchMatchedText);
            // setVisible receives true only for status 0, and the view's text is releaseInfo,
            // which is null when no item is set.
            CommonBindingAdapter.setVisible(this.topicNoReleaseView, itemDataIsNoRelease);
            TextViewBindingAdapter.setText(this.topicNoReleaseView, ItemDataReleaseInfo);
        }
    }
}
