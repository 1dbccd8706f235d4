/*
 * Binds the rating summary: it reads the item's DetailScore and shows the score text, a star
 * rating at half the score, a label, and five bars, one per star level. Each bar takes the total
 * count as its maximum and that level's count as its progress. Bit 0x1 marks a new score item and
 * 0x4 marks a full invalidation; the position is stored but never tracked. The layout includes no
 * other layouts and observes no fields.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DetailScore;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkScore;
import com.luck.picture.lib.widget.MediumBoldTextView;

import localCheatFragment.NumberFormatter;

public class ItemRvAppDetailRemarkScoreBindingImpl extends ItemRvAppDetailRemarkScoreBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so there are no child bindings to run or invalidate.
        sIncludes = null;
        // Views that have ids but no expressions take slots 9 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClScore, 9);
        sViewsWithIds.put(R.id.idSTop, 10);
        sViewsWithIds.put(R.id.idSBottom, 11);
        sViewsWithIds.put(R.id.idLlStarFive, 12);
        sViewsWithIds.put(R.id.idLlStarFour, 13);
        sViewsWithIds.put(R.id.idLlStarThree, 14);
        sViewsWithIds.put(R.id.idLlStarTwo, 15);
        sViewsWithIds.put(R.id.idLlStarOne, 16);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ProgressBar progressFive;
    @NonNull
    public final ProgressBar progressFour;
    @NonNull
    public final ProgressBar progressThree;
    @NonNull
    public final ProgressBar progressTwo;
    @NonNull
    public final ProgressBar progressOne;

    public ItemRvAppDetailRemarkScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ItemRvAppDetailRemarkScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange is never used for change tracking.
        super(bindingComponent, root, 0, (AppCompatRatingBar) bindings[3], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[9], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[16], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (Space) bindings[11], (Space) bindings[10], (MediumBoldTextView) bindings[2], (MediumBoldTextView) bindings[1]);
        ratingBar.setTag(null);
        containerLayout.setTag(null);
        tvScore.setTag(null);
        tvScoreDesc.setTag(null);
        // The progress bars in slots 4 to 8 have expressions but no ids, so they are declared here
        // rather than in the base class.
        progressFive = (ProgressBar) bindings[4];
        progressFive.setTag(null);
        progressFour = (ProgressBar) bindings[5];
        progressFour.setTag(null);
        progressThree = (ProgressBar) bindings[6];
        progressThree.setTag(null);
        progressTwo = (ProgressBar) bindings[7];
        progressTwo.setTag(null);
        progressOne = (ProgressBar) bindings[8];
        progressOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        // Stores the value only, with no dirty bit or rebind.
        this.mItemPosition = itemPosition;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ItemRvAppDetailRemarkScore scoreItem = this.mScoreItem;
        // The defaults stand when the item or its DetailScore is null, giving a rating of 0, null
        // texts and bars with a maximum of 0.
        float userScore = 0.0f;
        int countTwo = 0;
        String formatScore = null;
        int countFour = 0;
        int countThree = 0;
        int countOne = 0;
        int countFive = 0;
        String scoreName = null;
        int countStar = 0;
        // 0x1: score item changed, 0x4: everything invalidated
        if ((dirtyFlags & 0x5) != 0) {
            DetailScore detailScore = null;
            if (scoreItem != null) {
                detailScore = scoreItem.getDetailScore();
            }
            if (detailScore != null) {
                countStar = detailScore.getCountStar();
                scoreName = detailScore.getScoreName();
                countFour = detailScore.getFourStar();
                countTwo = detailScore.getTwoStar();
                countFive = detailScore.getFiveStar();
                countThree = detailScore.getThreeStar();
                countOne = detailScore.getOneStar();
                userScore = detailScore.getScore();
            }
            // The score is formatted before halving, so the text shows the ten-point value, e.g.
            // 8.6 shows as text while the bar gets 4.3 stars.
            formatScore = NumberFormatter.formatRating(userScore, "#0.0");
            // the rating bar shows five stars for a ten-point score
            userScore /= 2.0f;
        }
        if ((dirtyFlags & 0x5) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, userScore);
            TextViewBindingAdapter.setText(this.tvScore, formatScore);
            TextViewBindingAdapter.setText(this.tvScoreDesc, scoreName);
            // Each bar's maximum is set before its progress because ProgressBar clamps progress to
            // the current maximum; with 200 ratings in total and 120 five-star ratings, the
            // five-star bar is 60% full.
            this.progressFive.setMax(countStar);
            this.progressFive.setProgress(countFive);
            this.progressFour.setMax(countStar);
            this.progressFour.setProgress(countFour);
            this.progressThree.setMax(countStar);
            this.progressThree.setProgress(countThree);
            this.progressTwo.setMax(countStar);
            this.progressTwo.setProgress(countTwo);
            this.progressOne.setMax(countStar);
            this.progressOne.setProgress(countOne);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since there are no children.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces any pending bits, because a full recompute covers them.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than 95 and 96, so the caller can tell that the variable was
        // not accepted.
        if (95 == variableId) {
            setScoreItem((ItemRvAppDetailRemarkScore) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScoreItem(@Nullable ItemRvAppDetailRemarkScore scoreItem) {
        this.mScoreItem = scoreItem;
        synchronized (this) {
            // Bit 0x1 is set before notifying and requesting the rebind, so the scheduled
            // executeBindings reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered.
        return false;
    }

}
