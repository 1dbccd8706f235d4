/*
 * Binds one recommend-rank list row. A RecommendRank supplied through setRecommendRank or
 * setVariable sets a dirty bit and requests a rebind, and executeBindings later copies the rank's
 * avatar, name, level and isFans values into the image, the name and level texts and the follow
 * button. The setters, invalidateAll and executeBindings share the mDirtyFlags bits, guarded by
 * synchronizing on this binding. The constructor maps the five views, clears their tags and calls
 * invalidateAll, so the first bind pass runs even before any rank is set and shows the defaults
 * for a null rank.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RecommendRank;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvHomeRecommendRankItemBindingImpl extends ItemRvHomeRecommendRankItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ItemRvHomeRecommendRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the five bound views into the array that the other constructor casts. The slot
        // order decides which field each view lands in: slot 2 is userLevel, slot 3 is tvUserName
        // and slot 4 is tvFollow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeRecommendRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (MediumBoldTextView) bindings[2]
            );
        this.clRoot.setTag(null);
        this.ivImg.setTag(null);
        this.tvFollow.setTag(null);
        this.tvUserName.setTag(null);
        this.userLevel.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags goes from all bits set to just
        // 0x4, and the first bind pass covers every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x4 alone is enough because
                // executeBindings treats 0x1 and 0x4 alike through its 0x5 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one a setter set since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 95 and 96 are accepted, and any other id returns false. A value of the wrong
        // type for an accepted id fails at the cast.
        if (95 == variableId) {
            setRecommendRank((RecommendRank) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommendRank(@Nullable RecommendRank RecommendRank) {
        this.mRecommendRank = RecommendRank;
        // Bit 0x1 is set under the lock. A concurrent executeBindings either sees it in its
        // snapshot or leaves it set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the position. No dirty bit is set and executeBindings never reads it, so
        // this call alone does not refresh the row.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. The view updates then run outside the
        // lock, working from the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int recommendRankLevel = 0;
        String recommendRankAvatar = null;
        RecommendRank recommendRank = mRecommendRank;
        String userLevelText = null;
        int recommendRankIsFans = 0;
        String recommendRankName = null;
        boolean recommendRankIsFansEqualsValue0 = false;
        String followText = null;
        Drawable followBackground = null;
        int followTextColor = 0;

        // 0x5 combines bit 0x1 and bit 0x4. For example, after setRecommendRank the flags are 0x1,
        // 0x1 & 0x5 = 1, so every value is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
                // For a null rank the defaults stay: level 0, isFans 0, and a null avatar and
                // name.
                if (recommendRank != null) {
                    // read recommendRank.level
                    recommendRankLevel = recommendRank.getLevel();
                    // read recommendRank.isFans
                    recommendRankIsFans = recommendRank.getIsFans();
                    // read recommendRank.avatar
                    recommendRankAvatar = recommendRank.getAvatar();
                    // read recommendRank.name
                    recommendRankName = recommendRank.getName();
                }
            // read @string/str_user_level
                userLevelText = userLevel.getResources().getString(R.string.str_user_level, recommendRankLevel);
            // Any isFans other than 0 counts as followed. A null rank leaves isFans at 0, so it
            // gets the first label, shape_bg_recommend_unfollowed and green_31BC63.
            recommendRankIsFansEqualsValue0 = (recommendRankIsFans)==(0);
            if ((dirtyFlags & 0x5L) != 0) {
                if(recommendRankIsFansEqualsValue0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // All three follow-button properties branch on the same isFans test, so they
                // always change together.
                followText = ((recommendRankIsFansEqualsValue0) ? "+关注" : "已关注");
                followBackground = AppCompatResources.getDrawable(tvFollow.getContext(), ((recommendRankIsFansEqualsValue0) ? R.drawable.shape_bg_recommend_unfollowed : R.drawable.shape_bg_recommend_followed));
                followTextColor = getColorFromResource(tvFollow, ((recommendRankIsFansEqualsValue0) ? R.color.green_31BC63 : R.color.black_9));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // A null avatar is still passed on, with the icon_default drawable as the third
            // argument.
            CommonBindingAdapter.loadImage(this.ivImg, recommendRankAvatar, AppCompatResources.getDrawable(this.ivImg.getContext(), R.drawable.icon_default));
            ViewBindingAdapter.setBackground(this.tvFollow, followBackground);
            TextViewBindingAdapter.setText(this.tvFollow, followText);
            this.tvFollow.setTextColor(followTextColor);
            TextViewBindingAdapter.setText(this.tvUserName, recommendRankName);
            // The level text is str_user_level formatted with the level as its argument, so a null
            // rank shows it with 0.
            TextViewBindingAdapter.setText(this.userLevel, userLevelText);
        }
    }

    // bit 0x1: recommend rank changed, bit 0x4: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
