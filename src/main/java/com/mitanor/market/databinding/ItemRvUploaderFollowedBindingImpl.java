/*
 * Fills a followed-uploader row from an UpExpertInfo and an Integer position: the avatar image,
 * the name, the follow button's background, label and colour, a count line, and a position text in
 * mboundView1. Each setter stores its value, ORs a bit into mDirtyFlags (0x1 for item data, 0x2
 * for position) and requests a rebind. executeBindings takes and clears the flags under the lock,
 * then recomputes only the outputs whose input bit, or the 0x4 full-invalidate bit, is set. Item
 * data and position are handled independently, so changing only the position rewrites only
 * mboundView1.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;

public class ItemRvUploaderFollowedBindingImpl extends ItemRvUploaderFollowedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only idTvNumInvisible is located by id, at slot 6. The other six views occupy slots 0 to
        // 5, which together make the seven slots requested from mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvNumInvisible, 6);
    }
    // views
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView mboundView1;

    public ItemRvUploaderFollowedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvUploaderFollowedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 2 is the image, 5 the follow button, 4 the
        // count, 3 the name and 6 the id-only view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // tvNumInvisible is left out here; it is found by id and receives no bound value.
        this.clRoot.setTag(null);
        this.ivImg.setTag(null);
        this.tvFollow.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvName.setTag(null);
        this.mboundView1 = (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks used in executeBindings, 0x5 and 0x6, include 0x4, so a full
                // invalidation recomputes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 routes to setItemData and id 96 to setItemPosition; any other id returns false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.UpExpertInfo) variable);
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
    public void setItemData(@Nullable com.mitanor.market.repository.entry.UpExpertInfo ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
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
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.UpExpertInfo userInfo = mItemData;
        java.lang.String userinfoUpNumTvFollowNumAndroidStringStrUpNumUpnumJavaLangStringString = null;
        java.lang.Integer posAddOne = mItemPosition;
        java.lang.String fifthType = null;
        java.lang.String userinfoAvatar = null;
        java.lang.String posAddOneJavaLangObjectNull = null;
        java.lang.String collectedUnFollow = null;
        boolean showFifth = false;
        int userinfoUpNum = 0;
        java.lang.String userinfoUpNumJavaLangString = null;
        boolean userinfoFav = false;
        java.lang.String userinfoName = null;
        int tvFollowJavaLangObjectNullTvFollowAndroidColorBlack9Tv = 0;
        android.graphics.drawable.Drawable tvFollowJavaLangObjectNullTvFollowAndroidViewViewGetContext0Tv = null;

        // Runs when item data changed (0x1) or on a full invalidation (0x4). A null userInfo
        // leaves fav false, upNum 0, and avatar and name null. The row then shows the not-followed
        // colour, background and label, and the count is built from "0".
        if ((dirtyFlags & 0x5L) != 0) {
                if (userInfo != null) {
                    // read itemData.fav
                    userinfoFav = userInfo.isFav();
                    // read itemData.upNum
                    userinfoUpNum = userInfo.getUpNum();
                    // read itemData.avatar
                    userinfoAvatar = userInfo.getAvatar();
                    // read itemData.name
                    userinfoName = userInfo.getName();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (userinfoFav) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read itemData.fav ? @color/black_9 : @color/green_31BC63
                tvFollowJavaLangObjectNullTvFollowAndroidColorBlack9Tv = ViewDataBinding.getColorFromResource(tvFollow, userinfoFav ? R.color.black_9 : R.color.green_31BC63);
                // read itemData.fav ? @drawable/shape_bg_recommend_followed : @drawable/shape_bg_recommend_unfollowed
                tvFollowJavaLangObjectNullTvFollowAndroidViewViewGetContext0Tv = userinfoFav ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.shape_bg_recommend_followed) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvFollow.getContext(), R.drawable.shape_bg_recommend_unfollowed);
                // read itemData.fav ? "已关注" : "+关注"
                collectedUnFollow = userinfoFav ? "已关注" : "+关注";
                // read itemData.upNum > 999
                showFifth = userinfoUpNum > 999;
                // 0x80 is set when the count is 999 or less. The block below checks this bit
                // before it builds the plain number string.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (showFifth) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // safeUnbox turns a null position into 0, so a null position shows "4" and position 2
        // shows "6".
        if ((dirtyFlags & 0x6L) != 0) {
                // read itemPosition + 4
                posAddOneJavaLangObjectNull = "" + (ViewDataBinding.safeUnbox(posAddOne) + 4);
        }
        // The string is built only in the uncapped case. In the capped case
        // userinfoUpNumJavaLangString stays null and is not used.
        if ((dirtyFlags & 0x80L) != 0) {
                // read itemData.upNum as String
                userinfoUpNumJavaLangString = "" + userinfoUpNum;
        }
        // Worked cases: upNum 1500 gives "999+", upNum 999 gives "999", and upNum 42 gives "42".
        // The result is the single format argument for str_up_num.
        if ((dirtyFlags & 0x5L) != 0) {
                if (showFifth) {
                        fifthType = "999+";
                }
                else {
                        fifthType = userinfoUpNumJavaLangString;
                }

                // read @string/str_up_num
                userinfoUpNumTvFollowNumAndroidStringStrUpNumUpnumJavaLangStringString = tvFollowNum.getResources().getString(R.string.str_up_num, fifthType);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar, which may be null, is passed to CommonBindingAdapter.loadImage together
            // with the icon_default drawable.
            CommonBindingAdapter.loadImage(this.ivImg, userinfoAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivImg.getContext(), R.drawable.icon_default));
            // The background, label and text colour are all chosen by the same fav value, so the
            // button's look and text always match.
            ViewBindingAdapter.setBackground(this.tvFollow, tvFollowJavaLangObjectNullTvFollowAndroidViewViewGetContext0Tv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollow, collectedUnFollow);
            this.tvFollow.setTextColor(tvFollowJavaLangObjectNullTvFollowAndroidColorBlack9Tv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNum, userinfoUpNumTvFollowNumAndroidStringStrUpNumUpnumJavaLangStringString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userinfoName);
        }
        // Rewritten only on a position change or a full invalidation, which is independent of the
        // item-data block above.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, posAddOneJavaLangObjectNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): itemPosition
        flag 2 (0x4L): null
        flag 3 (0x8L): itemData.fav false
        flag 4 (0x10L): itemData.fav true
        flag 5 (0x20L): itemData.fav false
        flag 6 (0x40L): itemData.fav true
        flag 7 (0x80L): itemData.upNum > 999 false
        flag 8 (0x100L): itemData.upNum > 999 true
        flag 9 (0x200L): itemData.fav false
        flag 10 (0x400L): itemData.fav true
    flag mapping end*/
}
