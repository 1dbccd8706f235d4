/*
 * Binds a User to a search-user row: an avatar image, a name, a remark that is hidden when empty,
 * and a follow button whose label, text color and background switch on isFav. setUser sets bit 0x1
 * and invalidateAll sets bit 0x2, each under the instance lock, and both request a rebind.
 * executeBindings snapshots and clears the bits, and when either is set it reads the user once and
 * writes every bound view. A null user is shown as not followed, with the remark hidden.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvSearchUserBindingImpl extends ItemRvSearchUserBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The divider is mapped by id into slot 5, the last of six; it gets no bound value, so
        // executeBindings never touches it.
        sViewsWithIds.put(R.id.idLine, 5);
    }

    public ItemRvSearchUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvSearchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order (follow button in slot 4, description in 3, name
        // in 2), so each cast must stay paired with its slot number.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.clRoot.setTag(null);
        this.topicIcon.setTag(null);
        this.tvFollow.setTag(null);
        this.tvTopicDesc.setTag(null);
        this.tvTopicName.setTag(null);
        setRootTag(root);
        // Fills the views on the first pass even if setUser is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 95 is accepted; any other id returns false and leaves the user unchanged.
        if (95 == variableId) {
            setUser((com.mitanor.base.repository.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.mitanor.base.repository.User ItemData) {
        this.mUser = ItemData;
        synchronized(this) {
            // ORs in bit 0x1, so a pending full-refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every view in this pass reflects the same user even if setUser
        // runs in the meantime.
        User itemData = mUser;
        java.lang.String itemDataRemark = null;
        java.lang.String itemDataAvatar = null;
        java.lang.String itemDataName = null;
        int itemDataIsFavColorTvFollowColorGreen31bc63BlackItemDataIsFav0xfTvFollowColorBlack10xfTvFollowColorGreen31bc63BlackItemDataIsFav = 0;
        boolean itemDataIsFav = false;
        boolean itemDataRemarkBoolean0 = false;
        int itemDataRemarkViewVISIBLEViewGONE = 0;
        java.lang.String itemDataIsFavTvFollowAndroidStringFollowedTvFollowAndroidStringFollow = null;
        Drawable itemDataIsFavBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user every read is skipped: isFav stays false and the remark, avatar
                // and name stay null.
                if (itemData != null) {
                    // read itemData.isFav
                    itemDataIsFav = itemData.isFav();
                    // read itemData.remark
                    itemDataRemark = itemData.getRemark();
                    // read itemData.avatar
                    itemDataAvatar = itemData.getAvatar();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These bits go only into the local copy to record which branch ran; the write-out
                // below tests only 0x3.
                if(itemDataIsFav) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // read itemData.isFav ? @color/black_9 : @color/green_31BC63
            itemDataIsFavColorTvFollowColorGreen31bc63BlackItemDataIsFav0xfTvFollowColorBlack10xfTvFollowColorGreen31bc63BlackItemDataIsFav = ViewDataBinding.getColorFromResource(tvFollow, itemDataIsFav ? R.color.black_9 : R.color.green_31BC63);
            // Followed rows get the first fixed label, black_9 text and the followed shape;
            // unfollowed rows, including a null user, get the second label, green_31BC63 text and
            // the unfollowed shape. The color is resolved through tvFollow.
            itemDataIsFavTvFollowAndroidStringFollowedTvFollowAndroidStringFollow = itemDataIsFav ? "已关注" : "关注";
            // read itemData.isFav ? @drawable/shape_bg_recommend_followed : @drawable/shape_bg_recommend_unfollowed
            itemDataIsFavBackground = AppCompatResources.getDrawable(tvFollow.getContext(), itemDataIsFav ? R.drawable.shape_bg_recommend_followed : R.drawable.shape_bg_recommend_unfollowed);

                // read TextUtils.isEmpty(itemData.remark)
                itemDataRemarkBoolean0 = TextUtils.isEmpty(itemDataRemark);
            // TextUtils.isEmpty treats null and "" the same, so a null user or a remark of ""
            // gives GONE, while a remark such as "hi" gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDataRemarkBoolean0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (TextUtils.isEmpty(itemData.remark)) ? (View.GONE) : (View.VISIBLE)
                itemDataRemarkViewVISIBLEViewGONE = itemDataRemarkBoolean0 ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar load passes icon_default, resolved from the avatar view's context, as a
            // third argument.
            CommonBindingAdapter.loadImage(this.topicIcon, itemDataAvatar, AppCompatResources.getDrawable(topicIcon.getContext(), R.drawable.icon_default));
            // Background, label and text color are written in the same pass, so the button always
            // shows one consistent state.
            ViewBindingAdapter.setBackground(this.tvFollow, itemDataIsFavBackground);
            TextViewBindingAdapter.setText(this.tvFollow, itemDataIsFavTvFollowAndroidStringFollowedTvFollowAndroidStringFollow);
            this.tvFollow.setTextColor(itemDataIsFavColorTvFollowColorGreen31bc63BlackItemDataIsFav0xfTvFollowColorBlack10xfTvFollowColorGreen31bc63BlackItemDataIsFav);
            // Text is written before visibility; with an empty remark the view receives null or ""
            // and is then set to GONE.
            TextViewBindingAdapter.setText(this.tvTopicDesc, itemDataRemark);
            this.tvTopicDesc.setVisibility(itemDataRemarkViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvTopicName, itemDataName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
