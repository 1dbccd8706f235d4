/*
 * Fills a profile header from one User: avatar, sex icon, display name, real-name badge, level
 * text and an account line. setUser stores the user, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings acts whenever either bit, mask 0x3, is set. During
 * that pass it adds branch bits to its local copy of the flags to decide which further fields to
 * read, for example the user id only when the user name is empty.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvMineUserInfoBindingImpl extends ItemRvMineUserInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 9 hold views that have ids but no bindings; slots 0 to 6 are the root and the
        // bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.idIvUserLevel, 7);
        sViewsWithIds.put(R.id.idSNameEnd, 8);
        sViewsWithIds.put(R.id.idTvPersonal, 9);
    }

    public ItemRvMineUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvMineUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[8]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.clRoot.setTag(null);
        this.avatar.setTag(null);
        this.sex.setTag(null);
        this.name.setTag(null);
        this.typeVerify.setTag(null);
        this.userLevel.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in the 0x3 mask, so a full invalidate rewrites all seven bound views
                // even if setUser was never called, which shows the null-user state.
                mDirtyFlags = 0x2L;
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
        // Only id 211 is recognised here; any other id returns false.
        if (211 == variableId) {
            setUser((com.mitanor.base.repository.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.mitanor.base.repository.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is the other half of the 0x3 mask, so any new user, null included, triggers
            // a full recompute.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int userSex = 0;
        boolean userSexMale = false;
        android.graphics.drawable.Drawable SexDrawable = null;
        com.mitanor.base.repository.User user = mUser;
        boolean userNotNull = false;
        java.lang.String StrUserLevel = null;
        java.lang.String TypeVerifyText = null;
        android.graphics.drawable.Drawable TypeVerifyBackground = null;
        java.lang.String AccountText = null;
        java.lang.String NameText = null;
        java.lang.String AccountId = null;
        java.lang.String UserName = null;
        boolean isRealname = false;
        java.lang.String AvatarPic = null;
        int userLevel = 0;
        java.lang.String UserGetName = null;
        boolean UserNameEmpty = false;
        boolean userNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null user these keep their defaults: null user name and avatar, level 0
                // and sex 0.
                if (user != null) {
                    // read user.userName
                    UserName = user.getUserName();
                    // read user.avatar
                    AvatarPic = user.getAvatar();
                    // read user.level
                    userLevel = user.getLevel();
                    // read user.sex
                    userSex = user.getSex();
                }


                // read user != null
                userNotNull = (user != null);
                // read user == null
                userNull = (user == null);
            // Branch bits are added only to the local dirtyFlags and never reach mDirtyFlags; 0x8,
            // set for a present user, later gates reading isRealname.
            if((dirtyFlags & 0x3L) != 0) {
                if(userNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0x400, set when the user is present, later gates reading user.getName().
            if((dirtyFlags & 0x3L) != 0) {
                if(userNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read TextUtils.isEmpty(UserName)
                UserNameEmpty = android.text.TextUtils.isEmpty(UserName);


                // read userLevel.getResources().getString(R.string.str_user_level, userLevel)
                StrUserLevel = this.userLevel.getResources().getString(R.string.str_user_level, userLevel);
                // read userSex == 0
                userSexMale = (userSex == 0);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x200, set when the user name is null or empty, is what makes the next block
                // read the user id.
                if(UserNameEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userSexMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read userSex == 0 ? R.drawable.ic_male_me : R.drawable.ic_female_me
                SexDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(sex.getContext(), userSexMale ? R.drawable.ic_male_me : R.drawable.ic_female_me);
        }

        boolean userIsRealname = false;

        if ((dirtyFlags & 0x200L) != 0) {

                // read user.userId, shown when the user name is empty
                AccountId = java.lang.String.valueOf(user != null ? user.getUserId() : 0);
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if (user != null) {
                    // read user.name
                    UserGetName = user.getName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (user != null) {
                    // read user.isRealname
                    userIsRealname = user.isIsRealname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // isRealname stays false for a null user, since userIsRealname is read only under bit
            // 0x8.
            if(userNotNull) {
                isRealname = userIsRealname;
            }
            // A non-empty user name replaces the id; for user name "abc" the account line becomes
            // the label prefix followed by "abc".
            if(!UserNameEmpty) {
                AccountId = UserName;
            }
                // A null user sees str_user_not_login; otherwise user.getName() is shown as it is,
                // which may be null.
                NameText = userNull ? name.getResources().getString(R.string.str_user_not_login) : UserGetName;
            if((dirtyFlags & 0x3L) != 0) {
                if(isRealname) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // The badge text and its background both follow isRealname: shape_bg_green_verify
                // when true, shape_bg_white_dd_not_verify otherwise.
                TypeVerifyText = isRealname ? "已实名" : "未实名";
                TypeVerifyBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(typeVerify.getContext(), isRealname ? R.drawable.shape_bg_green_verify : R.drawable.shape_bg_white_dd_not_verify);
                AccountText = "账号：" + AccountId;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All seven views are written together, and only when bit 0x1 or 0x2 was set.
            CommonBindingAdapter.loadImage(this.avatar, AvatarPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sex, SexDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, NameText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.typeVerify, TypeVerifyBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeVerify, TypeVerifyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLevel, StrUserLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, AccountText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
