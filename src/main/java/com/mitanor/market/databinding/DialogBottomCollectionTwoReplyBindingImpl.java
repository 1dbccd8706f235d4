/*
 * Fills a dialog layout from a CollectionTwoReplyVM and a SrlCommonVM. It shows the top reply's
 * author, date, device, IP region, like and reply counts, and a title with the item count, and it
 * keeps an EditText in two-way sync with the view model's content field. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, re-reads just the dirty view-model fields, re-registers their listeners and pushes
 * the derived strings into the views. The two included layouts, userDiscussion and srlCommon, are
 * held as child bindings, so invalidation, pending checks, lifecycle owner and execution are
 * forwarded to them.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BaseReplyBean;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.viewmodel.dialog.CollectionTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.storage2.DateTimeUtils;

import java.util.Date;

public class DialogBottomCollectionTwoReplyBindingImpl extends DialogBottomCollectionTwoReplyBinding {

    /**
     * sIncludes describes 17 binding slots. The two setIncludes calls say that the view in slot 2
     * holds the user-discussion include at slot 11, and the view in slot 9 holds the common
     * include at slot 12.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds gives slots 13 to 16 to views that are found only by id; none of them carries
     * an expression, so executeBindings never touches them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 17 must match the size passed to mapBindings, since the constructor indexes slots 0 to
        // 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, new String[]{"include_common_user_discussion_more"}, new int[]{11},
                new int[]{R.layout.include_common_user_discussion_more});
        sIncludes.setIncludes(9, new String[]{"include_srl_common"}, new int[]{12},
                new int[]{R.layout.include_srl_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvClose, 13);
        sViewsWithIds.put(R.id.idSEndDesc, 14);
        sViewsWithIds.put(R.id.idVLineSrl, 15);
        sViewsWithIds.put(R.id.idTvReplySend, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    public DialogBottomCollectionTwoReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of views and include
        // bindings indexed by the slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public DialogBottomCollectionTwoReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots, matching localFieldId 0 to 5 in
        // onFieldChange and the updateRegistration calls in executeBindings. Each cast takes a
        // fixed slot from the array, so moving a view in the layout means moving its index here
        // too.
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.EditText) bindings[10]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[12]
                , (com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.Space) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[15]
        );
        // The tags used to locate bound views during mapBindings are reset now that the views are
        // held in fields.
        this.clOneReply.setTag(null);
        this.clRoot.setTag(null);
        this.etReplyContent.setTag(null);
        // Registering the includes as contained bindings makes them children of this binding for
        // rebinding.
        setContainedBinding(this.srlCommon);
        setContainedBinding(this.userDiscussion);
        this.tvCreateDate.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIpRegion.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvReplyContent.setTag(null);
        this.tvReplyNum.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // This schedules the first full bind; no view shows model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is an invalidate-all bit beyond the eight mapped flags. Every mask tested in
            // executeBindings includes it, so it forces each group to re-read, and it alone
            // re-attaches the text watcher. Assigning rather than OR-ing also replaces the
            // all-ones starting value.
            mDirtyFlags = 0x100L;
        }
        // The child bindings keep their own flags, so they must be invalidated separately.
        userDiscussion.invalidateAll();
        srlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole binding.
        if (userDiscussion.hasPendingBindings()) {
            return true;
        }
        if (srlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 185 routes to setSrlVm and 193 to setReplyVm; each setter notifies with the same id.
        if (185 == variableId) {
            setSrlVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (193 == variableId) {
            setReplyVm((com.mitanor.market.viewmodel.dialog.CollectionTwoReplyVM) variable);
        } else {
            // Any other id returns false, so the caller can tell that this binding did not take
            // the variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlVm) {
        this.mSrlVm = SrlVm;
        synchronized (this) {
            // Bit 0x40 appears only in mask 0x140, so a new srlVm only re-runs srlCommon.setVm and
            // leaves the reply views alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setReplyVm(@Nullable com.mitanor.market.viewmodel.dialog.CollectionTwoReplyVM ReplyVm) {
        this.mReplyVm = ReplyVm;
        synchronized (this) {
            // Bit 0x80 is in every replyVm mask (0x181, 0x182, 0x190, 0x1a0). Swapping the view
            // model therefore re-reads all four of its observables and moves each listener
            // registration to the new objects.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their observers follow the same lifecycle as this
        // binding.
        userDiscussion.setLifecycleOwner(lifecycleOwner);
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 content, 1 items, 2 and 3 the
        // includes, 4 reply, 5 placeholder. Any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeReplyVmReplyContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeReplyVmItems((androidx.databinding.ObservableList) object, fieldId);
            case 2:
                return onChangeSrlInclude((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 3:
                return onChangeUserInclude((com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) object, fieldId);
            case 4:
                return onChangeReplyVmReply((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionReply>) object, fieldId);
            case 5:
                return onChangeReplyVmPlaceholder((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeReplyVmReplyContent(androidx.databinding.ObservableField<java.lang.String> ReplyVmReplyContent, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the flag. Returning true makes
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeReplyVmItems(androidx.databinding.ObservableList ReplyVmItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSrlInclude(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserInclude(com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding UserInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeReplyVmReply(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.collection.CollectionReply> ReplyVmReply, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeReplyVmPlaceholder(androidx.databinding.ObservableField<java.lang.String> ReplyVmPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made while views are being
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlVm = this.mSrlVm;
        CollectionTwoReplyVM replyVm = this.mReplyVm;
        String replyContentText = null;
        boolean itemsEmpty = false;
        int itemsSize = 0;
        String ipRegionText = null;
        boolean ipRegionVisible = false;
        String deviceNameText = null;
        boolean deviceNameVisible = false;
        String createDateText = null;
        String placeholderText = null;
        boolean hasLikes = false;
        boolean hasReplies = false;
        User replyUser = null;
        int dingNum = 0;
        int replyCount = 0;
        String content = null;

        // 0x1b3 is the union of the four replyVm group masks below; when none of them is set, the
        // view model is not read at all.
        if ((dirtyFlags & 0x1b3L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> replyVmReplyContent = null;
                if (replyVm != null) {
                    // read replyVm.replyContent
                    replyVmReplyContent = replyVm.getContent();
                }
                // updateRegistration moves slot 0's listener from the previous object to this one;
                // passing null just unregisters it.
                updateRegistration(0, replyVmReplyContent);
                if (replyVmReplyContent != null) {
                    replyContentText = replyVmReplyContent.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableList replyVmItems = null;
                if (replyVm != null) {
                    // read replyVm.items
                    replyVmItems = replyVm.getItems();
                }
                updateRegistration(1, replyVmItems);
                if (replyVmItems != null) {
                    itemsSize = replyVmItems.size();
                }
                // A null items list counts as empty, because itemsSize stays 0.
                itemsEmpty = itemsSize == 0;
                if (itemsEmpty) {
                    // Bits 0x4000 and 0x2000 exist only in this local copy and record which title
                    // branch to build later. For example, 3 items sets 0x2000 and itemsCountText
                    // becomes "(3)"; 0 items sets 0x4000 and the title gets no count.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<CollectionReply> replyVmReply = null;
                if (replyVm != null) {
                    // read replyVm.reply
                    replyVmReply = replyVm.getReply();
                }
                updateRegistration(4, replyVmReply);
                BaseReplyBean reply = null;
                if (replyVmReply != null) {
                    reply = replyVmReply.get();
                }
                String ipRegion = null;
                long createdAt = 0L;
                // With no reply, every field keeps its default: zero counts, null content, user
                // and region, and createdAt 0.
                if (reply != null) {
                    ipRegion = reply.getIpRegion();
                    content = reply.getContent();
                    createdAt = reply.getCreatedAt();
                    dingNum = reply.getDingNum();
                    replyUser = reply.getUser();
                    replyCount = reply.getReplyCount();
                }
                // The text is built even when ipRegion is null or empty; the visibility flag from
                // the next line is what keeps it off screen in that case.
                ipRegionText = " \u00b7 " + ipRegion;
                ipRegionVisible = !TextUtils.isEmpty(ipRegion);
                hasLikes = dingNum > 0;
                hasReplies = replyCount > 0;
                // The pairs 0x400/0x200 and 0x1000/0x800 choose, later in this method, between a
                // formatted count and a fixed fallback label.
                if (hasLikes) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                if (hasReplies) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                // A missing user leaves deviceName null, which hides tvDeviceName.
                String deviceName = replyUser != null ? replyUser.getDeviceName() : null;
                // createdAt is in seconds
                Date createdDate = DateTimeUtils.normalizeDate(createdAt * 1000L, "yyyy-MM-dd HH:mm");
                deviceNameVisible = !TextUtils.isEmpty(deviceName);
                deviceNameText = " \u00b7 \u6765\u81ea " + deviceName;
                // createdAt is scaled by 1000 before normalizeDate, and a missing reply passes 0
                // here.
                createDateText = DateTimeUtils.formatDate(createdDate);
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> replyVmPlaceholder = null;
                if (replyVm != null) {
                    // read replyVm.placeholder
                    replyVmPlaceholder = replyVm.getPlaceholder();
                }
                updateRegistration(5, replyVmPlaceholder);
                if (replyVmPlaceholder != null) {
                    placeholderText = replyVmPlaceholder.get();
                }
            }
        }

        String replyNumText = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // Example: replyCount 4 sets 0x1000, so tvReplyNum gets R.string.str_answer_reply
            // formatted with 4.
            replyNumText = tvReplyNum.getResources().getString(R.string.str_answer_reply, Integer.valueOf(replyCount));
        }
        String itemsCountText = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            itemsCountText = "(" + itemsSize + ")";
        }
        String likeNumText = (dirtyFlags & 0x400L) != 0
                ? tvLikeNum.getResources().getString(R.string.str_answer_like, Integer.valueOf(dingNum)) : null;
        // When the reply group ran, a zero count fills the missing text with a fixed label. When
        // it did not run, both texts are dropped; they are only applied under the same mask
        // anyway.
        if ((dirtyFlags & 0x190L) != 0) {
            if (!hasLikes) {
                likeNumText = "\u8d5e";
            }
            if (!hasReplies) {
                replyNumText = "\u56de\u590d";
            }
        } else {
            replyNumText = null;
            likeNumText = null;
        }
        String titleText = null;
        if ((dirtyFlags & 0x182L) != 0) {
            // The title is a fixed label, plus "(n)" only when the list has items.
            titleText = "\u56de\u590d" + (itemsEmpty ? "" : itemsCountText);
        }
        // batch finished

        if ((dirtyFlags & 0x1a0L) != 0) {
            this.etReplyContent.setHint(placeholderText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already holds. When
            // the inverse listener writes the same string back, the rebind therefore does not
            // reset the field.
            TextViewBindingAdapter.setText(this.etReplyContent, replyContentText);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watcher is attached only under the invalidate-all bit, so it is added once per
            // full invalidation and not on every text change.
            TextViewBindingAdapter.setTextWatcher(this.etReplyContent, null, null, null, etReplyContentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.srlCommon.setVm(srlVm);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // All reply-derived views update together under 0x190, so texts and visibility always
            // come from the same reply.
            this.userDiscussion.setUser(replyUser);
            TextViewBindingAdapter.setText(this.tvCreateDate, createDateText);
            TextViewBindingAdapter.setText(this.tvDeviceName, deviceNameText);
            CommonBindingAdapter.setVisible(this.tvDeviceName, deviceNameVisible);
            TextViewBindingAdapter.setText(this.tvIpRegion, ipRegionText);
            CommonBindingAdapter.setVisible(this.tvIpRegion, ipRegionVisible);
            TextViewBindingAdapter.setText(this.tvLikeNum, likeNumText);
            TextViewBindingAdapter.setText(this.tvReplyContent, content);
            TextViewBindingAdapter.setText(this.tvReplyNum, replyNumText);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        // The includes execute last, after setUser and setVm have handed them their new values.
        executeBindingsOn(userDiscussion);
        executeBindingsOn(srlCommon);
    }

    /**
     * This is the inverse half of the two-way text binding: each edit copies the EditText's
     * current text into replyVm's content field. That write then marks flag 0x1 through slot 0.
     */
    public InverseBindingListener etReplyContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of replyVm.replyContent.get() is replyVm.replyContent.set(text)
            java.lang.String localEtReplyContentGetJavaLangString = TextViewBindingAdapter.getTextString(etReplyContent);
            // mReplyVm is read at call time, so edits made while no view model is set are stored
            // nowhere.
            CollectionTwoReplyVM replyVm = mReplyVm;

            if (replyVm != null) {
                ObservableField<String> replyVmReplyContent = replyVm.getContent();
                if (replyVmReplyContent != null) {
                    replyVmReplyContent.set(localEtReplyContentGetJavaLangString);
                }
            }
        }
    };

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): replyVm.replyContent
        flag 1 (0x2L): replyVm.items
        flag 2 (0x4L): srlInclude
        flag 3 (0x8L): userInclude
        flag 4 (0x10L): replyVm.reply
        flag 5 (0x20L): replyVm.placeholder
        flag 6 (0x40L): srlVm
        flag 7 (0x80L): replyVm
    flag mapping end*/
}
