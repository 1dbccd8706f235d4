/*
 * Wires the remark layout's views, including a nested user header binding, and renders an
 * ItemRvUpResRemark. The remark's user goes to the header and its creation time becomes relative
 * text. Device name and IP region get a separator prefix and are shown only when present, and the
 * like and reply counts fall back to fixed labels when not positive. setItemData sets dirty bit
 * 0x2 and schedules a rebind; executeBindings takes the bits under lock and recomputes everything
 * when 0x2 or the invalidateAll bit 0x8 is set. Invalidation, pending checks, the lifecycle owner
 * and execution are each forwarded to the header binding so the two stay in step.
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
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResRemark;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class ItemRvUpResRemarkMultiBindingImpl extends ItemRvUpResRemarkMultiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total; the include sits directly inside slot 0 (the root), and its binding
        // is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_user_discussion_more"},
            new int[] {6},
            new int[] {R.layout.include_common_user_discussion_more});
        // Slots 7 to 9 are views found by id rather than by tag, which is why the constructor does
        // not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvContent, 7);
        sViewsWithIds.put(R.id.idRvImages, 8);
        sViewsWithIds.put(R.id.idSEndDesc, 9);
    }

    public ItemRvUpResRemarkMultiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvUpResRemarkMultiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included header, observed as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (IncludeCommonUserDiscussionMoreBinding) bindings[6]
            , (RecyclerView) bindings[8]
            , (Space) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.clRoot.setTag(null);
        // Makes includeUser a child of this binding.
        setContainedBinding(this.includeUser);
        // Only the tag-located views have their tags cleared; tvContent, rvImages and sEndDesc
        // were found by id.
        this.tvCreateDate.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIpRegion.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvReplyNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Resets the child as well, so a full refresh also redraws the header.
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
        // A pending header update counts as pending for the whole item.
        if (includeUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner as this binding.
        includeUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96: itemPosition, 95: itemData
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((ItemRvUpResRemark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value, with no dirty bit and no rebind.
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable ItemRvUpResRemark ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
                    notifyPropertyChanged(95);
                super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the included header; no other local field is observed.
                return onChangeIncludeUser((IncludeCommonUserDiscussionMoreBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeUser(IncludeCommonUserDiscussionMoreBinding IncludeUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0xa mask, so it records the header change without
                    // recomputing this item's texts; the header refreshes itself through
                    // executeBindingsOn at the end of each pass.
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
        int remarkDingNum = 0;
        int remarkReplyNum = 0;
        boolean remarkIsDing = false;
        String remarkIpRegion = null;
        User remarkUser = null;
        long remarkCreatedAt = 0;
        ItemRvUpResRemark itemData = mItemData;
        DiscussionRemark remark = null;
        Drawable tvLikeNumAndroidDrawableRemarkIsDingIcLikedIcUnlike = null;
        boolean remarkReplyNumPositive = false;
        boolean remarkDingNumPositive = false;
        String ipRegionText = null;
        boolean ipRegionVisible = false;
        String remarkUserDeviceName = null;
        String deviceNameText = null;
        boolean deviceNameVisible = false;
        String createDateText = null;

        if ((dirtyFlags & 0xaL) != 0) {

                // A null itemData leaves remark null, so every derived value keeps its default:
                // counts 0, isDing false and the strings null.
                if (itemData != null) {
                    // read itemData.remark
                    remark = itemData.getRemark();
                }


                if (remark != null) {
                    // read remark.isDing
                    remarkIsDing = remark.isDing();
                    // read remark.replyNum
                    remarkReplyNum = remark.getReplyNum();
                    // read remark.createdAt
                    remarkCreatedAt = remark.getCreatedAt();
                    // read remark.ipRegion
                    remarkIpRegion = remark.getIpRegion();
                    // read remark.user
                    remarkUser = remark.getUser();
                    // read remark.dingNum
                    remarkDingNum = remark.getDingNum();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(remarkIsDing) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read remark.isDing ? @drawable/ic_liked : @drawable/ic_unlike
                tvLikeNumAndroidDrawableRemarkIsDingIcLikedIcUnlike = AppCompatResources.getDrawable(tvLikeNum.getContext(), remarkIsDing ? R.drawable.ic_liked : R.drawable.ic_unlike);


                // read remark.replyNum > 0
                remarkReplyNumPositive = (remarkReplyNum) > (0);

                // read remark.createdAt * 1000L
                long remarkCreatedAtMillis = remarkCreatedAt * 1000L;

                // read TextUtils.isEmpty(remark.ipRegion)
                boolean ipRegionEmpty = TextUtils.isEmpty(remarkIpRegion);

                // read " · " + remark.ipRegion
                ipRegionText = " · " + remarkIpRegion;

                // read remark.dingNum > 0
                remarkDingNumPositive = (remarkDingNum) > (0);
            // Bit 0x80 marks a positive reply count and is read below to build its string:
            // replyNum 3 sets 0x80 and yields "3", while 0 sets 0x40 and leads to the fixed reply
            // label.
            if((dirtyFlags & 0xaL) != 0) {
                if(remarkReplyNumPositive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Likewise, 0x20 marks a positive like count: dingNum 12 gives "12", while 0 sets 0x10
            // and leaves the string null until the fixed label replaces it.
            if((dirtyFlags & 0xaL) != 0) {
                if(remarkDingNumPositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (remarkUser != null) {
                    // read remark.user.deviceName
                    remarkUserDeviceName = remarkUser.getDeviceName();
                }

                // createdAt is treated as seconds and was scaled to milliseconds just above (90
                // becomes 90000), then normalized with this pattern and turned into relative text
                // by formatTimeAgo.
                Date createdDate = DateTimeUtils.normalizeDate(remarkCreatedAtMillis, "yyyy-MM-dd HH:mm");
                // The region text with its separator is built even when the region is empty; only
                // visibility hides it, so a null or empty region leaves tvIpRegion hidden.
                ipRegionVisible = !ipRegionEmpty;
                // read " · 来自 " + remark.user.deviceName
                deviceNameText = " · 来自 " + remarkUserDeviceName;
                // TextUtils.isEmpty treats null and "" alike, so a missing user or device name
                // hides tvDeviceName.
                boolean deviceNameEmpty = TextUtils.isEmpty(remarkUserDeviceName);
                createDateText = DateTimeUtils.formatTimeAgo(createdDate);
                deviceNameVisible = !deviceNameEmpty;
        }

        // read "" + remark.replyNum
        String remarkReplyNumString = ((dirtyFlags & 0x80L) != 0) ? ("" + remarkReplyNum) : null;
        // read "" + remark.dingNum
        String remarkDingNumString = ((dirtyFlags & 0x20L) != 0) ? ("" + remarkDingNum) : null;
        String replyNumText = null;
        if ((dirtyFlags & 0xaL) != 0) {

                // read (remark.dingNum > 0) ? ("" + remark.dingNum) : "赞"
                if (!remarkDingNumPositive) {
                    // A like count of zero or less shows the fixed label instead of a number.
                    remarkDingNumString = "赞";
                }

                // read (remark.replyNum > 0) ? ("" + remark.replyNum) : "回复"
                replyNumText = remarkReplyNumPositive ? remarkReplyNumString : "回复";
        }
        else {
                // Without the 0xa bits the like text stays null, but the views are not written in
                // that case either.
                remarkDingNumString = null;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The user is handed to the child binding, which applies it when executeBindingsOn
            // runs below.
            this.includeUser.setUser(remarkUser);
            TextViewBindingAdapter.setText(this.tvCreateDate, createDateText);
            TextViewBindingAdapter.setText(this.tvDeviceName, deviceNameText);
            CommonBindingAdapter.setVisible(this.tvDeviceName, deviceNameVisible);
            TextViewBindingAdapter.setText(this.tvIpRegion, ipRegionText);
            CommonBindingAdapter.setVisible(this.tvIpRegion, ipRegionVisible);
            // The icon comes from isDing: ic_liked when true and ic_unlike otherwise, which
            // includes the case where remark is null.
            TextViewBindingAdapter.setDrawableStart(this.tvLikeNum, tvLikeNumAndroidDrawableRemarkIsDingIcLikedIcUnlike);
            TextViewBindingAdapter.setText(this.tvLikeNum, remarkDingNumString);
            TextViewBindingAdapter.setText(this.tvReplyNum, replyNumText);
        }
        // Runs the header's pending bindings on every pass, even when nothing in this item was
        // dirty.
        executeBindingsOn(includeUser);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
