/*
 * Binds one remark row of a discussion list. A DiscussionRemark from setRemark or setVariable
 * becomes texts, a like icon and the visibility of the content area and of the hidden-remark
 * views, and the author is passed to an included user-header binding. Setters and the included
 * binding record their work as bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock, and rewrites the remark views only when the
 * remark bit or the full-invalidation bit is set. Invalidation, pending checks and the lifecycle
 * owner are forwarded to the included binding so the header stays in step with the row.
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
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DiscussionRemark;

import app.storage2.DateTimeUtils;

public class ItemRvUpResDetailRemarkItemBindingImpl extends ItemRvUpResDetailRemarkItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the size passed to mapBindings: index 1 is the container of the
        // included user layout, and that layout's binding lands at index 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"include_common_user_discussion_more"},
            new int[] {10},
            new int[] {com.mitanor.market.R.layout.include_common_user_discussion_more});
        // These views have an ID but no binding expression, so they get fixed slots 11 to 18 only
        // so the constructor can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idClRemarkContent, 11);
        sViewsWithIds.put(com.mitanor.market.R.id.idVLine, 12);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvContent, 13);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvImages, 14);
        sViewsWithIds.put(com.mitanor.market.R.id.idVImageLong, 15);
        sViewsWithIds.put(com.mitanor.market.R.id.idSEndDesc, 16);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvReply, 17);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvReplyMore, 18);
    }
    // 0x1: included user layout, 0x2: item data, 0x8: full invalidation
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.Group hiddenGroup;

    /**
     * Maps the inflated tree into the 19-slot array and delegates to the array-based constructor.
     */
    public ItemRvUpResDetailRemarkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemRvUpResDetailRemarkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0 is the included user binding, whose
        // changes arrive through onFieldChange. Arguments must follow the base constructor's
        // parameter order, not the array index order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.Space) bindings[16]
            , (com.mitanor.market.widget.RichExpandableTextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[9]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            );
        // Views that receive binding expressions have their tags cleared once mapping is done.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers the included header as a child binding so its changes and rebinds are tied to
        // this row.
        setContainedBinding(this.userBinding);
        this.deviceNameText.setTag(null);
        this.hiddenView.setTag(null);
        this.hiddenReasonText.setTag(null);
        this.ipRegionText.setTag(null);
        this.likeNumText.setTag(null);
        this.remarkDateText.setTag(null);
        this.hiddenView.setTag(null);
        // hiddenGroup is declared in this class rather than the base, so it is assigned after the
        // super call. It is shown only for an expanded remark whose isHide is 1.
        this.hiddenGroup = (androidx.constraintlayout.widget.Group) bindings[2];
        this.hiddenGroup.setTag(null);
        setRootTag(root);
        // Makes the first pass bind everything, replacing the initial -1 with the single
        // full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are dropped because 0x8 alone
                // makes executeBindings rebuild every remark-driven view.
                mDirtyFlags = 0x8L;
        }
        // Keeps the user header from lagging behind when the whole row is redrawn.
        userBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The row is pending if either its own bits or the included header still have work to
            // flush.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header is bound under the same lifecycle owner as the row.
        userBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 95 routes to the remark and 96 to the position. Any other id returns false,
        // so the caller can see the value was not accepted.
        if (95 == variableId) {
            setRemark((com.mitanor.market.repository.entry.DiscussionRemark) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemark(@Nullable DiscussionRemark ItemData) {
        // The field is written before the dirty bit is set, so the scheduled pass reads the new
        // remark.
        this.mRemark = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // The position is only stored. No dirty bit is set and executeBindings never reads it, so
        // changing the position alone redraws nothing.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included user binding, is the only observed field; every other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUser(com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding IdIUser, int fieldId) {
        // Only field id 0 is handled. It sets bit 0x1, which lies outside the 0xa mask, so it
        // leaves the remark views alone and only reaches the header through the final
        // executeBindingsOn.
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
        long dirtyFlags;
        // Flags are read and cleared together under the lock. A setter running during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiscussionRemark remark = mRemark;
        // 0xa combines the remark bit 0x2 and the full-invalidation bit 0x8; the derived values
        // are recomputed only when one of them is set.
        long remarkDirty = dirtyFlags & 0xaL;
        boolean expanded;
        boolean hasLikes;
        String ipRegionLabel;
        boolean collapsed;
        String deviceNameLabel;
        boolean ipRegionVisible;
        String timeLabel;
        boolean deviceNameVisible;
        String hiddenReasonLabel;
        Drawable likeDrawable;
        User remarkUser;
        int dingNum;
        if (remarkDirty != 0L) {
            boolean ding;
            long createdAt;
            String ipRegion;
            String hiddenReason;
            // With no remark, every value falls back to null, zero or false. The row then shows
            // the content area and the like word, and hides the IP and device labels.
            if (remark != null) {
                remarkUser = remark.getUser();
                dingNum = remark.getDingNum();
                ipRegion = remark.getIpRegion();
                expanded = remark.isExpanded();
                hiddenReason = remark.getHiddenReason();
                ding = remark.isDing();
                createdAt = remark.getCreatedAt();
            } else {
                createdAt = 0L;
                ipRegion = null;
                hiddenReason = null;
                remarkUser = null;
                dingNum = 0;
                expanded = false;
                ding = false;
            }
            // The expand state sets the bits read further down: 0x200 and 0x800 when expanded,
            // 0x100 and 0x400 when collapsed. Later, 0x400 gates the shown-state test.
            if (remarkDirty != 0L) {
                if (expanded) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                // Records which like icon was picked; only the drawable below actually depends on
                // ding.
                dirtyFlags |= ding ? 8192L : 4096L;
            }
            String deviceName;
            if (remarkUser != null) {
                deviceName = remarkUser.getDeviceName();
            } else {
                deviceName = null;
            }
            hasLikes = dingNum > 0;
            // Labels are built even when their value is empty; the visibility flags derived from
            // TextUtils.isEmpty hide them in that case.
            ipRegionLabel = " · " + ipRegion;
            boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
            collapsed = !expanded;
            hiddenReasonLabel = "隐藏理由：" + hiddenReason;
            likeDrawable = AppCompatResources.getDrawable(likeNumText.getContext(),
                    ding ? R.drawable.ic_liked : R.drawable.ic_unlike);
            // createdAt is in seconds
            long createdAtMillis = createdAt * 1000L;
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= hasLikes ? 32L : 16L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= collapsed ? 128L : 64L;
            }
            boolean deviceNameEmpty = TextUtils.isEmpty(deviceName);
            deviceNameLabel = " · 来自 " + deviceName;
            ipRegionVisible = !ipRegionEmpty;
            // createdAt is scaled from seconds to milliseconds (for example, 1700 becomes
            // 1700000), normalized with the date pattern, and then turned into a relative-time
            // label by DateTimeUtils.
            timeLabel = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm"));
            deviceNameVisible = !deviceNameEmpty;
        } else {
            deviceNameLabel = null;
            timeLabel = null;
            ipRegionVisible = false;
            ipRegionLabel = null;
            deviceNameVisible = false;
            hiddenReasonLabel = null;
            likeDrawable = null;
            remarkUser = null;
            collapsed = false;
            dingNum = 0;
            expanded = false;
            hasLikes = false;
        }
        // The count text is built only when bit 0x20 says dingNum is above 0. Otherwise it stays
        // null and the label falls back to the word.
        String dingNumText = (dirtyFlags & 0x20L) != 0L ? "" + dingNum : null;
        boolean hiddenState;
        boolean shownState;
        // 0x680 covers the expanded, collapsed and not-expanded bits, so this runs after every
        // recompute and reads isHide straight from the remark (0 when there is none).
        if ((dirtyFlags & 0x680L) != 0L) {
            int isHide;
            if (remark != null) {
                isHide = remark.getIsHide();
            } else {
                isHide = 0;
            }
            // One of the 0x280 bits is always set after a recompute, so hiddenState reduces to
            // isHide == 1. shownState also needs bit 0x400, so it means collapsed and isHide == 0.
            hiddenState = (dirtyFlags & 0x280L) != 0L && isHide == 1;
            shownState = (dirtyFlags & 0x400L) != 0L && isHide == 0;
        } else {
            shownState = false;
            hiddenState = false;
        }
        long bindDirty = dirtyFlags & 0xaL;
        boolean hiddenCollapsed;
        String likeLabel;
        boolean contentVisible;
        boolean hiddenExpanded;
        if (bindDirty != 0L) {
            // Content shows when expanded or when isHide is 0. For isHide 1, hiddenText and
            // hiddenView show while collapsed, and hiddenGroup shows once expanded. Example:
            // isHide 1 and collapsed hides the content and shows the two markers; expanding shows
            // the content and the group instead.
            likeLabel = hasLikes ? dingNumText : "赞";
            hiddenCollapsed = collapsed && hiddenState;
            contentVisible = expanded || shownState;
            hiddenExpanded = expanded && hiddenState;
        } else {
            hiddenExpanded = false;
            hiddenCollapsed = false;
            likeLabel = null;
            contentVisible = false;
        }

        if (bindDirty != 0L) {
            CommonBindingAdapter.setVisible(this.contentLayout, contentVisible);
            // The author goes to the included header; the header's own views are written by
            // executeBindingsOn at the end.
            this.userBinding.setUser(remarkUser);
            TextViewBindingAdapter.setText(this.deviceNameText, deviceNameLabel);
            CommonBindingAdapter.setVisible(this.deviceNameText, deviceNameVisible);
            CommonBindingAdapter.setVisible(this.hiddenText, hiddenCollapsed);
            TextViewBindingAdapter.setText(this.hiddenReasonText, hiddenReasonLabel);
            TextViewBindingAdapter.setText(this.ipRegionText, ipRegionLabel);
            CommonBindingAdapter.setVisible(this.ipRegionText, ipRegionVisible);
            TextViewBindingAdapter.setDrawableStart(this.likeNumText, likeDrawable);
            TextViewBindingAdapter.setText(this.likeNumText, likeLabel);
            TextViewBindingAdapter.setText(this.remarkDateText, timeLabel);
            CommonBindingAdapter.setVisible(this.hiddenView, hiddenCollapsed);
            CommonBindingAdapter.setVisible(this.hiddenGroup, hiddenExpanded);
        }
        // Runs the header's pending bindings on every pass, including passes where only its own
        // 0x1 change was flagged.
        executeBindingsOn(userBinding);
    }

}
