/*
 * Implements the discussion-row binding. From the item's reply it fills the user include, the
 * creation time, the device name, the IP region and the like and reply counts, and it picks a
 * liked or unliked icon. setItemData sets bit 0x2 and requests a rebind. executeBindings swaps out
 * the dirty bits under the lock, writes the views only when 0x2 or the full-rebind bit 0x8 is set,
 * and then always runs the included binding. The include is chained through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and onFieldChange. Bits from 0x10 to 0x200 are set during
 * a pass to record which count and icon branches apply.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussion;
import com.mitanor.market.widget.RichExpandableTextView;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemRvPostsDiscussionMultiBindingImpl extends ItemRvPostsDiscussionMultiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Reserves ten slots. The include sits inside the root view in slot 0 and its binding
        // fills slot 6, which leaves slots 7 to 9 for the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_user_discussion_more"},
            new int[] {6},
            new int[] {R.layout.include_common_user_discussion_more});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idRtvContent, 7);
        sViewsWithIds.put(R.id.idRvImages, 8);
        sViewsWithIds.put(R.id.idSEndDesc, 9);
    }

    public ItemRvPostsDiscussionMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views, the include and the id-only views into the ten
        // slots in one pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvPostsDiscussionMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included user binding, which is matched by case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (IncludeCommonUserDiscussionMoreBinding) bindings[6]
            , (RichExpandableTextView) bindings[7]
            , (RecyclerView) bindings[8]
            , (Space) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.clOneReply.setTag(null);
        // Registers the include as a contained child of this binding.
        setContainedBinding(this.includeUser);
        this.tvCreateDate.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIpRegion.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvReplyNum.setTag(null);
        setRootTag(root);
        // Starts with 0x8, so the first pass writes every view and the include even when no item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Cascades the full invalidation to the include before scheduling this binding's rebind.
        includeUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include counts as pending even when this binding has no bits of its own set.
        if (includeUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 takes the item data and id 96 the position; any other id is rejected with false.
        if (95 == variableId) {
            setItemData((ItemRvPostsDiscussion) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the position; no dirty bit is set, so the views are not refreshed.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable ItemRvPostsDiscussion ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 lies inside the 0xa mask, so the next pass rewrites every row view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include.
        includeUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((IncludeCommonUserDiscussionMoreBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; other field ids are reported as unhandled. Bit 0x1 lies outside
     * the 0xa mask, so on its own it leads only to executeBindingsOn for the include.
     */
    public final boolean onChangeUser(IncludeCommonUserDiscussionMoreBinding IdIUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRvPostsDiscussion itemData = mItemData;
        // 0xa combines 0x2 (item set) with 0x8 (full rebind); bit 0x1 alone gives 0 and skips the
        // view writes.
        long itemDataDirty = dirtyFlags & 0xaL;
        Drawable likeDrawable;
        boolean topNumPositive;
        boolean replyNumPositive;
        boolean ipRegionVisible;
        String deviceNameText;
        String createDateText;
        boolean deviceNameVisible;
        String ipRegionText;
        User replyUser;
        int replyNum;
        int topNum;

        if (itemDataDirty != 0) {
            PostsReply itemDataReply;
            if (itemData != null) {
                // A null item and a null reply both fall through to zeros and nulls. The counts
                // then show their fixed labels, and the region and device texts are hidden.
                itemDataReply = itemData.getReply();
            }
            else {
                itemDataReply = null;
            }
            String ipRegion;
            long createdAt;
            boolean top;
            if (itemDataReply != null) {
                ipRegion = itemDataReply.getIpRegion();
                replyUser = itemDataReply.getUser();
                createdAt = itemDataReply.getCreatedAt();
                top = itemDataReply.isTop();
                topNum = itemDataReply.getTopNum();
                replyNum = itemDataReply.getReplyNum();
            }
            else {
                createdAt = 0L;
                replyNum = 0;
                ipRegion = null;
                replyUser = null;
                top = false;
                topNum = 0;
            }
            if (itemDataDirty != 0) {
                // 0x200 marks the top case and 0x100 the other case; the same flag chooses the
                // liked or unliked drawable below.
                dirtyFlags |= top ? 0x200L : 0x100L;
            }
            boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            // Concatenation turns a null region into the text null after the prefix, but
            // ipRegionVisible is then false, so the view stays hidden.
            ipRegionText = " \u00b7 " + ipRegion;
            // createdAt is in seconds
            long createdAtMillis = 1000L * createdAt;
            likeDrawable = AppCompatResources.getDrawable(this.tvLikeNum.getContext(), top ? R.drawable.ic_liked : R.drawable.ic_unlike);
            topNumPositive = topNum > 0;
            replyNumPositive = replyNum > 0;
            // Bits 0x80 and 0x40 record whether topNum is above zero, and 0x20 and 0x10 do the
            // same for replyNum. For example, topNum 0 with replyNum 3 sets 0x40 and 0x20.
            if ((dirtyFlags & 0xaL) != 0) {
                if (topNumPositive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (replyNumPositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            String deviceName;
            // With no user on the reply the device name is null, which hides the device view.
            if (replyUser != null) {
                deviceName = replyUser.getDeviceName();
            }
            else {
                deviceName = null;
            }
            ipRegionVisible = !ipRegionEmpty;
            // createdAt is scaled by 1000 first (for example, 120 becomes 120,000 ms). It then
            // goes through normalizeDate with the pattern yyyy-MM-dd HH:mm, and the resulting Date
            // is passed to formatTimeAgo.
            Date createDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            // A fixed prefix is joined to the name; as with the region, a null or empty name hides
            // the view rather than changing the text.
            deviceNameText = " \u00b7 \u6765\u81ea " + deviceName;
            boolean deviceNameEmpty = TextUtils.isEmpty(deviceName);
            createDateText = DateTimeUtils.formatTimeAgo(createDate);
            deviceNameVisible = !deviceNameEmpty;
        }
        else {
            topNum = 0;
            deviceNameVisible = false;
            ipRegionVisible = false;
            createDateText = null;
            likeDrawable = null;
            ipRegionText = null;
            replyNum = 0;
            deviceNameText = null;
            replyUser = null;
            topNumPositive = false;
            replyNumPositive = false;
        }

        // Number strings are built only when the matching positive bit is set: replyNum 3 gives
        // the text 3, while replyNum 0 leaves null.
        String replyNumText = (dirtyFlags & 0x20L) != 0 ? "" + replyNum : null;
        String likeNumText = (dirtyFlags & 0x80L) != 0 ? "" + topNum : null;
        long bindDirty = dirtyFlags & 0xaL;
        String replyText;
        if (bindDirty != 0) {
            // A positive count shows its number and zero shows a fixed label. For example, topNum
            // 0 shows the label and topNum 12 shows 12.
            replyText = replyNumPositive ? replyNumText : "\u56de\u590d";
            if (!topNumPositive) {
                likeNumText = "\u8d5e";
            }
        }
        else {
            // Outside the 0xa mask the computed texts are dropped, and no row view is written.
            likeNumText = null;
            replyText = null;
        }

        if (bindDirty != 0) {
            // The reply's user, or null when there is no reply, goes to the include in the same
            // pass as the row texts.
            this.includeUser.setUser(replyUser);
            TextViewBindingAdapter.setText(this.tvCreateDate, createDateText);
            TextViewBindingAdapter.setText(this.tvDeviceName, deviceNameText);
            CommonBindingAdapter.setVisible(this.tvDeviceName, deviceNameVisible);
            TextViewBindingAdapter.setText(this.tvIpRegion, ipRegionText);
            CommonBindingAdapter.setVisible(this.tvIpRegion, ipRegionVisible);
            TextViewBindingAdapter.setDrawableStart(this.tvLikeNum, likeDrawable);
            TextViewBindingAdapter.setText(this.tvLikeNum, likeNumText);
            TextViewBindingAdapter.setText(this.tvReplyNum, replyText);
        }
        // Runs outside the dirty check, so the include executes its own pending bindings on every
        // pass, including passes started only by bit 0x1.
        executeBindingsOn(includeUser);
    }
    // 0x1: included user binding changed, 0x2: item data changed, 0x8: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
