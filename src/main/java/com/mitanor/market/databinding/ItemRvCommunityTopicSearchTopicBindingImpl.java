/*
 * Fills a topic search row from an ItemRvCommunityTopicSearchTopic: a title with an optional
 * leading #, heat and discussion counts formatted by BfUtils, a logo image or a text logo, a
 * placeholder drawable, and which status views show. setItemData and invalidateAll set low bits of
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits under the
 * lock, then adds higher bits to a local copy to record each branch it takes before writing the
 * views. Bit 0x1 marks an item change and bit 0x2 a full invalidation, and only 0x2 also resets
 * the text logo background.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityTopicSearchTopic;
import com.google.android.material.imageview.ShapeableImageView;

import util.ConfigStore;

public class ItemRvCommunityTopicSearchTopicBindingImpl extends ItemRvCommunityTopicSearchTopicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these three views are found by id, in slots 9 to 11, while mapBindings fills the
        // lower slots from the layout's bound views, 12 slots in all.
        sViewsWithIds.put(R.id.idIvMore, 9);
        sViewsWithIds.put(R.id.idVLineMid, 10);
        sViewsWithIds.put(R.id.idVLine, 11);
    }

    public long mDirtyFlags = -1L;
    /**
     * The Group in slot 6, which receives showHotNum through CommonBindingAdapter.setVisible.
     */
    @NonNull
    public final Group mboundView6;

    public ItemRvCommunityTopicSearchTopicBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemRvCommunityTopicSearchTopicBindingImpl(DataBindingComponent bindingComponent, View root,
                                                      Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[9],
                (ShapeableImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[8],
                (TextView) bindings[3], (View) bindings[11], (View) bindings[10]);
        this.clRoot.setTag(null);
        this.ivTopicLogo.setTag(null);
        this.tvTopicDiscussionNum.setTag(null);
        this.tvTopicHotNum.setTag(null);
        this.tvTopicHotNum02.setTag(null);
        this.tvTopicLogo.setTag(null);
        this.tvTopicNoRelease.setTag(null);
        this.tvTopicTitle.setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemData(@Nullable ItemRvCommunityTopicSearchTopic ItemData) {
        this.itemData = ItemData;
        synchronized (this) {
            // Sets the item bit so the next executeBindings recomputes every item-derived value,
            // then notifies observers of property 95 and schedules the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setItemData call made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRvCommunityTopicSearchTopic topic = this.itemData;
        long itemDirty = dirtyFlags & 0x3L;
        TopicInfo info;
        boolean useDefaultIcon;
        boolean hasId;
        String titleText;
        String hotNumText;
        String discussNumText;
        int logoVisibility;
        String logoText;
        boolean noId;
        String logo;
        String releaseInfo;
        boolean logoEmpty;
        if (itemDirty != 0) {
            int searchType;
            if (topic != null) {
                searchType = topic.getSourceType();
                info = topic.getTopicInfo();
            } else {
                info = null;
                searchType = 0;
            }
            // Source type 0, which includes a null item, prefixes the title with #: for example,
            // title Camera becomes #Camera, while any other type leaves it as Camera.
            boolean withHash = searchType == 0;
            if (itemDirty != 0) {
                dirtyFlags |= withHash ? 0x8000L : 0x4000L;
            }
            int hotNum;
            int id;
            int discussNum;
            String title;
            int type;
            if (info != null) {
                hotNum = info.getHotNum();
                title = info.getTitle();
                type = info.getType();
                id = info.getId();
                logo = info.getLogo();
                discussNum = info.getDiscussNum();
                releaseInfo = info.getReleaseInfo();
            } else {
                hotNum = 0;
                type = 0;
                title = null;
                id = 0;
                logo = null;
                discussNum = 0;
                releaseInfo = null;
            }
            String titlePrefix = withHash ? "#" : "";
            String hotNumCount = BfUtils.formatCount(hotNum);
            useDefaultIcon = type == 1;
            // An id above 0 sets hasId, and that decides whether the heat views and the
            // not-released label may show at all.
            hasId = id > 0;
            noId = id <= 0;
            logoEmpty = TextUtils.isEmpty(logo);
            String discussNumCount = BfUtils.formatCount(discussNum);
            if ((dirtyFlags & 0x3L) != 0) {
                if (useDefaultIcon) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasId) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x400L;
                }
            }
            // The text logo is the title's first character, so Camera gives C, and an empty or
            // null title gives null text.
            logoText = !TextUtils.isEmpty(title) ? title.substring(0, 1) : null;
            titleText = titlePrefix + title;
            hotNumText = hotNumCount + "\u70ed\u91cf";
            boolean hasLogo = !logoEmpty;
            discussNumText = discussNumCount + "\u8ba8\u8bba";
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasLogo ? 0x2000L : 0x1000L;
            }
            // Without a logo URL the image is set INVISIBLE, so it keeps its space, and the text
            // logo is offered instead.
            logoVisibility = hasLogo ? View.VISIBLE : View.INVISIBLE;
        } else {
            info = null;
            hotNumText = null;
            useDefaultIcon = false;
            titleText = null;
            logoVisibility = 0;
            discussNumText = null;
            logoText = null;
            hasId = false;
            noId = false;
            logo = null;
            releaseInfo = null;
            logoEmpty = false;
        }
        // The logo background follows stored config value 2
        if ((dirtyFlags & 0x2L) != 0) {
            // Bits 0x200 and 0x100 record this outcome, but the background step at the end calls
            // ConfigStore.randomInt(2) again to make its own choice.
            dirtyFlags |= ConfigStore.randomInt(2) == 0 ? 0x200L : 0x100L;
        }
        boolean showNoRelease;
        boolean showHotNum;
        Drawable placeholder;
        // 0x10000 (type not 1) or 0x8 and 0x800 (positive id, always set together) let this block
        // run, so a dirty type 1 row without an id skips the release status read.
        if ((dirtyFlags & 0x10808L) != 0) {
            int releaseStatus;
            if (info != null) {
                releaseStatus = info.getReleaseStatus();
            } else {
                releaseStatus = 0;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                showNoRelease = true;
                // With an id, the heat views depend on release status: status 1 gives showHotNum
                // true, and status 2 gives false.
                showHotNum = releaseStatus == 1;
            } else {
                showNoRelease = true;
                showHotNum = false;
            }
            if ((dirtyFlags & 0x10008L) != 0) {
                // Any nonzero release status clears showNoRelease, so the label can remain only
                // for status 0; for example, id 5 with status 0 shows it with the item's release
                // info.
                if (releaseStatus != 0) {
                    showNoRelease = false;
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    dirtyFlags |= showNoRelease ? 0x20L : 0x10L;
                }
                // For rows whose type is not 1, status 0 picks ic_brand_not_release_default and
                // any other status picks ic_model_default. This happens even without an id,
                // because the label flag is cleared only later, so id 0 with status 0 still gets
                // the not-released drawable.
                placeholder = (dirtyFlags & 0x10000L) != 0
                        ? AppCompatResources.getDrawable(ivTopicLogo.getContext(),
                        showNoRelease ? R.drawable.ic_brand_not_release_default : R.drawable.ic_model_default) : null;
            } else {
                placeholder = null;
                showNoRelease = false;
            }
        } else {
            placeholder = null;
            showNoRelease = false;
            showHotNum = false;
        }
        long bindDirty = dirtyFlags & 0x3L;
        int hotNumVisibility;
        if (bindDirty != 0) {
            // Rows without a positive id hide both the not-released label and the heat group
            // whatever their status, and this runs after the placeholder has already been chosen.
            if (!hasId) {
                showNoRelease = false;
            }
            if (!hasId) {
                showHotNum = false;
            }
            // Type 1 replaces any placeholder chosen above with icon_default.
            if (useDefaultIcon) {
                placeholder = AppCompatResources.getDrawable(ivTopicLogo.getContext(), R.drawable.icon_default);
            }
            if (bindDirty != 0) {
                dirtyFlags |= showHotNum ? 0x80L : 0x40L;
            }
            // The heat text becomes INVISIBLE and keeps its space, while the Group and the other
            // toggles go through CommonBindingAdapter.setVisible instead.
            hotNumVisibility = showHotNum ? View.VISIBLE : View.INVISIBLE;
        } else {
            placeholder = null;
            hotNumVisibility = 0;
            showNoRelease = false;
            showHotNum = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Either low bit rewrites all item-derived views together, so a full invalidation also
            // re-applies the current item's values.
            this.ivTopicLogo.setVisibility(logoVisibility);
            CommonBindingAdapter.loadImage(this.ivTopicLogo, logo, placeholder);
            TextViewBindingAdapter.setText(this.tvTopicDiscussionNum, discussNumText);
            TextViewBindingAdapter.setText(this.tvTopicHotNum, hotNumText);
            this.tvTopicHotNum.setVisibility(hotNumVisibility);
            CommonBindingAdapter.setVisible(this.tvTopicHotNum02, noId);
            CommonBindingAdapter.setVisible(this.tvTopicLogo, logoEmpty);
            TextViewBindingAdapter.setText(this.tvTopicLogo, logoText);
            CommonBindingAdapter.setVisible(this.tvTopicNoRelease, showNoRelease);
            TextViewBindingAdapter.setText(this.tvTopicNoRelease, releaseInfo);
            TextViewBindingAdapter.setText(this.tvTopicTitle, titleText);
            CommonBindingAdapter.setVisible(this.mboundView6, showHotNum);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextView logoView = this.tvTopicLogo;
            Context context;
            int backgroundRes;
            // Picks bg_topic_logo01 when ConfigStore.randomInt(2) returns 0 and bg_topic_logo02
            // otherwise. This runs only on bit 0x2, which invalidateAll sets and setItemData does
            // not, so a new item keeps the existing background.
            if (ConfigStore.randomInt(2) == 0) {
                context = this.tvTopicLogo.getContext();
                backgroundRes = R.drawable.bg_topic_logo01;
            } else {
                context = this.tvTopicLogo.getContext();
                backgroundRes = R.drawable.bg_topic_logo02;
            }
            ViewBindingAdapter.setBackground(logoView, AppCompatResources.getDrawable(context, backgroundRes));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the only variable id accepted; any other id returns false and leaves the item
        // unchanged.
        if (95 == variableId) {
            setItemData((ItemRvCommunityTopicSearchTopic) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes a local field count
        // of 0, so this always reports no change.
        return false;
    }
}
