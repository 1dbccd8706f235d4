/*
 * Binds one ShapeableImageView, cover, to the String address held in mImageUrl. Setting the
 * address through setImageUrl, or through setVariable with id 95, raises bit 0x1 in mDirtyFlags
 * and asks for a rebind. invalidateAll raises bit 0x2 instead. executeBindings later takes and
 * clears those bits under the object lock. If either bit was set, it hands the view, the address
 * and the icon_default_third drawable to CommonBindingAdapter.loadImage.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ItemAppDetailGallerBindingImpl extends ItemAppDetailGallerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemAppDetailGallerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array from the root view, and slot 0 is the image view
        // handed to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemAppDetailGallerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
        );
        // Clears the tag left by the mapping pass, links this binding to root, then queues the
        // first bind. The image is then loaded once even if setImageUrl is never called.
        this.cover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2, rather than OR-ing it in, drops any earlier bits, but 0x2 alone still
            // passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is handled. Any other id returns false and changes nothing, and a non-String
        // value for id 95 throws ClassCastException.
        if (95 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ItemData) {
        this.mImageUrl = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one synchronized block means a setter running
            // meanwhile sets a fresh bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.mImageUrl;
        // Mask 0x3 covers both bits: flags are 0x1 after setImageUrl and 0x2 after invalidateAll.
        // Either gives a nonzero result and reloads the image, while flags of 0 skip the call.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapter.loadImage(this.cover, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.icon_default_third));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
