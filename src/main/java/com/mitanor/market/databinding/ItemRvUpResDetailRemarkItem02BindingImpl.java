/*
 * Fills the remark item02 binding from a DiscussionRemark. Setters record dirty bits in
 * mDirtyFlags, and executeBindings later reads the remark, turns its fields into text, a like icon
 * and visibility flags, and pushes them to the views. Bit 0x1 marks a change from the included
 * user binding, 0x2 a new remark and 0x8 a full invalidation. Higher bits record which side of
 * each condition (expanded, liked, positive like count, collapsed) was taken during one pass. The
 * included user layout is executed at the end of every pass, after it has been handed the remark's
 * user, and setters and the pass touch mDirtyFlags inside synchronized blocks.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DiscussionRemark;

import app.storage2.DateTimeUtils;

public class ItemRvUpResDetailRemarkItem02BindingImpl extends ItemRvUpResDetailRemarkItem02Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 of the 19-slot bindings array hosts an include of
        // include_common_user_discussion_more, and that include's binding goes to slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
                1,
                new String[]{"include_common_user_discussion_more"},
                new int[]{10},
                new int[]{R.layout.include_common_user_discussion_more});
        // Views that have ids but no bound expressions get slots 11 to 18, while slots 0 to 9 hold
        // the views the layout binds or includes; the constructor's casts depend on this
        // numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClRemarkContent, 11);
        sViewsWithIds.put(R.id.idVLine, 12);
        sViewsWithIds.put(R.id.idTvContent, 13);
        sViewsWithIds.put(R.id.idRvImages, 14);
        sViewsWithIds.put(R.id.idVImageLong, 15);
        sViewsWithIds.put(R.id.idSEndDesc, 16);
        sViewsWithIds.put(R.id.idRvReply, 17);
        sViewsWithIds.put(R.id.idTvReplyMore, 18);
    }

    /**
     * The constraint Group at slot 2, shown only when the remark is expanded and hidden.
     */
    @NonNull
    public final Group mboundView2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemRvUpResDetailRemarkItem02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into 19 slots using the two tables above, then hands the
        // array to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ItemRvUpResDetailRemarkItem02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: the only observed field is the user include, which is
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.Space) bindings[16]
                , (android.widget.TextView) bindings[13]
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
        // Tags on bound views are cleared once mapBindings has used them to locate the slots.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registers userBinding as a child, so that its rebind requests go through this binding.
        setContainedBinding(this.userBinding);
        this.deviceNameText.setTag(null);
        this.hiddenText.setTag(null);
        this.hiddenReasonText.setTag(null);
        this.ipRegionText.setTag(null);
        this.likeNumText.setTag(null);
        this.remarkDateText.setTag(null);
        this.hiddenView.setTag(null);
        this.mboundView2 = (Group) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 0x8.
        invalidateAll();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1 only for field id 0 and returns true so a rebind follows. Bit 0x1 is outside
     * the 0xa mask, so such a change refreshes only the include through executeBindingsOn and
     * leaves this item's own views untouched.
     */
    public final boolean onChangeUser(IncludeCommonUserDiscussionMoreBinding IdIUser, int fieldId) {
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
        // Takes the flags and clears them under the lock, so bits set by a setter while this pass
        // runs are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DiscussionRemark remark = mRemark;
        // 0x2: remark changed, 0x8: invalidateAll
        long remarkDirty = dirtyFlags & 0xaL;
        boolean remarkExpanded;
        boolean hasDingNum;
        String ipRegionDesc;
        boolean collapsed;
        String deviceNameDesc;
        boolean ipRegionVisible;
        String dateDesc;
        boolean deviceNameVisible;
        String hiddenReasonDesc;
        Drawable likeDrawable;
        User user;
        int remarkDingNum;
        if (remarkDirty != 0L) {
            boolean remarkIsDing;
            long remarkCreatedAt;
            String remarkIpRegion;
            String remarkHiddenReason;
            // A null remark yields defaults: no user, zero likes, no region or reason, collapsed
            // and not liked.
            if (remark != null) {
                user = remark.getUser();
                remarkDingNum = remark.getDingNum();
                remarkIpRegion = remark.getIpRegion();
                remarkExpanded = remark.isExpanded();
                remarkHiddenReason = remark.getHiddenReason();
                remarkIsDing = remark.isDing();
                remarkCreatedAt = remark.getCreatedAt();
            } else {
                remarkCreatedAt = 0L;
                remarkIpRegion = null;
                remarkHiddenReason = null;
                user = null;
                remarkDingNum = 0;
                remarkExpanded = false;
                remarkIsDing = false;
            }
            if (remarkDirty != 0L) {
                // Records the expanded branch, 0x200|0x800 when expanded and 0x100|0x400 when
                // collapsed; the 0x680, 0x280 and 0x400 masks below read these bits.
                if (remarkExpanded) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                // 0x2000 marks a liked remark, 0x1000 one that is not liked.
                dirtyFlags |= remarkIsDing ? 0x2000L : 0x1000L;
            }
            String deviceName;
            if (user != null) {
                deviceName = user.getDeviceName();
            } else {
                deviceName = null;
            }
            // A count of zero or below shows the fixed label instead of a number.
            hasDingNum = remarkDingNum > 0;
            // Built even when the region is null or empty; the visibility from ipRegionEmpty hides
            // the view in that case.
            ipRegionDesc = " · " + remarkIpRegion;
            boolean ipRegionEmpty = TextUtils.isEmpty(remarkIpRegion);
            collapsed = !remarkExpanded;
            hiddenReasonDesc = "隐藏理由：" + remarkHiddenReason;
            // Resolved on every remark change, so the icon switches as soon as isDing flips.
            likeDrawable = AppCompatResources.getDrawable(likeNumText.getContext(),
                    remarkIsDing ? R.drawable.ic_liked : R.drawable.ic_unlike);
            // getCreatedAt is multiplied by 1000, so it is read as seconds; for example 90 becomes
            // 90000 ms before it is formatted with the yyyy-MM-dd HH:mm pattern.
            long createdAtMillis = remarkCreatedAt * 1000L;
            if ((dirtyFlags & 0xaL) != 0L) {
                // 0x20 marks a positive like count and gates dingNumText below.
                dirtyFlags |= hasDingNum ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                // 0x80 marks a collapsed remark, 0x40 an expanded one.
                dirtyFlags |= collapsed ? 0x80L : 0x40L;
            }
            boolean deviceNameEmpty = TextUtils.isEmpty(deviceName);
            // As with the region, the text is built even for a null device name, and
            // deviceNameVisible hides the view then.
            deviceNameDesc = " · 来自 " + deviceName;
            ipRegionVisible = !ipRegionEmpty;
            dateDesc = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm"));
            deviceNameVisible = !deviceNameEmpty;
        } else {
            deviceNameDesc = null;
            dateDesc = null;
            ipRegionVisible = false;
            ipRegionDesc = null;
            deviceNameVisible = false;
            hiddenReasonDesc = null;
            likeDrawable = null;
            user = null;
            collapsed = false;
            remarkDingNum = 0;
            remarkExpanded = false;
            hasDingNum = false;
        }
        // The count becomes text only when it is positive, for example 12 becomes "12"; otherwise
        // the value stays null and likeText falls back to the label.
        String dingNumText = (dirtyFlags & 0x20L) != 0L ? "" + remarkDingNum : null;
        boolean isHidden;
        boolean isShown;
        // 0x680 covers collapsed (0x80), expanded (0x200) and not expanded (0x400), so isHide is
        // read on any remark-driven pass.
        if ((dirtyFlags & 0x680L) != 0L) {
            int remarkIsHide;
            if (remark != null) {
                remarkIsHide = remark.getIsHide();
            } else {
                remarkIsHide = 0;
            }
            // One of 0x80 or 0x200 is set on every such pass, so isHidden reduces to isHide == 1.
            // isShown also needs 0x400, so it is true only for a collapsed remark with isHide ==
            // 0. Any value other than 0 or 1 leaves both false.
            isHidden = (dirtyFlags & 0x280L) != 0L && remarkIsHide == 1;
            isShown = (dirtyFlags & 0x400L) != 0L && remarkIsHide == 0;
        } else {
            isShown = false;
            isHidden = false;
        }
        long bindDirty = dirtyFlags & 0xaL;
        boolean hiddenVisible;
        String likeText;
        boolean contentVisible;
        boolean expandedHiddenVisible;
        // Resulting table: collapsed with isHide 1 shows hiddenText and hiddenView and hides
        // contentLayout; expanded always shows contentLayout, plus the Group when isHide is 1;
        // collapsed with isHide 0 shows contentLayout only; collapsed with any other isHide value
        // shows none of them.
        if (bindDirty != 0L) {
            likeText = hasDingNum ? dingNumText : "赞";
            hiddenVisible = collapsed ? isHidden : false;
            contentVisible = remarkExpanded ? true : isShown;
            expandedHiddenVisible = remarkExpanded ? isHidden : false;
        } else {
            expandedHiddenVisible = false;
            hiddenVisible = false;
            likeText = null;
            contentVisible = false;
        }
        if (bindDirty != 0L) {
            CommonBindingAdapter.setVisible(this.contentLayout, contentVisible);
            // Handing the user to the include only sets its variable; the include's views are
            // updated when executeBindingsOn runs at the end.
            this.userBinding.setUser(user);
            TextViewBindingAdapter.setText(this.deviceNameText, deviceNameDesc);
            CommonBindingAdapter.setVisible(this.deviceNameText, deviceNameVisible);
            CommonBindingAdapter.setVisible(this.hiddenText, hiddenVisible);
            TextViewBindingAdapter.setText(this.hiddenReasonText, hiddenReasonDesc);
            TextViewBindingAdapter.setText(this.ipRegionText, ipRegionDesc);
            CommonBindingAdapter.setVisible(this.ipRegionText, ipRegionVisible);
            TextViewBindingAdapter.setDrawableStart(this.likeNumText, likeDrawable);
            TextViewBindingAdapter.setText(this.likeNumText, likeText);
            TextViewBindingAdapter.setText(this.remarkDateText, dateDesc);
            CommonBindingAdapter.setVisible(this.hiddenView, hiddenVisible);
            CommonBindingAdapter.setVisible(this.mboundView2, expandedHiddenVisible);
        }
        // Runs on every pass, including passes caused only by bit 0x1, so the include is refreshed
        // even when this item's values are not.
        executeBindingsOn(userBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone makes executeBindings recompute every
            // value of this item; the include is invalidated separately on the next line.
            mDirtyFlags = 0x8L;
        }
        userBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the same id that setRemark passes to notifyPropertyChanged, and 96 selects the
        // item position; any other id returns false.
        if (95 == variableId) {
            setRemark((DiscussionRemark) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRemark(@Nullable DiscussionRemark ItemData) {
        // Views change only on the next executeBindings: this stores the remark, sets bit 0x2,
        // notifies observers of property 95 and then requests that rebind.
        this.mRemark = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the include so both bindings use the same one.
        super.setLifecycleOwner(lifecycleOwner);
        userBinding.setLifecycleOwner(lifecycleOwner);
    }
}
