/*
 * Shows one friend entry in a row: an image view gets the entry's avatar and a text view gets its
 * name. setItem or setVariable stores the entry, sets a dirty bit and asks for a rebind.
 * executeBindings then reads and clears the dirty flags under this object's lock and writes the
 * views. The constructor marks the binding dirty, so the first pass runs even before any entry is
 * set, and passes a null avatar and null name.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvHomeAttentionFriendBindingImpl extends ItemRvHomeAttentionFriendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views registered by id
        // alone, so mapBindings is given nothing extra to map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;

    public ItemRvHomeAttentionFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array; the next constructor reads slot 0 as the root
        // layout, slot 1 as the avatar image and slot 2 as the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeAttentionFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.friendLayout.setTag(null);
        this.userImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the rebind it asks for reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so on construction the all-ones field
                // initializer is replaced by the 0x2 bit alone, which still passes the 0x3 test in
                // executeBindings.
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
        // 95 is the id of the bound item variable
        if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.attention.AttentionFriendInfo.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.attention.AttentionFriendInfo.ListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super call passes a local field count of 0, so no observed field can
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatar = null;
        java.lang.String itemName = null;
        com.mitanor.market.repository.entry.attention.AttentionFriendInfo.ListBean item = mItem;

        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 = 1, so the views update.
        // The flags are 0 only when nothing changed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.name
                    itemName = item.getName();
                }

                android.content.Context userImageContext = userImage.getContext();
                android.graphics.drawable.Drawable userImageAndroidDrawableIconDefaultItemAvatarApp = null;
                // This is looked up on every pass from the image's own context; if the lookup
                // returns null, the fallback passed to loadImage stays null.
                android.graphics.drawable.Drawable callbackDrawableUserImage = androidx.appcompat.content.res.AppCompatResources.getDrawable(userImageContext, com.mitanor.market.R.drawable.icon_default);
                if(callbackDrawableUserImage != null) {
                        userImageAndroidDrawableIconDefaultItemAvatarApp = callbackDrawableUserImage;
                }
                CommonBindingAdapter.loadImage(userImage, itemAvatar, userImageAndroidDrawableIconDefaultItemAvatarApp);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
