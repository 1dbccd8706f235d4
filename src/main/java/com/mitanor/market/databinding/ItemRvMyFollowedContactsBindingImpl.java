/*
 * Fills a followed-contact row from a ContactBean: the user's avatar, the name, and the remark
 * text, with a string resource shown when the remark is empty. setContact stores the bean, sets
 * bit 0x2 and requests a rebind, and invalidateAll sets 0x4. executeBindings copies and clears the
 * mask and rebinds all three views when either bit is present (mask 0x6). Position is stored but
 * never read during binding, and no local fields are observed.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import com.blankj.utilcode.util.SizeUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;


public class ItemRvMyFollowedContactsBindingImpl extends ItemRvMyFollowedContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no includes and no id-only views, so all four views are located through layout
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Every bit is set at first, and the constructor's invalidateAll narrows the mask to 0x4.
     * Afterwards, only bits 0x2 and 0x4 are ever stored.
     */
    private long mDirtyFlags = -1L;

    public ItemRvMyFollowedContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRvMyFollowedContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the avatar, slot 3 the remark view and slot 2 the name
        // view, in the base constructor's parameter order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The tags only served mapBindings in locating these views and are cleared once the views
        // are captured.
        this.rootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.remarkView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 56 goes to setPosition and id 55 to setContact. Other ids return false, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // generated data binding variable ids
        if (56 == variableId) {
            setPosition((Integer) variable);
        } else if (55 == variableId) {
            setContact((com.mitanor.market.repository.entry.ContactBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and requests no rebind.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    /**
     * Null is accepted and clears the avatar and name on the next pass. The remark view then shows
     * the str_user_remark text.
     */
    @Override
    public void setContact(@Nullable com.mitanor.market.repository.entry.ContactBean Contact) {
        this.mContact = Contact;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setContact during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactUserAvatar = null;
        boolean userRemarkIsEmpty = false;
        java.lang.String userRemark = null;
        com.mitanor.base.repository.User user = null;
        com.mitanor.market.repository.entry.ContactBean contact = mContact;
        java.lang.String userName = null;

        // Bit 0x2 (setContact) or bit 0x4 (invalidateAll) triggers the recompute.
        if ((dirtyFlags & 0x6L) != 0) {

            if (contact != null) {
                // read contact.user
                user = contact.getUser();
            }

            // A null contact or user leaves the remark, avatar and name null. A null remark then
            // counts as empty.
            if (user != null) {
                // read contact.user.remark
                userRemark = user.getRemark();
                // read contact.user.avatar
                contactUserAvatar = user.getAvatar();
                // read contact.user.name
                userName = user.getName();
            }
            // read android.text.TextUtils.isEmpty(contact.user.remark)
            userRemarkIsEmpty = android.text.TextUtils.isEmpty(userRemark);
            // Bits 0x10 and 0x8 record the outcome of the empty-remark test.
            if ((dirtyFlags & 0x6L) != 0) {
                if (userRemarkIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar load passes icon_default as the third argument of loadImage.
            CommonBindingAdapter.loadImage(this.avatarView, contactUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_default));
            // A null or empty remark shows the str_user_remark resource, read through remarkView's
            // resources. For example, both "" and null give the resource text, while "Bob" is
            // shown as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, userRemarkIsEmpty ? remarkView.getResources().getString(R.string.str_user_remark) : userRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userName);
        }
    }
}
