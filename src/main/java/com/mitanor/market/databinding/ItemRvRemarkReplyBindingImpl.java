/*
 * Binds one remark reply row: it takes a RemarkReply through setReply and writes its user into an
 * included user section, and its device name, IP region and creation time into three text views.
 * Setters and change callbacks from the two included bindings set bits in mDirtyFlags under a lock
 * and request a rebind. executeBindings later takes a snapshot of those bits and clears them,
 * refreshes the reply-derived views only when the reply bit or the full-invalidate bit is set, and
 * then always runs both included bindings. Each included layout and each id-mapped view sits at a
 * fixed slot in the bindings array, and the constructor casts those slots in order.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvRemarkReplyBindingImpl extends ItemRvRemarkReplyBinding {

    /**
     * Slot 0 holds two includes, taking slots 4 and 5. The 10 passed here must match the slot
     * count handed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 10 covers slots 0 through 9, which the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"include_common_user_discussion_more", "part_remark_list_imgs"},
                new int[]{4, 5},
                new int[]{R.layout.include_common_user_discussion_more,
                        R.layout.part_remark_list_imgs});
        // Views that have an id but no binding expression get slots 6 through 9 after the two
        // includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvRemarkContent, 6);
        sViewsWithIds.put(R.id.idTvReplyDesc, 7);
        sViewsWithIds.put(R.id.idRvReply, 8);
        sViewsWithIds.put(R.id.idVLine, 9);
    }

    // 0x1: user, 0x2: imagesPart, 0x4: reply, 0x10: everything invalidated
    public long mDirtyFlags = -1L;

    public ItemRvRemarkReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-slot array that the three-argument
        // constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvRemarkReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count and must cover ids 0 (user) and 1 (imagesPart), which
        // onFieldChange switches on. The slot indices must stay aligned with sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.PartRemarkListImgsBinding) bindings[5]
                , (com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[9]
        );
        // Clearing the tags that mapBindings used to find these views keeps the views from being
        // treated as bound again.
        this.rootLayout.setTag(null);
        // Registering both includes as contained bindings makes their rebinds follow this binding.
        setContainedBinding(this.imagesPart);
        setContainedBinding(this.userPart);
        this.deviceNameText.setTag(null);
        this.ipRegionText.setTag(null);
        this.remarkDateText.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the 0x10 bit, which falls inside the 0x14 mask in executeBindings, so every
            // reply-derived view is rewritten.
            mDirtyFlags = 16L;
        }
        // The included bindings keep their own dirty state and must be invalidated separately.
        userPart.invalidateAll();
        imagesPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending here too, even when this binding's
        // own flags are clear.
        if (userPart.hasPendingBindings()) {
            return true;
        }
        if (imagesPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 routes to setReply and 96 to setReplyCount; any other id returns false so the caller
        // can try elsewhere.
        if (95 == variableId) {
            setReply((com.mitanor.market.repository.entry.RemarkReply) variable);
        } else if (96 == variableId) {
            setReplyCount((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReply(@Nullable com.mitanor.market.repository.entry.RemarkReply Reply) {
        this.mReply = Reply;
        synchronized (this) {
            // Bit 0x4 is the reply bit, and it is one of the two bits that executeBindings checks
            // before reading the reply.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setReplyCount(@Nullable java.lang.Integer ReplyCount) {
        // Only stores the value; no dirty bit is set and no rebind is requested, so the views do
        // not react to it.
        this.mReplyCount = ReplyCount;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner so that any lifecycle-aware bindings inside them
        // run alongside this one.
        userPart.setLifecycleOwner(lifecycleOwner);
        imagesPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the constructor's field count: 0 is the user include and 1 is
        // the images include.
        switch (localFieldId) {
            case 0:
                return onUserChange((com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) object, fieldId);
            case 1:
                return onRemarkImgsChange((com.mitanor.market.databinding.PartRemarkListImgsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onUserChange(com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding User, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for "all properties changed"; other field ids are ignored and
            // return false.
            case 0: {
                synchronized (this) {
                    // Bit 0x1 lies outside the 0x14 mask, so it only leads to a pass that reruns
                    // the includes.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onRemarkImgsChange(com.mitanor.market.databinding.PartRemarkListImgsBinding RemarkImgs, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 lies outside the 0x14 mask, so it only leads to a pass that reruns
                    // the includes.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change that arrives during
        // this pass sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when reply is null, so the date text is still formatted from 0 ms. Otherwise the
        // seconds are multiplied by 1000, so 90 becomes 90000.
        long replyCreatedAt = 0;
        java.lang.String replyUserDeviceName = null;
        com.mitanor.market.repository.entry.RemarkReply reply = mReply;
        java.lang.String replyUserDeviceNameText = null;
        boolean replyIpRegionIsEmpty = false;
        boolean replyUserDeviceNameIsEmpty = false;
        com.mitanor.base.repository.User replyUser = null;
        java.lang.String stringFormatYyyyMmDdHhMmReplyCreatedAt = null;
        java.lang.String replyIpRegionText = null;
        java.lang.String replyIpRegion = null;

        // 0x14 is 0x4 (reply) combined with 0x10 (invalidate all).
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null reply, the region and user stay null and so does the device name,
                // which leaves both info texts hidden.
                if (reply != null) {
                    // read reply.createdAt
                    replyCreatedAt = reply.getCreatedAt();
                    // read reply.ipRegion
                    replyIpRegion = reply.getIpRegion();
                    // read reply.user
                    replyUser = reply.getUser();
                }


                // read reply.getUser().getDeviceName()
                replyUserDeviceName = replyUser != null ? replyUser.getDeviceName() : null;


                // createdAt is in seconds
                stringFormatYyyyMmDdHhMmReplyCreatedAt = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(replyCreatedAt * 1000, "yyyy-MM-dd HH:mm"));
                // read TextUtils.isEmpty(replyIpRegion)
                replyIpRegionIsEmpty = android.text.TextUtils.isEmpty(replyIpRegion);
                // read TextUtils.isEmpty(replyUserDeviceName)
                replyUserDeviceNameIsEmpty = android.text.TextUtils.isEmpty(replyUserDeviceName);


                replyUserDeviceNameText = " \u00b7 来自 " + replyUserDeviceName;
                replyIpRegionText = " \u00b7 " + replyIpRegion;
                // read !TextUtils.isEmpty(replyIpRegion)
                replyIpRegionIsEmpty = !replyIpRegionIsEmpty;
                // read !TextUtils.isEmpty(replyUserDeviceName)
                replyUserDeviceNameIsEmpty = !replyUserDeviceNameIsEmpty;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The user is passed to the include even when it is null, which clears any user left
            // from an earlier reply.
            this.userPart.setUser(replyUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, replyUserDeviceNameText);
            CommonBindingAdapter.setVisible(this.deviceNameText, replyUserDeviceNameIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipRegionText, replyIpRegionText);
            CommonBindingAdapter.setVisible(this.ipRegionText, replyIpRegionIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkDateText, stringFormatYyyyMmDdHhMmReplyCreatedAt);
        }
        // Runs on every pass, so changes flagged only by 0x1 or 0x2 still reach the included
        // views.
        androidx.databinding.ViewDataBinding.executeBindingsOn(userPart);
        androidx.databinding.ViewDataBinding.executeBindingsOn(imagesPart);
    }
}
