/*
 * Binds one reply row: a reply view-model supplies a RemarkReply, and its user, timestamp, IP
 * region, like and reply counts and content become text, visibility and an icon on the row's
 * views. Setters and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits, derives every display value in one pass and writes them to
 * the views. The included user header is a child binding: it is given the reply's user and is
 * executed after the parent's writes, and its own changes come back through onFieldChange.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResOneReply;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemRvUpResRemarkReplyOneMultiBindingImpl extends ItemRvUpResRemarkReplyOneMultiBinding  {

    /**
     * Slot 0, the root, contains the user header include, which goes into slot 7 of the ten-slot
     * bindings array that mapBindings fills.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_user_discussion_more"},
            new int[] {7},
            new int[] {com.mitanor.market.R.layout.include_common_user_discussion_more});
        // Views that have ids but no expressions get fixed slots 8 and 9, so the constructor can
        // cast them out of the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idRvImages, 8);
        sViewsWithIds.put(com.mitanor.market.R.id.idSEndDesc, 9);
    }

    public ItemRvUpResRemarkReplyOneMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the bindings array order: slot 0 is the root, slots 1 to 6 are the bound
     * text views, 7 is the include and 8 and 9 are the id-only views. The 1 passed to super is the
     * number of observed local fields, and that one field is the include.
     */
    public ItemRvUpResRemarkReplyOneMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.mitanor.market.widget.SelectableFixedTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Bound views carry layout tags that are used to find them; the tags are cleared once the
        // views are held in fields.
        this.idClOneReply.setTag(null);
        // Registers the include as a child binding, so its changes reach onFieldChange with local
        // id 0.
        setContainedBinding(this.idIUser);
        this.idTvCreateDate.setTag(null);
        this.idTvDeviceName.setTag(null);
        this.idTvIpRegion.setTag(null);
        this.idTvLikeNum.setTag(null);
        this.idTvReplyContent.setTag(null);
        this.idTvReplyNum.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with the full-rebind bit, so the first
        // pass computes everything.
        invalidateAll();
    }

    /**
     * Bit 0x8 means everything is stale. It falls inside the 0xa data mask, so the next
     * executeBindings recomputes every value. The include is invalidated as well because it keeps
     * its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        idIUser.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if any parent bit is set or if the included header still has bindings to
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idIUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes by variable id: 95 goes to setOneReply and 96 to setItemPosition. Any other id
     * returns false, which tells the caller the value was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setOneReply((com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResOneReply) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view-model and marks bit 0x2 so executeBindings reads it again. It then notifies
     * observers of id 95 and schedules a rebind.
     */
    @Override
    public void setOneReply(@Nullable com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResOneReply OneReply) {
        this.mOneReply = OneReply;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Only stores the position: no bit is set, no rebind is requested, and executeBindings never
     * reads this value.
     */
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    /**
     * The owner is passed on to the include so both bindings observe with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idIUser.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included header; every other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1. That bit lies outside the 0xa data mask, so on its
     * own it leads only to executeBindingsOn for the include and does not recompute any reply
     * text.
     */
    public final boolean onIncludeChanged(com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding IncludeObj, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, then reads the reply once. It sets branch bits
     * 0x10 to 0x800 to record which side of each test was taken, builds only the strings those
     * branches need, and writes all views when 0x2 or 0x8 was set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags while locked means a setter called during this pass sets fresh bits
        // and triggers another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable drawableLike = null;
        int remarkReplyNum = 0;
        int remarkDingNum = 0;
        boolean refuseRemark = false;
        boolean isShowIpVal = false;
        boolean isShowDeviceVal = false;
        boolean hasLikeNum = false;
        boolean hasReplyNum = false;
        java.lang.String ipVal = null;
        java.lang.String deviceVal = null;
        java.lang.String textRemarkCreateDate = null;
        RemarkReply remarkReply = null;
        User remarkUserInfo = null;
        ItemRvUpResOneReply oneReply = mOneReply;

        // The 0xa mask covers 0x2 (a new view-model) and 0x8 (invalidateAll). A null view-model or
        // null reply leaves every value at its default: counts 0, booleans false and strings null.
        long dataDirtyFlags = dirtyFlags & 0xaL;
        if (dataDirtyFlags != 0) {
            // read oneReply.reply
            remarkReply = (oneReply != null) ? oneReply.getReply() : null;

            java.lang.String remarkIpRegion = null;
            long remarkCreateTimestamp = 0;
            boolean remarkIsDing = false;
            if (remarkReply != null) {
                // read oneReply.reply.ipRegion
                remarkIpRegion = remarkReply.getIpRegion();
                // read oneReply.reply.refuse
                refuseRemark = remarkReply.isRefuse();
                // read oneReply.reply.user
                remarkUserInfo = remarkReply.getUser();
                // read oneReply.reply.createdAt
                remarkCreateTimestamp = remarkReply.getCreatedAt();
                // read oneReply.reply.dingNum
                remarkDingNum = remarkReply.getDingNum();
                // read oneReply.reply.ding
                remarkIsDing = remarkReply.isDing();
                // read oneReply.reply.replyNum
                remarkReplyNum = remarkReply.getReplyNum();
            }
            // 0x800 marks a refused reply and 0x400 a normal one; later lines fetch only the text
            // that matches.
            if (dataDirtyFlags != 0) {
                if (refuseRemark) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // 0x200 records a liked reply and 0x100 an unliked one. Only the icon choice below
                // also depends on this test.
                if (remarkIsDing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read TextUtils.isEmpty(oneReply.reply.ipRegion)
            boolean remarkIpRegionIsEmpty = TextUtils.isEmpty(remarkIpRegion);
            // read " · " + oneReply.reply.ipRegion
            ipVal = " · " + remarkIpRegion;
            // read oneReply.reply.dingNum > 0
            hasLikeNum = remarkDingNum > 0;
            // like icon depends on oneReply.reply.ding
            drawableLike = AppCompatResources.getDrawable(this.idTvLikeNum.getContext(), remarkIsDing ? R.drawable.ic_liked : R.drawable.ic_unlike);
            // read oneReply.reply.replyNum > 0
            hasReplyNum = remarkReplyNum > 0;
            if ((dirtyFlags & 0xaL) != 0) {
                // For dingNum 5, hasLikeNum is true, 0x20 is set and the like text becomes "5".
                // For 0, 0x10 is set and the label literal is shown instead.
                if (hasLikeNum) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasReplyNum) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read oneReply.reply.user.deviceName
            java.lang.String userDeviceName = (remarkUserInfo != null) ? remarkUserInfo.getDeviceName() : null;
            // read !TextUtils.isEmpty(oneReply.reply.ipRegion)
            isShowIpVal = !remarkIpRegionIsEmpty;
            // createdAt is multiplied by 1000, so it is read as seconds: 1700 becomes 1700000
            // milliseconds. That value is then normalized with the minute-precision pattern and
            // turned into relative text.
            Date date = DateTimeUtils.normalizeDate(remarkCreateTimestamp * 1000L, "yyyy-MM-dd HH:mm");
            // read " · 来自 " + oneReply.reply.user.deviceName
            deviceVal = " · 来自 " + userDeviceName;
            // A null user or a null device name counts as empty and hides the device view.
            boolean userDeviceNameIsEmpty = TextUtils.isEmpty(userDeviceName);
            textRemarkCreateDate = DateTimeUtils.formatTimeAgo(date);
            // read !TextUtils.isEmpty(oneReply.reply.user.deviceName)
            isShowDeviceVal = !userDeviceNameIsEmpty;
        }

        // Each string is computed only when its branch bit is set, so the content getter is
        // skipped for refused replies and the invalid-content getter for normal ones.
        java.lang.String textReplyNum = ((dirtyFlags & 0x80L) != 0) ? String.valueOf(remarkReplyNum) : null;
        java.lang.String remarkContent = ((dirtyFlags & 0x400L) != 0 && remarkReply != null) ? remarkReply.getContent() : null;
        java.lang.String refuseText = ((dirtyFlags & 0x800L) != 0 && oneReply != null) ? oneReply.getInvalidContent() : null;
        java.lang.String textDingNum = ((dirtyFlags & 0x20L) != 0) ? String.valueOf(remarkDingNum) : null;
        java.lang.String textRemarkReplyNum = null;
        java.lang.String textReplyContent = null;
        java.lang.String textLikeNum = null;
        // A refused reply whose content is "x" shows oneReply's invalid-content text; a normal
        // reply shows "x".
        if ((dirtyFlags & 0xaL) != 0) {
            // read (oneReply.reply.replyNum > 0 ? String.valueOf(oneReply.reply.replyNum) : "回复")
            textRemarkReplyNum = (hasReplyNum ? textReplyNum : "回复");
            // a refused reply shows the refuse text instead of its content
            textReplyContent = (!refuseRemark ? remarkContent : refuseText);
            // read (oneReply.reply.dingNum > 0 ? String.valueOf(oneReply.reply.dingNum) : "赞")
            textLikeNum = (hasLikeNum ? textDingNum : "赞");
        }
        // Views are written only after a data change or a full invalidation. A change from the
        // include alone (0x1) goes straight to the include.
        if ((dirtyFlags & 0xaL) != 0) {
            this.idIUser.setUser(remarkUserInfo);
            TextViewBindingAdapter.setText(this.idTvCreateDate, textRemarkCreateDate);
            TextViewBindingAdapter.setText(this.idTvDeviceName, deviceVal);
            CommonBindingAdapter.setVisible(this.idTvDeviceName, isShowDeviceVal);
            TextViewBindingAdapter.setText(this.idTvIpRegion, ipVal);
            CommonBindingAdapter.setVisible(this.idTvIpRegion, isShowIpVal);
            TextViewBindingAdapter.setDrawableStart(this.idTvLikeNum, drawableLike);
            TextViewBindingAdapter.setText(this.idTvLikeNum, textLikeNum);
            TextViewBindingAdapter.setText(this.idTvReplyContent, textReplyContent);
            TextViewBindingAdapter.setText(this.idTvReplyNum, textRemarkReplyNum);
        }
        // Runs the include's own pending bindings, including the user that was just set on it.
        executeBindingsOn(idIUser);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
