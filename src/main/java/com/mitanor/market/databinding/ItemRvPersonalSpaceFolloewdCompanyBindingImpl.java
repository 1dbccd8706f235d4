/*
 * Binds a followed-brand row. setItemData stores a BrandRankDetail, marks bit 0x1 and requests a
 * rebind; executeBindings then turns it into a half-scale rating, a logo, a name and a follow
 * button whose text, colour and background follow isFollowed. mDirtyFlags is shared between the
 * setter and the bind pass under synchronized blocks. The constructor's invalidateAll ensures one
 * full bind, and itemPosition is stored but never read while binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvPersonalSpaceFolloewdCompanyBindingImpl extends ItemRvPersonalSpaceFolloewdCompanyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsMap = null;

    /**
     * Bit 0x1 stands for itemData and 0x4 for invalidateAll. The value -1 lasts only until the
     * constructor runs invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemRvPersonalSpaceFolloewdCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 tagged views, indexes 0 to 4, which the next constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsMap));
    }

    public ItemRvPersonalSpaceFolloewdCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indexes do not follow the parameter order: the rating bar is 3, the root 0, the
        // icon 1, the evaluate text 4 and the name 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.gameScoreBar.setTag(null);
        this.rootLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.evaluateText.setTag(null);
        this.gameNameText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so a row with no item still gets its button state and an
        // empty rating.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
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
        // ID 95 routes to itemData and 96 to itemPosition. Any other ID returns false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.BrandRankDetail) variable);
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
    public void setItemData(@Nullable com.mitanor.market.repository.entry.BrandRankDetail ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Marks itemData dirty. notifyPropertyChanged then informs any registered observers
            // before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Stored only. There is no dirty bit or rebind, so the views do not change.
        this.itemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter call during the bind is picked up
            // next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemDataIsFollowed = false;
        java.lang.String itemDataLogo = null;
        android.graphics.drawable.Drawable itemDataIsFollowedBackground = null;
        java.lang.String itemDataName = null;
        com.mitanor.market.repository.entry.BrandRankDetail itemData = this.itemData;
        java.lang.String itemDataIsFollowedText = null;
        float itemDataScore = 0f;
        float itemDataScoreFloatValueDb5 = 0f;
        int itemDataIsFollowedTextColor = 0;

        // The mask 0x5 matches setItemData (0x1) or invalidateAll (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item gives not followed, a null logo and name, and score 0. The score is
                // then halved for the bar, e.g. 8.0 becomes 4.0 and 7.0 becomes 3.5.
                if (itemData != null) {
                    // read itemData.isFollowed()
                    itemDataIsFollowed = itemData.isFollowed();
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.score
                    itemDataScore = itemData.getScore();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
                // read ((float)itemData.getScore()) / (2.0f)
                itemDataScoreFloatValueDb5 = ((float)itemDataScore) / ((float) ((float) 2.0f));
            if((dirtyFlags & 0x5L) != 0) {
                // Branch bits go to the local copy only. The follow state then picks all three
                // button properties. Example: when followed, the button shows grey_99 text on
                // shape_bg_unfollow with the followed label; otherwise it shows green_31BC63 text
                // on shape_bg_mine_level with the add label.
                if(itemDataIsFollowed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read itemData.isFollowed() ? grey_99 : green_31BC63
                itemDataIsFollowedTextColor = getColorFromResource(this.evaluateText, (itemDataIsFollowed) ? (R.color.grey_99) : (R.color.green_31BC63));
                // read itemData.isFollowed() ? shape_bg_unfollow : shape_bg_mine_level
                itemDataIsFollowedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.evaluateText.getContext(), (itemDataIsFollowed) ? (R.drawable.shape_bg_unfollow) : (R.drawable.shape_bg_mine_level));
                // read itemData.isFollowed() ? "已收藏" : "+收藏"
                itemDataIsFollowedText = (itemDataIsFollowed) ? ("已收藏") : ("+收藏");
        }

        // Rating, logo, background, text, colour and name are reapplied together whenever either
        // bit is set. A reused row therefore keeps nothing from its previous item.
        if ((dirtyFlags & 0x5L) != 0) {

            // RatingBarBindingAdapter takes the already halved value. How it is drawn depends on
            // the bar's own star count and step size.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.gameScoreBar, itemDataScoreFloatValueDb5);
            CommonBindingAdapter.loadImage(this.gameIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.evaluateText, itemDataIsFollowedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.evaluateText, itemDataIsFollowedText);
            // The colour comes from getColorFromResource, resolved through the evaluate view's
            // context above.
            this.evaluateText.setTextColor(itemDataIsFollowedTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, itemDataName);
        }
    }
}
