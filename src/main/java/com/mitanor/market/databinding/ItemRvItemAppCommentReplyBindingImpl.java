/*
 * Binds one Remark to a reply row. setRemark sets dirty bit 0x1, and executeBindings reads the
 * remark and its user, derives the avatar, name, content, relative time and device source text,
 * and writes them to the views. Bit 0x4 marks a full invalidation. Bits 0x8 to 0x40 are set only
 * inside executeBindings, to record which branch the content and source texts take. The position
 * variable is accepted but ignored.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import com.blankj.utilcode.util.SizeUtils;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;

public class ItemRvItemAppCommentReplyBindingImpl extends ItemRvItemAppCommentReplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps a view id to slot 6 of the bindings array that mapBindings fills; the constructor
        // passes slot 6 on as barrierEnd.
        sViewsWithIds.put(2131297057, 6);
    }

    public ItemRvItemAppCommentReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed because the highest index the other constructor reads is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvItemAppCommentReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.source.setTag(null);
        this.content.setTag(null);
        this.time.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes every 0x5 check in executeBindings, so all views are
                // rewritten.
                mDirtyFlags = 0x4L;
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
        // Id 48 routes to setRemark and 49 to setPosition; other ids return false.
        if (48 == variableId) {
            setRemark((com.mitanor.market.repository.entry.Remark) variable);
        }
        else if (49 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRemark(@Nullable com.mitanor.market.repository.entry.Remark remark) {
        this.mRemark = remark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer position) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setRemark during binding sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String remarkUserDevice = null;
        java.lang.String sourceText = null;
        java.lang.String remarkCreatedAtText = null;
        java.lang.String remarkContent = null;
        long remarkCreatedAt = 0;
        com.mitanor.market.repository.entry.Remark remark = mRemark;
        java.lang.String remarkUserName = null;
        com.mitanor.base.repository.User remarkUser = null;
        java.lang.String remarkUserAvatar = null;
        java.lang.String remarkUserBrand = null;
        boolean remarkContentIsEmptyRemarkContent = false;
        boolean remarkUserDeviceStartsWithRemarkUserBrand = false;
        android.text.SpannableString remarkContentText = null;
        java.lang.String brandAndDevice = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null remark, or a remark with a null user, leaves the strings null and the
                // created time 0, and every view is still written from those values.
                if (remark != null) {
                    // read remark.user
                    remarkUser = remark.getUser();
                    // read remark.content
                    remarkContent = remark.getContent();
                    // read remark.created_at
                    remarkCreatedAt = remark.getCreatedAt();
                }
            if (remarkUser != null) {
                // read remark.user.name
                remarkUserName = remarkUser.getName();
                // read remark.user.avatar
                remarkUserAvatar = remarkUser.getAvatar();
                // read remark.user.brand
                remarkUserBrand = remarkUser.getBrand();
                // read remark.user.device
                remarkUserDevice = remarkUser.getDevice();
            }

                // TextUtils.isEmpty is true for both null and an empty string, so missing content
                // takes the fixed fallback text below.
                remarkContentIsEmptyRemarkContent = TextUtils.isEmpty(remarkContent);
            // 0x10: no content, 0x8: has content
            if ((dirtyFlags & 0x5L) != 0) {
                if (remarkContentIsEmptyRemarkContent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The created time is multiplied by 1000, treating it as seconds; for example, 90
                // becomes 90000 milliseconds before it is truncated to minute precision.
                java.util.Date remarkCreatedAtDate = DateUtils.truncateDate(remarkCreatedAt * 1000L, "yyyy-MM-dd HH:mm");
            if (remarkUserDevice != null) {
                // read remark.user.device.startsWith(remark.user.brand)
                remarkUserDeviceStartsWithRemarkUserBrand = remarkUserBrand == null || remarkUserDevice.startsWith(remarkUserBrand);
            }
            // 0x40: device already names the brand, 0x20: brand must be prepended
            if((dirtyFlags & 0x5L) != 0) {
                if(remarkUserDeviceStartsWithRemarkUserBrand) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                remarkCreatedAtText = DateUtils.describeTimeAgo(remarkCreatedAtDate);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Uses the fixed fallback text when the content is null or empty, and the content
                // otherwise, wrapped in a SpannableString.
                remarkContentText = new android.text.SpannableString(remarkContentIsEmptyRemarkContent ? "\u6682\u65e0\u5185\u5bb9" : remarkContent);
        }
        // Built only on the 0x20 branch; for example, brand "Ab" and device "M1" give "Ab M1".
        if ((dirtyFlags & 0x20L) != 0) {
                // read (remark.user.brand) + ( ) + (remark.user.device)
                java.lang.String brandWithSpace = remarkUserBrand + " ";
                brandAndDevice = brandWithSpace + remarkUserDevice;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The fixed prefix is followed by the brand-and-device text when the device does
                // not already start with the brand, and by the device alone otherwise.
                sourceText = "\u6765\u81ea " + (!remarkUserDeviceStartsWithRemarkUserBrand ? brandAndDevice : remarkUserDevice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.widget.ImageView avatarView = this.avatar;
            // Loads the avatar from the user's avatar value, passing as the third argument a
            // drawable resolved through AppCompatResources from the view's context.
            CommonBindingAdapter.loadImage(avatarView, remarkUserAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.getContext(), 2131230936));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.source, sourceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, remarkContentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, remarkCreatedAtText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, remarkUserName);
        }
    }
    /**
     * Starts with every bit set; the initializer runs before the constructor body, whose
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
