/*
 * Binds a message-list row. setMessage stores a MsgList, marks it dirty and requests a rebind;
 * executeBindings then reads the message and its optional reply user and sets texts, images and
 * visibility. Whether replyUser is present picks the variant. With a reply user, the group and
 * msgStateIcon show; without one, the secondary date and secondaryStateIcon take over. The read
 * flag only affects the two state icons. messageStatus and position are stored but never change
 * the views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvPersonalMessageBindingImpl extends ItemRvPersonalMessageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsMap = null;

    /**
     * Bit 0x1 stands for message and 0x8 for invalidateAll. Higher bits are set only on the local
     * copy during a bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * This is the Group at binding index 1. Its visibility is applied to the views it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView1;

    public ItemRvPersonalMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 10 tagged views, indexes 0 to 9, which the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsMap));
    }

    public ItemRvPersonalMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.msgStateIcon.setTag(null);
        this.secondaryStateIcon.setTag(null);
        this.date.setTag(null);
        this.secondaryDate.setTag(null);
        this.desc.setTag(null);
        this.title.setTag(null);
        this.userName.setTag(null);
        // bindings[1] is not passed to super, so it is cast and stored here.
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate: 8 & 0x9 is non-zero, so the next bind rebuilds every view.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 95 routes to message, 97 to messageStatus and 96 to position. Unknown IDs return
        // false.
        if (95 == variableId) {
            setMessage((com.mitanor.market.repository.entry.MsgList) variable);
        }
        else if (97 == variableId) {
            setMessageStatus((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.mitanor.market.repository.entry.MsgList Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setMessageStatus(@Nullable presenter2.Marker ItemPresenter) {
        // Stored only. There is no dirty bit and no rebind, so changing it alone leaves the row as
        // it was.
        this.mMessageStatus = ItemPresenter;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setMessage during the bind is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.MsgList message = this.mMessage;
        boolean messageIsRead = false;
        com.mitanor.market.repository.entry.MsgList.ReplyUserBean messageGetReplyUser = null;
        java.lang.String messageGetTitle = null;
        java.lang.String messageGetContent = null;
        long messageGetCreatedAt = 0;
        boolean messageNotRead = false;
        boolean messageGetReplyUserNull = false;
        boolean messageGetReplyUserNotNull = false;
        boolean messageGetContentEmpty = false;
        java.lang.String dateStr = null;
        boolean unreadWithoutReplyUser = false;
        boolean unreadWithReplyUser = false;
        android.text.SpannableStringBuilder contentText = null;
        java.lang.String messageGetReplyUserName = null;
        java.lang.String messageGetReplyUserAvatar = null;
        java.lang.String userNameText = null;

        // The mask 0x9 matches setMessage (0x1) or invalidateAll (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null message every value keeps its default: not read, no reply user,
                // empty content, createdAt 0.
                if (message != null) {
                    // read message.isRead
                    messageIsRead = message.isIsRead();
                    // read message.replyUser
                    messageGetReplyUser = message.getReplyUser();
                    // read message.title
                    messageGetTitle = message.getTitle();
                    // read message.content
                    messageGetContent = message.getContent();
                    // read message.createdAt
                    messageGetCreatedAt = message.getCreatedAt();
                }

                // The null and not-null results are kept as separate booleans because each one
                // feeds a different visibility setter below.
                messageGetReplyUserNotNull = messageGetReplyUser != null;
                messageNotRead = !messageIsRead;
                messageGetReplyUserNull = messageGetReplyUser == null;
                messageGetContentEmpty = android.text.TextUtils.isEmpty(messageGetContent);
                // createdAt is in seconds
                messageGetCreatedAt = messageGetCreatedAt * 1000L;
            if((dirtyFlags & 0x9L) != 0) {
                if(messageNotRead) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // The bits 0x80 and 0x2000 set here gate the reads of the reply user's name and avatar
            // further down.
            if((dirtyFlags & 0x9L) != 0) {
                if(messageGetReplyUserNotNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(messageGetContentEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // createdAt was multiplied by 1000 just above, e.g. 90 becomes 90000. That value
                // and the pattern go through normalizeDate and formatTimeAgo, and the one string
                // feeds both date and secondaryDate.
                dateStr = DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(messageGetCreatedAt, "yyyy-MM-dd HH:mm"));
        }

        // Empty or null content is swapped for a fixed placeholder before
        // buildGreenTaggedTextWithSpace turns it into styled text.
        if ((dirtyFlags & 0x9L) != 0) {
                // An unread row lights exactly one icon: msgStateIcon with a reply user,
                // secondaryStateIcon without one. A read row hides both.
                unreadWithoutReplyUser = (messageNotRead) ? (messageGetReplyUserNull) : (false);
                unreadWithReplyUser = (messageNotRead) ? (messageGetReplyUserNotNull) : (false);
                // read TextUtils.isEmpty(message.content) ? "暂无内容" : message.content
                contentText = com.mitanor.market.utils.BfUtils.buildGreenTaggedTextWithSpace((messageGetContentEmpty) ? ("暂无内容") : (messageGetContent));
        }
        // Repeats the null check with the 0x80 bit, so the name is read only from a present reply
        // user.
        if ((dirtyFlags & 0x80L) != 0 && messageGetReplyUser != null) {
                // read message.replyUser.name
                messageGetReplyUserName = messageGetReplyUser.getName();
        }
        if ((dirtyFlags & 0x2000L) != 0 && messageGetReplyUser != null) {
                // read message.replyUser.avatar
                messageGetReplyUserAvatar = messageGetReplyUser.getAvatar();
        }
        // Without a reply user, the name and the avatar URL both become empty strings, so
        // loadImage and setText receive a defined value.
        if ((dirtyFlags & 0x9L) != 0) {
                userNameText = (messageGetReplyUserNotNull) ? (messageGetReplyUserName) : ("");
                if (!messageGetReplyUserNotNull) {
                    messageGetReplyUserAvatar = "";
                }
        }
        else {
                messageGetReplyUserAvatar = null;
                userNameText = null;
        }

        // Example: an unread message without a reply user hides the group and msgStateIcon, shows
        // secondaryStateIcon and secondaryDate, and sets userName to empty.
        if ((dirtyFlags & 0x9L) != 0) {

            CommonBindingAdapter.loadImage(this.avatar, messageGetReplyUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.msgStateIcon, unreadWithReplyUser);
            CommonBindingAdapter.setVisible(this.secondaryStateIcon, unreadWithoutReplyUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateStr);
            // The date text is set on both date views on every pass. Only the visibility of
            // secondaryDate is switched here.
            CommonBindingAdapter.setVisible(this.secondaryDate, messageGetReplyUserNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryDate, dateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, contentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, messageGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameText);
            CommonBindingAdapter.setVisible(this.mboundView1, messageGetReplyUserNotNull);
        }
    }
}
