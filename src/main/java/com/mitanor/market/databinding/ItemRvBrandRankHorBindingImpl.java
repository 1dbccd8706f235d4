/*
 * Binds a list row to an item's BrandRankDetail, filling a rating bar, an icon, a name label and a
 * follow button. setItem stores the item, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x4. executeBindings later reads and clears those bits under the object's
 * lock. When either bit is set (mask 0x5) it recomputes every view value from the item. The follow
 * button's background, text colour and label all switch together on the detail's isFollowed flag.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvBrandRankHor;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvBrandRankHorBindingImpl extends ItemRvBrandRankHorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so pending work is reported before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvBrandRankHorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped, indices 0 to 4, matching the casts in the other constructor; no
        // ids or included layouts are involved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvBrandRankHorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatRatingBar) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        // Clearing each view's tag removes the marker mapBindings used to locate it.
        this.gameScore.setTag(null);
        this.clRoot.setTag(null);
        this.gameIcon.setTag(null);
        this.evaluate.setTag(null);
        this.gameName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the row is filled with the null-item defaults even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 0x4 alone already makes executeBindings
            // refresh every view.
            mDirtyFlags = 0x4L;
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
        // Id 95 is routed to setItem and id 96 to setPosition, and any other id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (95 == variableId) {
            setItem((ItemRvBrandRankHor) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        // Only stores the value: no dirty bit is set, no rebind is requested and executeBindings
        // does not read it, so a position change alone leaves the views as they are.
        this.mPosition = ItemPosition;
    }

    @Override
    public void setItem(@Nullable ItemRvBrandRankHor Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 records an item change; the lock keeps it from being lost while
            // executeBindings is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setItem that arrives mid-bind sets a
            // fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRvBrandRankHor item = this.mItem;
        // These defaults hold when the item or its brandDetail is null: score 0, no logo or name,
        // and not followed, which gives the unfollowed style.
        float itemBrandDetailScore = 0f;
        String itemBrandDetailLogo = null;
        boolean itemBrandDetailIsFollowed = false;
        int followTextColor = 0;
        Drawable followBackground = null;
        String followText = null;
        String itemBrandDetailName = null;

        if ((dirtyFlags & 0x5L) != 0) {
            BrandRankDetail itemBrandDetail = null;
            if (item != null) {
                // read item.brandDetail
                itemBrandDetail = item.getBrandDetail();
            }

            if (itemBrandDetail != null) {
                // read item.brandDetail.logo
                itemBrandDetailLogo = itemBrandDetail.getLogo();
                // read item.brandDetail.score
                itemBrandDetailScore = itemBrandDetail.getScore();
                // read item.brandDetail.name
                itemBrandDetailName = itemBrandDetail.getName();
                // read item.brandDetail.isFollowed
                itemBrandDetailIsFollowed = itemBrandDetail.isFollowed();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemBrandDetailIsFollowed) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // the rating bar shows half of the score
            itemBrandDetailScore = itemBrandDetailScore / 2f;

            // Example: score 7 with isFollowed true gives rating 3.5, the shape_bg_unfollow
            // background, grey_99 text and the first label. With isFollowed false the button gets
            // shape_bg_mine_level, green_31BC63 and the second label.
            followBackground = AppCompatResources.getDrawable(this.evaluate.getContext(),
                    itemBrandDetailIsFollowed ? R.drawable.shape_bg_unfollow : R.drawable.shape_bg_mine_level);

            followTextColor = ViewDataBinding.getColorFromResource(this.evaluate,
                    itemBrandDetailIsFollowed ? R.color.grey_99 : R.color.green_31BC63);

            followText = itemBrandDetailIsFollowed ? "已关注" : "+关注";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All the views are written in one block under the same mask, so they are updated
            // together from the same item snapshot.
            RatingBarBindingAdapter.setRating(this.gameScore, itemBrandDetailScore);
            // The icon_default drawable is passed to loadImage with the logo URL, including when
            // the logo is null.
            CommonBindingAdapter.loadImage(this.gameIcon, itemBrandDetailLogo,
                    AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            ViewBindingAdapter.setBackground(this.evaluate, followBackground);
            TextViewBindingAdapter.setText(this.evaluate, followText);
            this.evaluate.setTextColor(followTextColor);
            TextViewBindingAdapter.setText(this.gameName, itemBrandDetailName);
        }
    }
}
