/*
 * Implements a follows row binding that maps seven views, five of them by id, and on invalidation
 * loads a constant string as the cover's image source. The position, item and user setters never
 * set a dirty bit. So only bit 0x8, set by invalidateAll or by the initial all-ones flags, reaches
 * the image load in executeBindings.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.app.base.data.ItemHandler;

public class ItemRvFollowsFailarmyBindingImpl extends ItemRvFollowsFailarmyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots 2 to 6 of the bindings array. The constructor casts slot 2 to
        // ConstraintLayout and slots 3 to 6 to MaterialTextView, so both places must change
        // together.
        sViewsWithIds.put(2131296752, 2);
        sViewsWithIds.put(2131296920, 3);
        sViewsWithIds.put(2131296923, 4);
        sViewsWithIds.put(2131296921, 5);
        sViewsWithIds.put(2131296922, 6);
    }

    public ItemRvFollowsFailarmyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvFollowsFailarmyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CardView and slot 1 the ShapedImageView. The base constructor takes the
        // views in this exact order, which differs from slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.mitanor.common.widget.ShapedImageView) bindings[1]
            );
        this.rootCard.setTag(null);
        this.cover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit executeBindings tests, so this call alone causes the
                // cover image to be reloaded.
                mDirtyFlags = 0x8L;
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
        if (49 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (48 == variableId) {
            // Ids 48, 49 and 50 go to setLargeItem, setPosition and setUser; other ids return
            // false.
            setLargeItem((com.mitanor.market.repository.entry.LargeItem) variable);
        }
        else if (50 == variableId) {
            setUser((ItemHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer position) {
    }
    public void setLargeItem(@Nullable com.mitanor.market.repository.entry.LargeItem largeItem) {
    }
    /**
     * Stores the handler in the inherited field without marking a dirty bit, so no rebind follows.
     */
    public void setUser(@Nullable ItemHandler user) {
        this.mUser = user;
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
        // Runs when invalidateAll or the initial all-ones flags leave bit 0x8 set; the drawable
        // argument is looked up from the cover's context through AppCompatResources.
        if ((dirtyFlags & 0x8L) != 0) {
            android.widget.ImageView coverView = this.cover;
            lib.app.common.binding.adapter.ImageBindingAdapter.loadImage(coverView, "123", androidx.appcompat.content.res.AppCompatResources.getDrawable(coverView.getContext(), 2131230936));
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
