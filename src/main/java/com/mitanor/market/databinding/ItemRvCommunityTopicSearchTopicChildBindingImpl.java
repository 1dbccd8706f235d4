/*
 * Fills the search-row views from a TopicInfo in a single pass of executeBindings. setItemData or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock, reads the item once, and derives the name, description
 * text and visibility, no-release state and icon drawable from releaseStatus, type, title and the
 * two counts. All view writes come at the end from that one snapshot. The position variable is
 * stored but takes no part in the pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvCommunityTopicSearchTopicChildBindingImpl extends ItemRvCommunityTopicSearchTopicChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that no expression writes to are located by id: the arrow goes into slot 5 and the
        // line into slot 6 of the seven-slot array filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvArrow, 5);
        sViewsWithIds.put(R.id.idLine, 6);
    }

    /**
     * Pending-work bits: 0x1 means a new item and 0x4 means a full invalidate, and executeBindings
     * treats either one (mask 0x5) as a reason to rewrite every view. The field starts with all
     * bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvCommunityTopicSearchTopicChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout of the seven-entry array: 0 root, 1 icon, 2 name, 3 description, 4
        // no-release, 5 arrow, 6 line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvCommunityTopicSearchTopicChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (View) bindings[6]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // The views that expressions write to were found through their binding tags, so those tags
        // are cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.topicIconView.setTag(null);
        this.topicDescView.setTag(null);
        this.topicNameView.setTag(null);
        this.topicNoReleaseView.setTag(null);
        setRootTag(root);
        // Guarantees that the first executeBindings fills every view, even if setItemData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, which discards any leftover bits, including the initial
            // all-ones value.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set counts as pending, whether it comes from a new item or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 routes to the item and id 96 to the position; any other id returns false and
        // changes nothing. A value of the wrong class for a known id throws ClassCastException at
        // the cast.
        if (95 == variableId) {
            setItemData((TopicInfo) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable TopicInfo ItemData) {
        // The field is written before the dirty bit, so the pass this requests reads the new item;
        // notifyPropertyChanged tells observers of id 95 before the rebind is queued.
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mPosition, so a new position leaves the views as they are.
        this.mPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so only the setters and
        // invalidateAll can trigger a pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock: a setter that runs during this pass sets fresh
            // bits and causes another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ItemDataReleaseInfo = null;
        String descText = null;
        String topicNameSearchMatchedText = null;
        int itemDataType = 0;
        int topicDescTvVisibility = 0;
        String itemDataTitle = null;
        boolean itemDataIsNoRelease = false;
        String itemDataLogo = null;
        TopicInfo itemData = mItemData;
        int itemDataFavNum = 0;
        boolean isTopicDescTvShow = false;
        int itemDataReleaseStatus = 0;
        int itemDataDiscussNum = 0;
        String favNumText = null;
        String discussNumText = null;
        boolean itemDataTypeIsOne = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item every read keeps its default: status 0 marks the row as
                // unreleased, type 0 is not 1, both counts are 0, and the title concatenates to
                // "#null".
                if (itemData != null) {
                    // read itemData.releaseInfo
                    ItemDataReleaseInfo = itemData.getReleaseInfo();
                    // read itemData.favNum
                    itemDataFavNum = itemData.getFavNum();
                    // read itemData.releaseStatus
                    itemDataReleaseStatus = itemData.getReleaseStatus();
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.discussNum
                    itemDataDiscussNum = itemData.getDiscussNum();
                    // read itemData.title
                    itemDataTitle = itemData.getTitle();
                    // read itemData.type
                    itemDataType = itemData.getType();
                }

                // read BfUtils.formatCount(itemDataFavNum)
                favNumText = BfUtils.formatCount(itemDataFavNum);
                // read itemData.releaseStatus == 1
                isTopicDescTvShow = (itemDataReleaseStatus) == (1);
                // read itemData.releaseStatus == 0
                itemDataIsNoRelease = (itemDataReleaseStatus) == (0);
                // read BfUtils.formatCount(itemDataDiscussNum)
                discussNumText = BfUtils.formatCount(itemDataDiscussNum);
                // read "#" + itemDataTitle
                topicNameSearchMatchedText = "#" + itemDataTitle;
                // read itemData.type == 1
                itemDataTypeIsOne = (itemDataType) == (1);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isTopicDescTvShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (itemDataIsNoRelease) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A type other than 1 sets 0x80, which gates loading the release-status drawable
            // further down; type 1 sets 0x100 and skips that load.
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemDataTypeIsOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read isTopicDescTvShow ? View.VISIBLE : View.INVISIBLE
            topicDescTvVisibility = ((isTopicDescTvShow) ? (View.VISIBLE) : (View.INVISIBLE));
            // read favNumText + "关注 | " + discussNumText + "讨论"
            descText = favNumText + ("关注 | ") + discussNumText + ("讨论");
        }

        Drawable androidxDatabindingViewDataBindingSafeUnboxItemDataReleaseStatusDrawable1 = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxTopicIconViewItemDrawable = null;
        // Runs only for a type other than 1: status 0 picks ic_brand_not_release_default and any
        // other status picks ic_model_default.
        if ((dirtyFlags & 0x80L) != 0) {

                // read AppCompatResources.getDrawable(topicIconView.getContext(), itemDataIsNoRelease ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default)
                androidxDatabindingViewDataBindingSafeUnboxItemDataReleaseStatusDrawable1 = AppCompatResources.getDrawable(topicIconView.getContext(), itemDataIsNoRelease ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default);
        }
        // Type 1 uses icon_default regardless of status; otherwise it takes the release-status
        // drawable chosen above. Example: type 2 with status 0 gives ic_brand_not_release_default.
        if ((dirtyFlags & 0x5L) != 0) {

                // read itemData.type == 1 ? R.drawable.icon_default : the release status drawable
                androidxDatabindingViewDataBindingSafeUnboxTopicIconViewItemDrawable = itemDataTypeIsOne ? AppCompatResources.getDrawable(topicIconView.getContext(), R.drawable.icon_default) : androidxDatabindingViewDataBindingSafeUnboxItemDataReleaseStatusDrawable1;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // bindings
            CommonBindingAdapter.loadImage(this.topicIconView, itemDataLogo, androidxDatabindingViewDataBindingSafeUnboxTopicIconViewItemDrawable);
            // Status 1 makes the description VISIBLE; any other value, such as 0 or 2, makes it
            // INVISIBLE, which keeps its space in the layout.
            this.topicDescView.setVisibility(topicDescTvVisibility);
            // The text is the formatted follower count, the first fixed label, the formatted
            // discussion count, then the second label.
            TextViewBindingAdapter.setText(this.topicDescView, descText);
            TextViewBindingAdapter.setText(this.topicNameView, topicNameSearchMatchedText);
            // setVisible receives true only for status 0, and the same view's text is the item's
            // releaseInfo, which is null when no item is set.
            CommonBindingAdapter.setVisible(this.topicNoReleaseView, itemDataIsNoRelease);
            TextViewBindingAdapter.setText(this.topicNoReleaseView, ItemDataReleaseInfo);
        }
    }
}
