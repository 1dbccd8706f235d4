/*
 * Fills a my-followed row from an UpExpertInfo: the avatar image, the name and a count line.
 * setItemData stores the value, ORs 0x2 into mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the flags under synchronized(this) and, when 0x2 or the full-invalidate bit
 * 0x4 is set, recomputes all three outputs together. executeBindings reads only mItemData, and
 * tvFollow is mapped but receives no bound value.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvUploaderMyFollowedBindingImpl extends ItemRvUploaderMyFollowedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only idTvFollow is mapped by id, at slot 4. The root, image, name and count fill slots 0
        // to 3, giving the five slots passed to mapBindings.
        sViewsWithIds.put(R.id.idTvFollow, 4);
    }

    public ItemRvUploaderMyFollowedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvUploaderMyFollowedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image, slot 4 the follow view, slot 3 the count and slot 2 the name.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // tvFollow is absent from these tag resets because it is located by id.
        this.clRoot.setTag(null);
        this.ivImg.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x6, so a full invalidation recomputes the avatar, the
                // name and the count.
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
            // The item-data bit here is 0x2, and executeBindings tests mask 0x6, so either this
            // bit or 0x4 triggers the recompute.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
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
        com.mitanor.market.repository.entry.UpExpertInfo itemData = mItemData;
        int userinfoUpNum = 0;
        java.lang.String userinfoUpNumJavaLangString = null;
        java.lang.String userinfoName = null;
        java.lang.String userinfoUpNumTvFollowNumAndroidStringStrUpNumUpnumJavaLangStringString = null;
        java.lang.String userinfoAvatar = null;
        java.lang.String showFifthNumUpNumLabelUpnum999222999JavaLangString = null;
        boolean showFifthNumUpNumLabelUpnum999222999Test = false;

        // A null itemData leaves upNum 0 and the avatar and name null, so the count line is built
        // from "0".
        if ((dirtyFlags & 0x6L) != 0) {
                if (itemData != null) {
                    // read itemData.upNum
                    userinfoUpNum = itemData.getUpNum();
                    // read itemData.avatar
                    userinfoAvatar = itemData.getAvatar();
                    // read itemData.name
                    userinfoName = itemData.getName();
                }
                // read itemData.upNum > 999
                showFifthNumUpNumLabelUpnum999222999Test = userinfoUpNum > 999;
                // 0x8 marks a count of 999 or less. The next block checks it before building the
                // plain number string.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (showFifthNumUpNumLabelUpnum999222999Test) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // In the capped case this string stays null, and the ternary below does not use it.
        if ((dirtyFlags & 0x8L) != 0) {
                // read itemData.upNum as String
                userinfoUpNumJavaLangString = "" + userinfoUpNum;
        }
        // Worked cases: 1000 gives "999+", 999 gives "999" and 0 gives "0". The result is the
        // single format argument of str_up_num.
        if ((dirtyFlags & 0x6L) != 0) {
                // read showFifthNum ? "999+" : (upNum)
                showFifthNumUpNumLabelUpnum999222999JavaLangString = showFifthNumUpNumLabelUpnum999222999Test ? "999+" : userinfoUpNumJavaLangString;
                // read @string/str_up_num
                userinfoUpNumTvFollowNumAndroidStringStrUpNumUpnumJavaLangStringString = tvFollowNum.getResources().getString(R.string.str_up_num, showFifthNumUpNumLabelUpnum999222999JavaLangString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar, which may be null, is passed to CommonBindingAdapter.loadImage together
            // with the icon_default drawable.
            CommonBindingAdapter.loadImage(this.ivImg, userinfoAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivImg.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNum, userinfoUpNumTvFollowNumAndroidStringStrUpNumUpnumJavaLangStringString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userinfoName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): itemData
        flag 2 (0x4L): null
        flag 3 (0x8L): itemData.upNum > 999 false
        flag 4 (0x10L): itemData.upNum > 999 true
    flag mapping end*/
}
