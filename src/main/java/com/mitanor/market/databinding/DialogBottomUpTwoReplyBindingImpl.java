/*
 * Keeps a layout showing one top reply, a reply input and two included layouts in step with a
 * DiscussionRemarkTwoReplyVM. Three things set bits in mDirtyFlags and request a rebind: setting
 * the view model, calling invalidateAll, or a change in one of the view model's observed fields.
 * executeBindings later takes those bits, reads only the fields whose bits are set, works out
 * texts, visibility and the like icon from the top RemarkReply, and writes them to the views. Text
 * typed into etReplyContent flows back into the view model's header content field through the
 * inverse listener. The two included bindings are invalidated, given the lifecycle owner and
 * flushed together with this one.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.storage2.DateTimeUtils;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.Date;

public class DialogBottomUpTwoReplyBindingImpl extends DialogBottomUpTwoReplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // Writes the edited text back into the view model's reply content
    public InverseBindingListener etReplyContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If there is no view model or no header content field, the typed text is dropped and
            // nothing is kept for later.
            String replyText = TextViewBindingAdapter.getTextString(etReplyContent);
            DiscussionRemarkTwoReplyVM vm = mTwoReplyVM;
            if (vm != null) {
                ObservableField<String> replyContentField = vm.getHeaderContentField();
                if (replyContentField != null) {
                    replyContentField.set(replyText);
                }
            }
        }
    };
    /**
     * Bit set of pending work. Bits 0x1 to 0x20 follow local fields 0 to 5, 0x80 the view model
     * and 0x100 a full invalidation. Bits from 0x200 up are set only inside executeBindings to
     * record which branch of a derived value was taken. It starts at -1 until the constructor's
     * invalidateAll replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // There are 21 slots: 0 to 10 are tagged views, 11 and 12 the two included bindings, and
        // 13 to 20 the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(2, new String[]{"include_common_user_discussion_more"}, new int[]{11}, new int[]{R.layout.include_common_user_discussion_more});
        sIncludes.setIncludes(9, new String[]{"part_add_imgs"}, new int[]{12}, new int[]{R.layout.part_add_imgs});
        // These views are found by id rather than by tag, and each gets a fixed slot that the
        // constructor casts from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idIvClose, 13);
        sViewsWithIds.put(R.id.idRvImages, 14);
        sViewsWithIds.put(R.id.idSEndDesc, 15);
        sViewsWithIds.put(R.id.idSrl, 16);
        sViewsWithIds.put(R.id.idRv, 17);
        sViewsWithIds.put(R.id.idVLineSrl, 18);
        sViewsWithIds.put(R.id.idIvImage, 19);
        sViewsWithIds.put(R.id.idTvReplySend, 20);
    }

    /**
     * Maps the inflated view tree into the 21 slots and hands the array to the main constructor.
     */
    public DialogBottomUpTwoReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DialogBottomUpTwoReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching localFieldId 0 to 5 in
        // onFieldChange; each cast must match the slot layout built in the static block.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[10]
            , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[12]
            , (com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Space) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[18]
            );
        // Clears the tags that mapBindings used to find these views.
        this.clOneReply.setTag(null);
        this.clRoot.setTag(null);
        this.etReplyContent.setTag(null);
        // Links the included bindings to this one as their parent.
        setContainedBinding(this.partAddImgs);
        setContainedBinding(this.includeUser);
        this.tvCreateDate.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIpRegion.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvReplyContent.setTag(null);
        this.tvReplyNum.setTag(null);
        this.tvTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.rootLayout.setTag(null);
        // invalidateAll comes last, so the first pass runs only after every field has been
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only 0x100 is set, and every mask in executeBindings contains it, so a full pass
        // re-reads every view model field and also installs the text watcher.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The includes keep their own flags, so they must be invalidated separately.
        includeUser.invalidateAll();
        partAddImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or if either included binding reports
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeUser.hasPendingBindings()) {
            return true;
        }
        if (partAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two variable ids are accepted; any other id leaves everything unchanged and
        // returns false.
        if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        }
        else if (193 == variableId) {
            setTwoReplyVM((DiscussionRemarkTwoReplyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
    }
    @Override
    public void setTwoReplyVM(@Nullable DiscussionRemarkTwoReplyVM twoReplyVM) {
        this.mTwoReplyVM = twoReplyVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both includes so they observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeUser.setLifecycleOwner(lifecycleOwner);
        partAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onReplyContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onReplyChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RemarkReply>) object, fieldId);
            case 2 :
                return onUserChanged((com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding) object, fieldId);
            case 3 :
                return onInvalidCommentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onReplyHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onAddImgsChanged((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onReplyContentChanged(androidx.databinding.ObservableField<java.lang.String> TwoReplyVMReplyContent, int fieldId) {
        // A fieldId of 0 is the whole-value change an ObservableField reports. Any other id
        // returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which feeds the user, date, counters, like icon and content texts.
     */
    public final boolean onReplyChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.RemarkReply> TwoReplyVMOneReply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUserChanged(com.mitanor.market.databinding.IncludeCommonUserDiscussionMoreBinding IdIUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 falls inside mask 0x18a, so a change here re-evaluates refuse and the reply content text
     * but not the counters.
     */
    public final boolean onInvalidCommentChanged(androidx.databinding.ObservableField<java.lang.String> TwoReplyVMReplyInvalidComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 drives only the input hint.
     */
    public final boolean onReplyHintChanged(androidx.databinding.ObservableField<java.lang.String> TwoReplyVMReplyHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddImgsChanged(com.mitanor.market.databinding.PartAddImgsBinding IdIRemarkAddImgs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscussionRemarkTwoReplyVM twoReplyVM = mTwoReplyVM;
        RemarkReply reply = null;
        int replyNum = 0;
        boolean hasReplies = false;
        boolean hasLikes = false;
        boolean showDeviceName = false;
        boolean refuse = false;
        Drawable likeDrawable = null;
        User user = null;
        String replyContentText = null;
        String ipRegionText = null;
        String createDateText = null;
        int dingNum = 0;
        String totalReplyText = null;
        String deviceNameText = null;
        String replyHint = null;
        boolean showIpRegion = false;

        // 0x19b is the union of all the view-model-derived masks; when none of its bits is set,
        // nothing is read from the view model.
        if ((dirtyFlags & 0x19bL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> replyContentField = null;
                if (twoReplyVM != null) {
                    replyContentField = twoReplyVM.getHeaderContentField();
                }
                // updateRegistration moves the slot 0 listener to the field returned now, or
                // removes it when the view model or the field is null.
                updateRegistration(0, replyContentField);
                if (replyContentField != null) {
                    replyContentText = replyContentField.get();
                }
            }
            if ((dirtyFlags & 0x18aL) != 0) {
                ObservableField<RemarkReply> oneReplyField = null;
                if (twoReplyVM != null) {
                    oneReplyField = twoReplyVM.getTopReplyField();
                }
                updateRegistration(1, oneReplyField);
                if (oneReplyField != null) {
                    reply = oneReplyField.get();
                }
                // Everything taken from the top reply is worked out here. With a null reply the
                // counts stay 0, ding stays false and the strings stay null.
                if ((dirtyFlags & 0x182L) != 0) {
                    long createdAt = 0L;
                    String ipRegion = null;
                    boolean ding = false;
                    if (reply != null) {
                        user = reply.getUser();
                        replyNum = reply.getReplyNum();
                        ipRegion = reply.getIpRegion();
                        ding = reply.isDing();
                        dingNum = reply.getDingNum();
                        createdAt = reply.getCreatedAt();
                    }
                    if ((dirtyFlags & 0x182L) != 0) {
                        dirtyFlags |= ding ? 0x400L : 0x200L;
                    }
                    String deviceName = null;
                    if (user != null) {
                        deviceName = user.getDeviceName();
                    }
                    hasReplies = replyNum > 0;
                    String allRepliesPrefix = "\u5168\u90e8\u56de\u590d(" + replyNum;
                    // If ipRegion is null this text contains "null", but TextUtils.isEmpty then
                    // makes showIpRegion false, and that value is passed to setVisible.
                    ipRegionText = " \u00b7 " + ipRegion;
                    boolean ipRegionEmpty = TextUtils.isEmpty(ipRegion);
                    Context context;
                    int likeDrawableId;
                    if (ding) {
                        context = tvLikeNum.getContext();
                        likeDrawableId = R.drawable.ic_liked;
                    } else {
                        context = tvLikeNum.getContext();
                        likeDrawableId = R.drawable.ic_unlike;
                    }
                    likeDrawable = AppCompatResources.getDrawable(context, likeDrawableId);
                    hasLikes = dingNum > 0;
                    // createdAt is in seconds
                    long createdAtMillis = createdAt * 1000L;
                    if ((dirtyFlags & 0x182L) != 0) {
                        dirtyFlags |= hasReplies ? 0x1000L : 0x800L;
                    }
                    if ((dirtyFlags & 0x182L) != 0) {
                        dirtyFlags |= hasLikes ? 0x10000L : 0x8000L;
                    }
                    boolean deviceNameEmpty = TextUtils.isEmpty(deviceName);
                    deviceNameText = " \u00b7 \u6765\u81ea " + deviceName;
                    // The title is the fixed label, "(", the count and ")", so replyNum 3 ends in
                    // "(3)".
                    totalReplyText = allRepliesPrefix + ")";
                    showIpRegion = !ipRegionEmpty;
                    // The seconds value times 1000, for example 1700000000 becoming 1700000000000,
                    // is passed with a minute pattern to DateTimeUtils.normalizeDate. The
                    // resulting Date then goes to formatTimeAgo for the shown text.
                    Date createdDate = DateTimeUtils.normalizeDate(createdAtMillis, "yyyy-MM-dd HH:mm");
                    showDeviceName = !deviceNameEmpty;
                    createDateText = DateTimeUtils.formatTimeAgo(createdDate);
                }
                // refuse is read outside the 0x182 block because a change to the invalid comment
                // (0x8) also needs it.
                if (reply != null) {
                    refuse = reply.isRefuse();
                }
                if ((dirtyFlags & 0x18aL) != 0) {
                    if (refuse) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> replyHintField = null;
                if (twoReplyVM != null) {
                    replyHintField = twoReplyVM.getHeaderHintField();
                }
                updateRegistration(4, replyHintField);
                if (replyHintField != null) {
                    replyHint = replyHintField.get();
                }
            }
        }
        String content = null;
        // The reply's own content is fetched only on the not-refused branch.
        if ((dirtyFlags & 0x2000L) != 0 && reply != null) {
            content = reply.getContent();
        }
        String likeText = null;
        if ((dirtyFlags & 0x10000L) != 0) {
            likeText = "" + dingNum;
        }
        // Counts become text only when positive. For example, replyNum 3 gives "3", while replyNum
        // 0 leaves null here and is given a fixed label below.
        String replyNumText = (dirtyFlags & 0x1000L) != 0 ? "" + replyNum : null;
        // a refused reply shows the view model's invalid comment text instead of its content
        String replyText = null;
        // Slot 3 is registered or re-registered only on passes where the reply is refused.
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableField<String> invalidCommentField = null;
            if (twoReplyVM != null) {
                invalidCommentField = twoReplyVM.getReplyInvalidComment();
            }
            updateRegistration(3, invalidCommentField);
            if (invalidCommentField != null) {
                replyText = invalidCommentField.get();
            }
        }
        // When the top reply was not re-read, these texts are cleared. They are also not applied
        // below, so the views keep their earlier values.
        long replyDirty = dirtyFlags & 0x182L;
        if (replyDirty != 0) {
            if (!hasReplies) {
                replyNumText = "\u56de\u590d";
            }
            if (!hasLikes) {
                likeText = "\u8d5e";
            }
        } else {
            likeText = null;
            replyNumText = null;
        }
        // When the reply is refused, replyText keeps the invalid comment text read above;
        // otherwise the reply content replaces it.
        long replyContentDirty = dirtyFlags & 0x18aL;
        if (replyContentDirty != 0) {
            if (!refuse) {
                replyText = content;
            }
        } else {
            replyText = null;
        }
        // The hint and the input text are written only when their own slot, the view model or a
        // full invalidation marked them.
        if ((dirtyFlags & 0x190L) != 0) {
            this.etReplyContent.setHint(replyHint);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.etReplyContent, replyContentText);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The watcher carrying the inverse listener is installed only on a full invalidation.
            // A new view model does not reinstall it, and the listener reads mTwoReplyVM on each
            // change, so it follows whichever view model is current.
            TextViewBindingAdapter.setTextWatcher(this.etReplyContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etReplyContentandroidTextAttrChanged);
        }
        // All the reply-derived views are updated together from the values worked out in the 0x182
        // block.
        if (replyDirty != 0) {
            this.includeUser.setUser(user);
            TextViewBindingAdapter.setText(this.tvCreateDate, createDateText);
            TextViewBindingAdapter.setText(this.tvDeviceName, deviceNameText);
            CommonBindingAdapter.setVisible(this.tvDeviceName, showDeviceName);
            TextViewBindingAdapter.setText(this.tvIpRegion, ipRegionText);
            CommonBindingAdapter.setVisible(this.tvIpRegion, showIpRegion);
            TextViewBindingAdapter.setDrawableStart(this.tvLikeNum, likeDrawable);
            TextViewBindingAdapter.setText(this.tvLikeNum, likeText);
            TextViewBindingAdapter.setText(this.tvReplyNum, replyNumText);
            TextViewBindingAdapter.setText(this.tvTitle, totalReplyText);
        }
        if (replyContentDirty != 0) {
            TextViewBindingAdapter.setText(this.tvReplyContent, replyText);
        }
        // The included bindings are flushed last, so they see the user passed to includeUser in
        // this pass.
        executeBindingsOn(includeUser);
        executeBindingsOn(partAddImgs);
    }
}
