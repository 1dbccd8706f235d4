/*
 * Binds an AppJson game entry to the recommend item: the logo address goes to the cover image, the
 * watermark address to the watermark image and the name to the text view. setGame sets dirty bit
 * 0x2 and invalidateAll sets 0x8. executeBindings takes and clears the flags under a lock and acts
 * on either bit through the 0xa mask.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemRvRecommendBindingImpl extends ItemRvRecommendBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRvRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mitanor.common.widget.ShapedImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                );
        this.coverImage.setTag(null);
        this.watermarkImage.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first pass binds whatever mGame holds, null included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (1 == variableId) {
            setGame((com.mitanor.market.repository.entry.AppJson) variable);
        } else if (4 == variableId) {
            setHandler((presenter2.Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
    }

    /**
     * Sets bit 0x2, notifies id 1 (the id setVariable sends here) and then schedules a rebind.
     */
    public void setGame(@Nullable com.mitanor.market.repository.entry.AppJson Game) {
        mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setHandler(@Nullable presenter2.Marker Handler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock keeps a flag set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameLogo = null;
        java.lang.String gameName = null;
        com.mitanor.market.repository.entry.AppJson game = mGame;
        java.lang.String gameWatermarkUrl = null;

        // Example: 0x2 & 0xa is 0x2 and 0x8 & 0xa is 0x8, both nonzero, so a new entry or a full
        // refresh rebinds. With a null game all three values stay null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (game != null) {
                    // read game.logo
                    gameLogo = game.getLogo();
                    // read game.watermarkUrl
                    gameWatermarkUrl = game.getWatermarkUrl();
                    // read game.name
                    gameName = game.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The cover image shows the entry's logo address rather than its cover, falling back
            // to a drawable from a fixed numeric resource id. The watermark gets no fallback.
            binding.CommonBindingAdapter.loadImage(this.coverImage, gameLogo, getDrawableFromResource(coverImage, 2131230918));
            binding.CommonBindingAdapter.loadImage(this.watermarkImage, gameWatermarkUrl, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
