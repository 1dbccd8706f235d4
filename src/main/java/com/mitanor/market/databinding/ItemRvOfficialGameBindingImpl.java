/*
 * Binds an AppJson game entry to the official-game card: name and remark text, plus logo,
 * watermark and cover images. setGame stores the entry, sets dirty bit 0x2 and schedules a rebind,
 * while invalidateAll sets bit 0x8. executeBindings copies and clears the mask under a lock, reads
 * the entry's fields when either bit is set and pushes them to the views. The constructor ends
 * with invalidateAll, so the first pass binds whatever mGame holds.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvOfficialGameBindingImpl extends ItemRvOfficialGameBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The view with id coverImage fills slot 6, which the constructor casts to the
        // DownloadProgressButton passed up as downloadButton. The other slots are filled from
        // tags.
        sViewsWithIds.put(R.id.coverImage, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemRvOfficialGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, matching the indices cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvOfficialGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
                , (com.mitanor.common.widget.ShapedImageView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.mitanor.common.widget.ShapedImageView) bindings[5]
                );
        this.nameText.setTag(null);
        this.logoImage.setTag(null);
        this.cardView.setTag(null);
        this.watermarkImage.setTag(null);
        // Slots 1 and 3 have no field in the base class, so they are kept here for executeBindings
        // to set the cover image and the remark text.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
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
     * Bit 0x2 is in the 0xa mask that executeBindings checks, so a new entry causes all five views
     * to be set again. Id 1 passed to notifyPropertyChanged is the same id setVariable routes
     * here.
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
            // Reading and clearing under the lock keeps a setGame call made during this pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameRemark = null;
        java.lang.String gameLogo = null;
        java.lang.String gameName = null;
        // mGame is read once, so every view in this pass uses the same entry even if setGame runs
        // meanwhile.
        com.mitanor.market.repository.entry.AppJson game = mGame;
        java.lang.String gameWatermarkUrl = null;
        java.lang.String gameCover = null;

        // Example: 0xa is 0x2 | 0x8, so either 0x2 from setGame or 0x8 from invalidateAll passes.
        // With a null game every string stays null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (game != null) {
                    // read game.remark
                    gameRemark = game.getRemark();
                    // read game.logo
                    gameLogo = game.getLogo();
                    // read game.watermarkUrl
                    gameWatermarkUrl = game.getWatermarkUrl();
                    // read game.cover
                    gameCover = game.getCover();
                    // read game.name
                    gameName = game.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, gameName);
            binding.CommonBindingAdapter.loadImage(this.logoImage, gameLogo, (android.graphics.drawable.Drawable)null);
            binding.CommonBindingAdapter.loadImage(this.watermarkImage, gameWatermarkUrl, (android.graphics.drawable.Drawable)null);
            // Only the cover gets a fallback drawable, taken from a fixed numeric resource id; the
            // logo and watermark loads pass null instead.
            binding.CommonBindingAdapter.loadImage(this.mboundView1, gameCover, getDrawableFromResource(mboundView1, 2131230919));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, gameRemark);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
