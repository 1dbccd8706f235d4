/*
 * Binds one collection reply to a list-item layout and mirrors the reply binding next to it, with
 * a plain TextView in slot 7. setItemData stores the reply and sets a dirty bit; executeBindings
 * snapshots and clears the flags under the lock, derives display strings and visibility from the
 * reply, and writes them to the views. The user header include gets the reply's user and is
 * executed at the end of every pass. Lifecycle ownership, invalidation and pending-work checks are
 * all passed on to that include as well.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.collection.CollectionReply;

import app.storage2.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class ItemRvCollectionTwoReplyBindingImpl extends ItemRvCollectionTwoReplyBinding {

    /**
     * One include, the user header, sits in root slot 0 and maps to bindings slot 6 of ten.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 user include changed, 0x2 item data set, 0x8 everything invalidated
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_common_user_discussion_more"}, new int[]{6},
                new int[]{R.layout.include_common_user_discussion_more});
        // Slots 7 to 9 are located by resource id; slots 1 to 5 are the views written in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvReplyContent, 7);
        sViewsWithIds.put(R.id.idSEndDesc, 8);
        sViewsWithIds.put(R.id.idVLine, 9);
    }

    public ItemRvCollectionTwoReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvCollectionTwoReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order in bindings must match this argument list; listener slot 0 is the include,
        // dispatched by onFieldChange.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.Space) bindings[8], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.view.View) bindings[9]);
        this.clRoot.setTag(null);
        this.setContainedBinding(this.includeUser);
        this.rvReplyList.setTag(null);
        this.tvCreateDate.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIpRegion.setTag(null);
        this.tvLikeNum.setTag(null);
        this.setRootTag(root);
        // Resets flags from -1 to 0x8 so the first pass recomputes everything.
        invalidateAll();
    }

    /**
     * Stored for callers only; nothing here reads it, hence no dirty bit or rebind.
     */
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    /**
     * Sets 0x1, which hasPendingBindings sees but the 0xa mask ignores; only the include rebinds.
     */
    public final boolean onUserIncludeChanged(IncludeCommonUserDiscussionMoreBinding Userinclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CollectionReply reply = this.mItemData;
        // Nonzero when setItemData (0x2) or invalidateAll (0x8) marked the item.
        long itemDataDirty = dirtyFlags & 0xaL;
        List<CollectionReply> childReplies;
        int dingNum;
        boolean hasChildReplies;
        boolean hasLikes;
        String ipRegionString;
        String deviceNameString;
        boolean ipRegionVisible;
        boolean deviceNameVisible;
        String dateString;
        User user;
        if (itemDataDirty != 0L) {
            long createdAt;
            String ipRegion;
            if (reply != null) {
                user = reply.getUser();
                childReplies = reply.getChildReplies();
                createdAt = reply.getCreatedAt();
                dingNum = reply.getDingNum();
                ipRegion = reply.getIpRegion();
            } else {
                // With no reply every derived value falls back to null, false or zero.
                createdAt = 0L;
                ipRegion = null;
                user = null;
                childReplies = null;
                dingNum = 0;
            }
            String deviceName;
            if (user != null) {
                deviceName = user.getDeviceName();
            } else {
                deviceName = null;
            }
            // Only nullness here; the size check further down handles an empty list.
            hasChildReplies = childReplies != null;
            // createdAt is in seconds
            long createdAtMillis = createdAt * 1000L;
            hasLikes = dingNum > 0;
            boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            ipRegionString = " \u00b7 " + ipRegion;
            if (itemDataDirty != 0L) {
                if (hasChildReplies) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                // dingNum 5 sets 0x20 and formats str_answer_like with 5; dingNum 0 or below sets
                // 0x10 and skips the resource lookup.
                dirtyFlags |= hasLikes ? 0x20L : 0x10L;
            }
            boolean deviceNameEmpty = TextUtils.isEmpty(deviceName);
            deviceNameString = " \u00b7 \u6765\u81ea " + deviceName;
            // createdAt is scaled to milliseconds first, e.g. 120 becomes 120000, before
            // normalizing and relative formatting.
            Date date = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
            ipRegionVisible = !ipRegionEmpty;
            deviceNameVisible = !deviceNameEmpty;
            dateString = DateTimeUtils.formatTimeAgo(date);
        } else {
            ipRegionString = null;
            deviceNameVisible = false;
            deviceNameString = null;
            dateString = null;
            user = null;
            ipRegionVisible = false;
            childReplies = null;
            hasLikes = false;
            dingNum = 0;
            hasChildReplies = false;
        }
        // Needs 0x80 (list non-null) and a size above zero; a null or empty list leaves the nested
        // list hidden.
        boolean hasChildItems = (0x80L & dirtyFlags) != 0L && (childReplies != null ? childReplies.size() : 0) > 0;
        String likeCountString = (0x20L & dirtyFlags) != 0L
                ? tvLikeNum.getResources().getString(R.string.str_answer_like, Integer.valueOf(dingNum)) : null;
        long bindDirty = dirtyFlags & 0xaL;
        String likeString;
        boolean replyListVisible;
        if (bindDirty != 0L) {
            // Without likes the fixed literal replaces the formatted count.
            likeString = hasLikes ? likeCountString : "\u8d5e";
            replyListVisible = hasChildReplies ? hasChildItems : false;
        } else {
            replyListVisible = false;
            likeString = null;
        }
        if (bindDirty != 0L) {
            // setUser only marks the include dirty; executeBindingsOn at the end flushes it in
            // this same pass.
            includeUser.setUser(user);
            CommonBindingAdapter.setVisible(rvReplyList, replyListVisible);
            TextViewBindingAdapter.setText(tvCreateDate, dateString);
            TextViewBindingAdapter.setText(tvDeviceName, deviceNameString);
            CommonBindingAdapter.setVisible(tvDeviceName, deviceNameVisible);
            TextViewBindingAdapter.setText(tvIpRegion, ipRegionString);
            CommonBindingAdapter.setVisible(tvIpRegion, ipRegionVisible);
            TextViewBindingAdapter.setText(tvLikeNum, likeString);
        }
        // Called on every pass so include-only changes (0x1) still reach its views.
        ViewDataBinding.executeBindingsOn(includeUser);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any stored bit, including the initial -1, counts as pending before the include is
            // asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, since 0x8 already covers every other bit.
            mDirtyFlags = 0x8L;
        }
        this.includeUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUserIncludeChanged((IncludeCommonUserDiscussionMoreBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 matches the id setItemData notifies and 96 routes to setItemPosition; any other id
        // reports false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.collection.CollectionReply) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.collection.CollectionReply ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // Taken under the same lock executeBindings uses, so the bit cannot be lost between
            // its read and its clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
}
