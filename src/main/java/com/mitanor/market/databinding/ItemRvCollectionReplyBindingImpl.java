/*
 * Binds one collection reply to a list-item layout. setReply stores the reply and sets a dirty
 * bit; executeBindings later reads the user, child replies, creation time, like count and IP
 * region and writes text and visibility to the item's views. mDirtyFlags is guarded by
 * synchronizing on this: setters and the include callback OR bits in, and executeBindings takes
 * and clears them in one step. The nested user header is its own binding that receives the reply's
 * user, shares the lifecycle owner, and is invalidated and executed together with this one.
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

public class ItemRvCollectionReplyBindingImpl extends ItemRvCollectionReplyBinding {

    /**
     * The root (slot 0) holds one include, the user header, which mapBindings places in slot 6 of
     * the ten-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // Dirty bits: 0x1 user include changed, 0x2 reply set, 0x8 everything invalidated
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_common_user_discussion_more"}, new int[]{6},
                new int[]{R.layout.include_common_user_discussion_more});
        // These views are found by resource id and land in slots 7, 8 and 9; slots 1 to 5 hold the
        // views this class writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvReplyContent, 7);
        sViewsWithIds.put(R.id.idSEndDesc, 8);
        sViewsWithIds.put(R.id.idVLine, 9);
    }

    public ItemRvCollectionReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvCollectionReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves listener slot 0 for the include, which onFieldChange
        // routes to onUserIncludeChanged.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.Space) bindings[8], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[7], (android.view.View) bindings[9]);
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.userBinding);
        this.replyList.setTag(null);
        this.createDateText.setTag(null);
        this.deviceNameText.setTag(null);
        this.ipRegionText.setTag(null);
        this.likeNumText.setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-ones flags with 0x8 and requests the first bind.
        invalidateAll();
    }

    /**
     * Only stores the value: executeBindings never reads it, so no dirty bit is set and no rebind
     * is requested.
     */
    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        this.mPosition = ItemPosition;
    }

    /**
     * Field id 0 marks the include as changed; 0x1 falls outside the 0xa mask in executeBindings,
     * so only the include re-executes.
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
        // Reading and clearing under one lock means a setter racing with this pass leaves its bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CollectionReply reply = this.mReply;
        // 0xa is 0x2 (reply set) or 0x8 (invalidate all); either one recomputes every derived
        // value.
        long replyDirty = dirtyFlags & 0xaL;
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
        if (replyDirty != 0L) {
            long createdAt;
            String ipRegion;
            if (reply != null) {
                user = reply.getUser();
                childReplies = reply.getChildReplies();
                createdAt = reply.getCreatedAt();
                dingNum = reply.getDingNum();
                ipRegion = reply.getIpRegion();
            } else {
                // A null reply binds as empty: no user, no children, zero likes and a zero
                // timestamp.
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
            hasChildReplies = childReplies != null;
            // createdAt is in seconds
            long createdAtMillis = createdAt * 1000L;
            hasLikes = dingNum > 0;
            boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            // The text is built even when ipRegion is empty; only ipRegionVisible, taken from
            // TextUtils.isEmpty, decides whether it shows.
            ipRegionString = " \u00b7 " + ipRegion;
            if (replyDirty != 0L) {
                // 0x80/0x40 and 0x20/0x10 are local bits, never written back to mDirtyFlags; they
                // select which branch the child-list and like expressions take below.
                if (hasChildReplies) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= hasLikes ? 0x20L : 0x10L;
            }
            boolean deviceNameEmpty = TextUtils.isEmpty(deviceName);
            deviceNameString = " \u00b7 \u6765\u81ea " + deviceName;
            // Seconds are scaled to milliseconds before this call, so createdAt 60 becomes 60000;
            // formatTimeAgo then turns the normalized date into relative text.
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
        // True only for a non-null list (0x80) with at least one entry, so an empty list keeps the
        // nested RecyclerView hidden.
        boolean hasChildItems = (0x80L & dirtyFlags) != 0L && (childReplies != null ? childReplies.size() : 0) > 0;
        // Example: dingNum 3 set 0x20, so str_answer_like is formatted with 3; dingNum 0 set 0x10,
        // the resource is never read and the fixed literal below is used.
        String likeCountString = (0x20L & dirtyFlags) != 0L
                ? likeNumText.getResources().getString(R.string.str_answer_like, Integer.valueOf(dingNum)) : null;
        long bindDirty = dirtyFlags & 0xaL;
        String likeString;
        boolean replyListVisible;
        if (bindDirty != 0L) {
            likeString = hasLikes ? likeCountString : "\u8d5e";
            replyListVisible = hasChildReplies ? hasChildItems : false;
        } else {
            replyListVisible = false;
            likeString = null;
        }
        if (bindDirty != 0L) {
            userBinding.setUser(user);
            CommonBindingAdapter.setVisible(replyList, replyListVisible);
            TextViewBindingAdapter.setText(createDateText, dateString);
            TextViewBindingAdapter.setText(deviceNameText, deviceNameString);
            CommonBindingAdapter.setVisible(deviceNameText, deviceNameVisible);
            TextViewBindingAdapter.setText(ipRegionText, ipRegionString);
            CommonBindingAdapter.setVisible(ipRegionText, ipRegionVisible);
            TextViewBindingAdapter.setText(likeNumText, likeString);
        }
        // Runs even when nothing here was dirty, so a change flagged only by 0x1 still reaches the
        // include's views.
        ViewDataBinding.executeBindingsOn(userBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.userBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, since 0x8 alone already recomputes everything.
            mDirtyFlags = 0x8L;
        }
        this.userBinding.invalidateAll();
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
        this.userBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the id setReply notifies and 96 routes to setPosition; any other id returns false.
        if (95 == variableId) {
            setReply((com.mitanor.market.repository.entry.collection.CollectionReply) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReply(@Nullable com.mitanor.market.repository.entry.collection.CollectionReply ItemData) {
        this.mReply = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

}
